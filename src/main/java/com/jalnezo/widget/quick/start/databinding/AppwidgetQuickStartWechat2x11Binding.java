/*
 * Wraps an inflated layout with a RelativeLayout root and exposes four child views, plus the root
 * again as parentLayout. inflate builds the view tree and hands it to bind, which finds the
 * children in order, then logs and returns null at the first one missing. The casts assume each
 * found view has the declared type; otherwise a ClassCastException is thrown.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartWechat2x11Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgHand;

  /**
   * Always the same object as rootView, not a separate child.
   */
  public final RelativeLayout parentLayout;

  public final ImageView payBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x11Binding(RelativeLayout rootView, ImageView imgHand,
      RelativeLayout parentLayout, ImageView payBgImg, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.imgHand = imgHand;
    this.parentLayout = parentLayout;
    this.payBgImg = payBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetQuickStartWechat2x11Binding bind(View rootView) {
    // Tracks the ID being looked up so the log after the block names the first missing view; for
    // example, pay_bg_img when img_hand was found but pay_bg_img was not.
    int id;
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_hand,rootView);
      if (imgHand == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup, so it can never be the missing view, and its
      // place in the sequence has no effect on the outcome.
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

      return new AppwidgetQuickStartWechat2x11Binding((RelativeLayout) rootView, imgHand,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static AppwidgetQuickStartWechat2x11Binding inflate(LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartWechat2x11Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
