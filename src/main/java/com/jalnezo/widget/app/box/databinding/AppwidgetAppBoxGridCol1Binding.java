/*
 * Binds the views of the appwidget_app_box_grid_col_1 layout to typed, final fields. Both inflate
 * methods end in bind, and bind also accepts a root view inflated elsewhere. bind looks up the
 * required children in a fixed order and builds an instance only if every lookup succeeds.
 * Otherwise it logs the first ID that was not found and returns null, so every caller must check
 * the result before using any field.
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

public final class AppwidgetAppBoxGridCol1Binding implements ViewBinding {
  /**
   * The root view passed to bind; parentLayout refers to this same object.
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

  private AppwidgetAppBoxGridCol1Binding(RelativeLayout rootView, GridView appUsageList,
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
   * With no parent, the layout's root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static AppwidgetAppBoxGridCol1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxGridCol1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while this method decides whether to attach; when attachToParent is true, parent must be
    // non-null or addView throws.
    View view = inflater.inflate(R.layout.appwidget_app_box_grid_col_1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxGridCol1Binding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view; for
    // example, if square is absent, id equals R.id.square and the lookups after it never run.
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

      // parentLayout needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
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

      return new AppwidgetAppBoxGridCol1Binding((RelativeLayout) rootView, appUsageList, emptyLayout,
          parentLayout, square, tipsTv, usageBgImg, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/square for the
    // log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    // Null, rather than an exception, reports the mismatch, so callers of both inflate overloads
    // also receive null.
    return null;
  }
}
