/*
 * Wraps an inflated appwidget_quick_start_upwallet_2x1_4 layout and exposes its RelativeLayout
 * root and five named child views as final fields. Both inflate overloads end in bind, which looks
 * each child up by resource ID, in a fixed order, through DeviceUtils.findViewByIdRecursive. It
 * builds the object only when every lookup returns a view. The root itself doubles as
 * parentLayout, so getRoot and parentLayout give back the same RelativeLayout. On the first ID
 * with no view, bind passes that ID's resource name to DebugLog.log and returns null instead of an
 * instance.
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

public final class AppwidgetQuickStartUpwallet2x14Binding implements ViewBinding {
  /**
   * Same object as parentLayout, because bind casts the one root view to RelativeLayout for both.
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

  private AppwidgetQuickStartUpwallet2x14Binding(@NonNull RelativeLayout rootView,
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
  public static AppwidgetQuickStartUpwallet2x14Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x14Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // False is always passed, so the inflater only uses root to build layout params. Attaching,
    // when asked, happens below, so root must be non-null whenever attachToRoot is true.
    View root_ = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x1_4, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x14Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view not found.
    // For example, if box_qrcode is present but box_scan is absent, the log shows box_scan's
    // resource name.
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

      // No lookup is needed because the parent layout is the root. The cast throws
      // ClassCastException if the root is not a RelativeLayout, even before the later IDs are
      // checked.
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

      return new AppwidgetQuickStartUpwallet2x14Binding((RelativeLayout) rootView, boxQrcode,
          boxScan, parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
