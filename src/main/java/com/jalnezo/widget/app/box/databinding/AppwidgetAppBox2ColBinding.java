/*
 * Wraps the appwidget_app_box_2_col layout in a binding that exposes its required child views as
 * public final fields. Inflation delegates to bind, and bind checks six child ids in order, grid
 * view first and wgt_view_layout last. Only a tree where all six are present yields a binding;
 * otherwise the name of the first absent id is logged through DebugLog and null comes back, which
 * callers must handle.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBox2ColBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final GridView appBoxGridView;

  public final FrameLayout bgLayout;

  public final FrameLayout emptyLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetAppBox2ColBinding(RelativeLayout rootView,
      GridView appBoxGridView, FrameLayout bgLayout,
      FrameLayout emptyLayout, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.appBoxGridView = appBoxGridView;
    this.bgLayout = bgLayout;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBox2ColBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBox2ColBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater whatever the caller asked, and the caller's
    // choice is applied afterwards with addView, so the parent never gets the view twice.
    View root = inflater.inflate(R.layout.appwidget_app_box_2_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBox2ColBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: breaking out skips the
    // constructor and falls through to the reporting code below.
    missingId: {
      id = R.id.app_box_grid_view;
      GridView appBoxGridView = (GridView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (appBoxGridView == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // No lookup backs parentLayout, so it and the private rootView field end up referring to the
      // same object.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new AppwidgetAppBox2ColBinding((RelativeLayout) rootView, appBoxGridView, bgLayout,
          emptyLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.report("Missing required view with ID: "+missingId);

    // A null return, not an exception, is the failure signal, and the problem is only visible
    // through the DebugLog report.
    return null;
  }
}
