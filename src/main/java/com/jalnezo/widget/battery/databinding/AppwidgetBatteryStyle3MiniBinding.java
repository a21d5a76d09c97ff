/*
 * Gives typed access to the views of the appwidget_battery_style_3_mini layout, using the same
 * field set and lookup order as the full-size style 3 binding. The inflate overloads create the
 * tree and pass its root to bind, which resolves each child by id and builds the binding only when
 * all of them are present. Both layouts must therefore keep the same ids and view types. A missing
 * id makes bind log that id's resource name and return null, so callers must null-check.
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

public final class AppwidgetBatteryStyle3MiniBinding implements ViewBinding {
  /**
   * The inflated root; the same object is stored again in parentLayout, because bind casts the
   * root for both.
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
   * Reachable only from bind, after every looked-up view has passed its null check.
   */
  private AppwidgetBatteryStyle3MiniBinding(RelativeLayout rootView,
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

  public static AppwidgetBatteryStyle3MiniBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  public static AppwidgetBatteryStyle3MiniBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout params; adding to it is a separate step,
    // so a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.appwidget_battery_style_3_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetBatteryStyle3MiniBinding bind(View rootView) {
    int id;
    // id always holds the id currently being searched, so a break carries out of the block the
    // first id that was not found; e.g. a missing iv_percent leaves id equal to R.id.iv_percent
    // after four successful lookups.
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

      // The root is reused as parentLayout, so the mini layout's root must be a RelativeLayout or
      // this cast throws.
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

      return new AppwidgetBatteryStyle3MiniBinding((RelativeLayout) rootView, batteryDeviceTv,
          batteryInfoTv, bgLayout, bluetoothIconImg, ivPercent, parentLayout, square, wgtTopLayout,
          wgtViewLayout, wrap);
    }
    // Only a break reaches here; the resource name makes the log readable, and null signals
    // failure to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
