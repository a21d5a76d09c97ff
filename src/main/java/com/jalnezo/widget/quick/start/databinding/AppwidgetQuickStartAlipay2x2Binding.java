/*
 * Binds a layout with a RelativeLayout root to typed fields: a background FrameLayout, two
 * LinearLayout boxes, an ImageView, two container layouts, and the root itself as parentLayout.
 * inflate creates the tree and forwards it to bind. bind performs six id lookups in a fixed order
 * and builds the binding only if all of them succeed. When one comes back null, that id's resource
 * name is logged and null is returned instead of an exception.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartAlipay2x2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final LinearLayout boxQrcode;

  public final LinearLayout boxScan;

  /**
   * Same view as rootView, since bind takes the root itself for this field.
   */
  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartAlipay2x2Binding(RelativeLayout rootView,
      FrameLayout bgLayout, LinearLayout boxQrcode,
      LinearLayout boxScan, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetQuickStartAlipay2x2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartAlipay2x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it instead, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetQuickStartAlipay2x2Binding bind(View rootView) {
    int id;
    // id is reassigned ahead of each lookup so the error path knows which one failed. For example,
    // if square is absent, bg_layout and both boxes have already been found, id equals
    // R.id.square, and the last two views are never searched.
    missingId: {
      id = R.id.bg_layout;
      // Each cast assumes the id resolves to that widget type; a different type throws
      // ClassCastException rather than reaching the error log.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.box_qrcode;
      LinearLayout boxQrcode = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.box_qrcode, rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.box_scan, rootView);
      if (boxScan == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetQuickStartAlipay2x2Binding((RelativeLayout) rootView, bgLayout, boxQrcode,
          boxScan, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
