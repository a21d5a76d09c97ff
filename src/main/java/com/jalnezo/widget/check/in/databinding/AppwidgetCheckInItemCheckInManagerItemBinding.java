/*
 * Gives typed access to one row of the check-in manager list: a LinearLayout root with three
 * ImageViews and four TextViews. inflate always hands the new root to bind. bind finds all seven
 * children or returns null, so a row missing any one of them produces no binding at all.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInItemCheckInManagerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView analyticsImg;

  public final TextView checkInCountDay;

  public final TextView checkInCreateTime;

  public final TextView checkInFinishTime;

  public final TextView checkInTitle;

  public final ImageView deleteImg;

  public final ImageView finishedImg;

  private AppwidgetCheckInItemCheckInManagerItemBinding(LinearLayout rootView, ImageView analyticsImg, TextView checkInCountDay, TextView checkInCreateTime, TextView checkInFinishTime, TextView checkInTitle, ImageView deleteImg, ImageView finishedImg) {
    this.rootView = rootView;
    this.analyticsImg = analyticsImg;
    this.checkInCountDay = checkInCountDay;
    this.checkInCreateTime = checkInCreateTime;
    this.checkInFinishTime = checkInFinishTime;
    this.checkInTitle = checkInTitle;
    this.deleteImg = deleteImg;
    this.finishedImg = finishedImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInItemCheckInManagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCheckInItemCheckInManagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done here rather than by the inflater so that bind gets the row root, not
    // parent. parent is needed only for layout params unless attachToParent is true, when it must
    // be non-null. The row stays added to parent even when bind returns null.
    View root = inflater.inflate(R.layout.appwidget_check_in_item_check_in_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCheckInItemCheckInManagerItemBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in the order analytics_img, check_in_count_day, check_in_create_time,
    // check_in_finish_time, check_in_title, delete_img, finished_img and stop at the first miss.
    // For example, if check_in_title and delete_img are both absent, only check_in_title is
    // logged, and the fix shows the next gap only on the following run.
    missingId: {
      ImageView analyticsImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.analytics_img, rootView);
      if (analyticsImg == null) {
        id = R.id.analytics_img;
        break missingId;
      }

      TextView checkInCountDay = (TextView) DeviceUtils.findViewByIdRecursive(R.id.check_in_count_day, rootView);
      if (checkInCountDay == null) {
        id = R.id.check_in_count_day;
        break missingId;
      }

      TextView checkInCreateTime = (TextView) DeviceUtils.findViewByIdRecursive(R.id.check_in_create_time, rootView);
      if (checkInCreateTime == null) {
        id = R.id.check_in_create_time;
        break missingId;
      }

      TextView checkInFinishTime = (TextView) DeviceUtils.findViewByIdRecursive(R.id.check_in_finish_time, rootView);
      if (checkInFinishTime == null) {
        id = R.id.check_in_finish_time;
        break missingId;
      }

      TextView checkInTitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.check_in_title, rootView);
      if (checkInTitle == null) {
        id = R.id.check_in_title;
        break missingId;
      }

      ImageView deleteImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.delete_img, rootView);
      if (deleteImg == null) {
        id = R.id.delete_img;
        break missingId;
      }

      ImageView finishedImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.finished_img, rootView);
      if (finishedImg == null) {
        id = R.id.finished_img;
        break missingId;
      }

      // The constructor's argument order must match the field order above. Several arguments share
      // a type, so a swap would still compile. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new AppwidgetCheckInItemCheckInManagerItemBinding((LinearLayout) rootView, analyticsImg, checkInCountDay, checkInCreateTime, checkInFinishTime, checkInTitle, deleteImg, finishedImg);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
