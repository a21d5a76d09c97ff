/*
 * Wraps an inflated appwidget_quick_start_upwallet_2x1_5 layout, holding its RelativeLayout root
 * and five child views as final fields. Both inflate overloads end in bind. bind resolves each
 * child by resource ID in a fixed order and constructs the object only after every lookup has
 * returned a view. The root is also stored as parentLayout. The first ID that finds nothing is
 * logged by resource name through DebugLog.log, and bind then returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartUpwallet2x15Binding implements ViewBinding {
  /**
   * Also stored as parentLayout, since bind casts the same root view for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxQrcode;

  @NonNull
  public final LinearLayout boxScan;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView payBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartUpwallet2x15Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxQrcode, @NonNull LinearLayout boxScan,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView payBgImg,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
    this.parentLayout = parentLayout;
    this.payBgImg = payBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x15Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x15Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // False is passed on purpose so that root only supplies layout params. Attaching is done by
    // addView below, which needs a non-null root when attachToRoot is true.
    View root_ = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x1_5, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x15Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. For example, if pay_bg_img is found but wgt_top_layout is
    // not, id still holds wgt_top_layout when the block is left, and that name is logged.
    int id;
    missingId: {
      id = R.id.box_qrcode;
      LinearLayout boxQrcode = (LinearLayout)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (boxScan == null) {
        break missingId;
      }

      // The root serves as the parent layout, so it is cast rather than looked up. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pay_bg_img;
      ImageView payBgImg = (ImageView)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (payBgImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetQuickStartUpwallet2x15Binding((RelativeLayout) rootView, boxQrcode,
          boxScan, parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Only runs after a break, with id set to the missing view's ID.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
