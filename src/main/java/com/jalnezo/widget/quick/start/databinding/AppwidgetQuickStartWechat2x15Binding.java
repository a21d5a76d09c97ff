/*
 * Exposes the children of a RelativeLayout-rooted layout as final fields for direct access after
 * inflation. bind searches the given tree for five IDs in a fixed order and reuses the root as
 * parentLayout. A missing ID ends the search, is logged by name and yields null, while a view of
 * the wrong type makes the cast throw. The inflate overloads are thin wrappers that create the
 * tree and then call bind.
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

public final class AppwidgetQuickStartWechat2x15Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public child fields.
   */
  private final RelativeLayout rootView;

  public final LinearLayout boxQrcode;

  public final LinearLayout boxScan;

  public final RelativeLayout parentLayout;

  public final ImageView payBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x15Binding(RelativeLayout rootView, LinearLayout boxQrcode,
      LinearLayout boxScan, RelativeLayout parentLayout, ImageView payBgImg,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
    this.parentLayout = parentLayout;
    this.payBgImg = payBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetQuickStartWechat2x15Binding bind(View rootView) {
    // Starts unassigned and is set before each search, so the code after the labeled block knows
    // which ID was being sought.
    int id;
    missingId: {
      id = R.id.box_qrcode;
      LinearLayout boxQrcode = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.box_qrcode,rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.box_scan,rootView);
      if (boxScan == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so parentLayout and getRoot return the same view.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pay_bg_img;
      ImageView payBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.pay_bg_img,rootView);
      if (payBgImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout,rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout,rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetQuickStartWechat2x15Binding((RelativeLayout) rootView, boxQrcode, boxScan,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // The only failure signal besides the log; nothing is thrown for a missing view.
    return null;
  }

  public static AppwidgetQuickStartWechat2x15Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartWechat2x15Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_5, parent, false);
    // Adds the root as the parent's last child; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
