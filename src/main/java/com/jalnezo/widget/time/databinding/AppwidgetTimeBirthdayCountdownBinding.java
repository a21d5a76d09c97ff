/*
 * Binds the birthday countdown widget layout. inflate creates the view tree from its layout
 * resource, and bind fetches eight child views by id into public final fields, with the root
 * doubling as parentLayout. The lookups run in a fixed order and stop at the first view not found.
 * In that case the missing resource name is logged and null is returned, so a returned binding has
 * every field non-null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeBirthdayCountdownBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextView dayNumTv;

  public final TextView dayTv;

  public final RelativeLayout parentLayout;

  public final ImageView shape;

  public final TextView timeDetailTv;

  public final TextView timeNameTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTimeBirthdayCountdownBinding(RelativeLayout rootView,
      FrameLayout bgLayout, TextView dayNumTv, TextView dayTv,
      RelativeLayout parentLayout, ImageView shape,
      TextView timeDetailTv, TextView timeNameTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.timeDetailTv = timeDetailTv;
    this.timeNameTv = timeNameTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeBirthdayCountdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeBirthdayCountdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params. addView then attaches the root only when requested, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.appwidget_time_birthday_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeBirthdayCountdownBinding bind(View rootView) {
    int id;
    // The label marks a single exit: any null lookup breaks here with id already set to that
    // view's id. For example, if bg_layout, day_num_tv and day_tv are found but shape is not, the
    // log names shape and nothing after it is searched.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_num_tv, rootView);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_tv, rootView);
      if (dayTv == null) {
        break missingId;
      }

      // The root view is taken as parentLayout without a search; a root of any other type throws
      // ClassCastException rather than leading to null.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.time_detail_tv;
      TextView timeDetailTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.time_detail_tv, rootView);
      if (timeDetailTv == null) {
        break missingId;
      }

      id = R.id.time_name_tv;
      TextView timeNameTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.time_name_tv, rootView);
      if (timeNameTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // rootView and parentLayout both receive the same RelativeLayout instance.
      return new AppwidgetTimeBirthdayCountdownBinding((RelativeLayout) rootView, bgLayout, dayNumTv,
          dayTv, parentLayout, shape, timeDetailTv, timeNameTv, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName runs only after a failed lookup, turning the stored id into readable text
    // for DebugLog.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
