/*
 * Gives typed access to the views of the appwidget_quick_start_upwallet_2x1_1 layout. inflate
 * builds the tree unattached, adds it to parent when asked, and hands the root to bind. bind
 * checks four child ids in turn and either builds the binding, or logs the first absent id and
 * returns null. parentLayout is never looked up; bind fills it with the root itself.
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

public final class AppwidgetQuickStartUpwallet2x11Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgHand;

  /**
   * The same object as rootView, since bind passes the cast root for both constructor parameters.
   */
  public final RelativeLayout parentLayout;

  public final ImageView payBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartUpwallet2x11Binding(RelativeLayout rootView, ImageView imgHand, RelativeLayout parentLayout, ImageView payBgImg, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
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

  public static AppwidgetQuickStartUpwallet2x11Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartUpwallet2x11Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, while the
    // returned view is still the layout root that bind expects. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetQuickStartUpwallet2x11Binding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A failed lookup records its id and jumps past the constructor. For example, if pay_bg_img is
    // absent, wgt_top_layout and wgt_view_layout are never searched.
    missingId: {
      ImageView imgHand = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_hand, rootView);
      if (imgHand == null) {
        id = R.id.img_hand;
        break missingId;
      }

      ImageView payBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.pay_bg_img, rootView);
      if (payBgImg == null) {
        id = R.id.pay_bg_img;
        break missingId;
      }

      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        id = R.id.wgt_top_layout;
        break missingId;
      }

      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        id = R.id.wgt_view_layout;
        break missingId;
      }

      // The root must be a RelativeLayout, because it is cast once for rootView and again for
      // parentLayout.
      return new AppwidgetQuickStartUpwallet2x11Binding((RelativeLayout) rootView, imgHand, (RelativeLayout) rootView, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
