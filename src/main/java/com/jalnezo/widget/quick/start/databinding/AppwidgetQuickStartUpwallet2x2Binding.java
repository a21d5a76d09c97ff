/*
 * Wraps an inflated appwidget_quick_start_upwallet_2x2 layout, exposing its RelativeLayout root
 * and six child views as final fields. Unlike the 2x1 variants, it also binds a bg_layout frame
 * and a square image. Both inflate overloads end in bind, which looks up the children by resource
 * ID in a fixed order and builds an instance only when all of them are found. The root is stored
 * both as rootView and as parentLayout. If a lookup fails, bind logs that ID's resource name and
 * returns null.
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

public final class AppwidgetQuickStartUpwallet2x2Binding implements ViewBinding {
  /**
   * The same object as parentLayout, because bind assigns both from the single root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final LinearLayout boxQrcode;

  @NonNull
  public final LinearLayout boxScan;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartUpwallet2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout boxQrcode,
      @NonNull LinearLayout boxScan, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is not forwarded; the inflater only uses root for layout params. Attaching
    // happens through addView, so root must be non-null when attachToRoot is true.
    View root_ = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x2, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x2Binding bind(@NonNull View rootView) {
    // Records the ID under lookup so the log can name the first missing view. For example, with
    // bg_layout present and box_qrcode absent, the message names box_qrcode and no later IDs are
    // tried.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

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

      // The root is the parent layout, so it needs no lookup. The cast fails with
      // ClassCastException when the root is not a RelativeLayout, before square and the later IDs
      // are checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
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

      // The root is cast to RelativeLayout again here; the cast above has already shown that it is
      // one.
      return new AppwidgetQuickStartUpwallet2x2Binding((RelativeLayout) rootView, bgLayout,
          boxQrcode, boxScan, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break; id still holds the ID that returned null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
