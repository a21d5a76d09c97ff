/*
 * Gives typed access to the views of the appwidget_battery_style_3 layout, so callers do not have
 * to repeat id lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only after every
 * lookup succeeds. If a child is missing, bind stops at once, logs that id's resource name and
 * returns null, so every caller of bind or inflate must handle a null result.
 */
package com.jalnezo.widget.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetBatteryStyle3Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the same root object for parentLayout too, so getRoot()
   * and parentLayout always refer to one view.
   */
  private final RelativeLayout rootView;

  public final TextView batteryDeviceTv;

  public final TextView batteryInfoTv;

  public final FrameLayout bgLayout;

  public final ImageView bluetoothIconImg;

  public final ImageView ivPercent;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final LinearLayout wrap;

  /**
   * Private so instances come only from bind, which has already checked each looked-up view for
   * null before calling here.
   */
  private AppwidgetBatteryStyle3Binding(RelativeLayout rootView,
      TextView batteryDeviceTv, TextView batteryInfoTv,
      FrameLayout bgLayout, ImageView bluetoothIconImg,
      ImageView ivPercent, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout, LinearLayout wrap) {
    this.rootView = rootView;
    this.batteryDeviceTv = batteryDeviceTv;
    this.batteryInfoTv = batteryInfoTv;
    this.bgLayout = bgLayout;
    this.bluetoothIconImg = bluetoothIconImg;
    this.ivPercent = ivPercent;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.wrap = wrap;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetBatteryStyle3Binding inflate(LayoutInflater inflater) {
    // Passes no parent, so the layout's root layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetBatteryStyle3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens separately below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_battery_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetBatteryStyle3Binding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the first view not found; e.g. if bg_layout is absent, both text views are found, id
    // then holds R.id.bg_layout, and the later lookups are skipped.
    missingId: {
      id = R.id.battery_device_tv;
      TextView batteryDeviceTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (batteryDeviceTv == null) {
        break missingId;
      }

      id = R.id.battery_info_tv;
      TextView batteryInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (batteryInfoTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon_img;
      ImageView bluetoothIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bluetoothIconImg == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView ivPercent = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (ivPercent == null) {
        break missingId;
      }

      // The root itself serves as parentLayout; this cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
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

      id = R.id.wrap;
      LinearLayout wrap = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrap == null) {
        break missingId;
      }

      return new AppwidgetBatteryStyle3Binding((RelativeLayout) rootView, batteryDeviceTv,
          batteryInfoTv, bgLayout, bluetoothIconImg, ivPercent, parentLayout, square, wgtTopLayout,
          wgtViewLayout, wrap);
    }
    // Reached only through a break: the failing id is turned into its resource name for the log,
    // and null is returned instead of throwing.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
