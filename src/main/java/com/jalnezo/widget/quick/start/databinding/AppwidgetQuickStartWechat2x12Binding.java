/*
 * Binds a RelativeLayout-rooted layout that has the same child IDs as the previous binding but a
 * different layout resource. bind checks img_hand, pay_bg_img, wgt_top_layout and wgt_view_layout
 * in that order and stops at the first absent one, logging its resource name and returning null.
 * inflate only creates the tree and delegates to bind.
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

public final class AppwidgetQuickStartWechat2x12Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgHand;

  /**
   * Refers to rootView itself, so it is non-null whenever a binding exists.
   */
  public final RelativeLayout parentLayout;

  public final ImageView payBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x12Binding(RelativeLayout rootView, ImageView imgHand,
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

  public static AppwidgetQuickStartWechat2x12Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_hand,rootView);
      if (imgHand == null) {
        break missingId;
      }

      // No lookup here: the root is reused, and the cast fails with ClassCastException if the
      // passed view is not a RelativeLayout.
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

      return new AppwidgetQuickStartWechat2x12Binding((RelativeLayout) rootView, imgHand,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName returns the full package:type/entry form of the ID left in id by the last
    // attempted lookup.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static AppwidgetQuickStartWechat2x12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartWechat2x12Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true the root is added
    // manually, which needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
