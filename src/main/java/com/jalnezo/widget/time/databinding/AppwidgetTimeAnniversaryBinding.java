/*
 * Wraps the anniversary widget layout in a typed holder. inflate builds the view tree from the
 * layout resource, and bind looks up each required child by id into public final fields. The root
 * itself serves as both rootView and parentLayout. If any required view is absent, bind logs the
 * resource name of the first missing id and returns null instead of a binding, so callers of
 * either inflate method must handle null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeAnniversaryBinding implements ViewBinding {
  /**
   * Same object as parentLayout; exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextView dayNumTv;

  public final TextView dayTv;

  public final RelativeLayout parentLayout;

  public final ImageView shape;

  public final TextView timeDetailTv;

  public final TextView timeNameTv;

  public final ViewFlipper viewFlipper;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTimeAnniversaryBinding(RelativeLayout rootView,
      FrameLayout bgLayout, TextView dayNumTv, TextView dayTv,
      RelativeLayout parentLayout, ImageView shape,
      TextView timeDetailTv, TextView timeNameTv,
      ViewFlipper viewFlipper, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.timeDetailTv = timeDetailTv;
    this.timeNameTv = timeNameTv;
    this.viewFlipper = viewFlipper;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeAnniversaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeAnniversaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and does not
    // receive the view. Attaching is done by hand below, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_time_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeAnniversaryBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found. For example, if bg_layout and day_num_tv are found but
    // day_tv is not, id is R.id.day_tv when control reaches the log below.
    missingId: {
      id = R.id.bg_layout;
      // The cast throws ClassCastException if a view with this id exists but has a different type;
      // only a null result takes the missing-id path.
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

      // No lookup here: the root is reused, so this cast fails if the layout's root is not a
      // RelativeLayout.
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

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.view_flipper, rootView);
      if (viewFlipper == null) {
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

      // Reached only when all nine lookups succeeded, so no field of the new binding is null.
      return new AppwidgetTimeAnniversaryBinding((RelativeLayout) rootView, bgLayout, dayNumTv,
          dayTv, parentLayout, shape, timeDetailTv, timeNameTv, viewFlipper, wgtTopLayout,
          wgtViewLayout);
    }
    // Converts the numeric id to its full resource name for the log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
