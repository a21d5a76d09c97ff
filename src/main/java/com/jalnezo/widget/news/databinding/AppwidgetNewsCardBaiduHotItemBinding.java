/*
 * Binds one row of the Baidu hot list, exposing its rank, title, heat and flag views. The inflate
 * overloads inflate R.layout.appwidget_news_card_baidu_hot_item and pass the root to bind. bind
 * resolves each view in order and logs the first missing ID; if that returns, the caller gets
 * null.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DeviceUtils;
import unnamed.DebugLog;

public final class AppwidgetNewsCardBaiduHotItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind sets it to the row's root, so it is the same object getRoot returns.
   */
  public final RelativeLayout baiduItemParentLayout;

  public final ImageView flagImg;

  public final RelativeLayout flagLayout;

  public final TextView flagTv;

  public final TextView hotNumTv;

  public final TextView numTv;

  public final TextView titleTv;

  private AppwidgetNewsCardBaiduHotItemBinding(RelativeLayout rootView,
      RelativeLayout baiduItemParentLayout, ImageView flagImg,
      RelativeLayout flagLayout, TextView flagTv, TextView hotNumTv,
      TextView numTv, TextView titleTv) {
    this.rootView = rootView;
    this.baiduItemParentLayout = baiduItemParentLayout;
    this.flagImg = flagImg;
    this.flagLayout = flagLayout;
    this.flagTv = flagTv;
    this.hotNumTv = hotNumTv;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsCardBaiduHotItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The row is added to parent before bind
   * runs, so it remains attached even if bind returns null.
   */
  public static AppwidgetNewsCardBaiduHotItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_news_card_baidu_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first, so a root that is not a RelativeLayout throws ClassCastException
   * before any lookup. A child of the wrong class also throws at its own cast.
   */
  public static AppwidgetNewsCardBaiduHotItemBinding bind(View rootView) {
    // Set before each search so the break leaves it naming the missing view.
    int id;
    missingId: {
      RelativeLayout baiduItemParentLayout = (RelativeLayout) rootView;

      id = R.id.flag_img;
      ImageView flagImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.flag_img, rootView);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      RelativeLayout flagLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.flag_layout, rootView);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.flag_tv, rootView);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.hot_num_tv;
      TextView hotNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.hot_num_tv, rootView);
      if (hotNumTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_tv, rootView);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      return new AppwidgetNewsCardBaiduHotItemBinding((RelativeLayout) rootView,
          baiduItemParentLayout, flagImg, flagLayout, flagTv, hotNumTv, numTv, titleTv);
    }
    // Example: a row without num_tv exits with id equal to R.id.num_tv. The log names that
    // resource, and the title_tv lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Reached only if DebugLog.error returns, in which case callers get null.
    return null;
  }
}
