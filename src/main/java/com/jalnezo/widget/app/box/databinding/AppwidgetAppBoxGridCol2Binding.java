/*
 * Binds the views of the appwidget_app_box_grid_col_2 layout to typed, final fields, with the same
 * seven lookups as the single-column variant. Callers either use one of the inflate methods, which
 * inflate this layout and then bind it, or pass an existing root to bind. bind fills the fields
 * only if every lookup succeeds. On the first failure it logs the resource name of the missing ID
 * and returns null instead of throwing, so the caller decides how to recover.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxGridCol2Binding implements ViewBinding {
  /**
   * The root view passed to bind; parentLayout points at this same instance.
   */
  private final RelativeLayout rootView;

  public final GridView appUsageList;

  public final FrameLayout emptyLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextView tipsTv;

  public final ImageView usageBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetAppBoxGridCol2Binding(RelativeLayout rootView, GridView appUsageList,
      FrameLayout emptyLayout, RelativeLayout parentLayout, ImageView square, TextView tipsTv,
      ImageView usageBgImg, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.appUsageList = appUsageList;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.tipsTv = tipsTv;
    this.usageBgImg = usageBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  /**
   * Convenience overload that inflates with no parent container and never attaches the result.
   */
  public static AppwidgetAppBoxGridCol2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxGridCol2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attachment
    // happens below, and attachToParent true with a null parent throws NullPointerException.
    View view = inflater.inflate(R.layout.appwidget_app_box_grid_col_2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxGridCol2Binding bind(View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that view's ID; if several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.app_usage_list;
      GridView appUsageList = DeviceUtils.findViewByIdRecursive(R.id.app_usage_list, rootView);
      if (appUsageList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = DeviceUtils.findViewByIdRecursive(R.id.empty_layout, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root serves as parentLayout, so the root view must be a RelativeLayout or this cast
      // throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = DeviceUtils.findViewByIdRecursive(R.id.tips_tv, rootView);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.usage_bg_img;
      ImageView usageBgImg = DeviceUtils.findViewByIdRecursive(R.id.usage_bg_img, rootView);
      if (usageBgImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetAppBoxGridCol2Binding((RelativeLayout) rootView, appUsageList,
          emptyLayout, parentLayout, square, tipsTv, usageBgImg, wgtTopLayout, wgtViewLayout);
    }
    // The error path turns the numeric ID into its resource name so the log shows which view was
    // not found, for example package:id/tips_tv.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    // Callers must treat null as "layout does not match this binding".
    return null;
  }
}
