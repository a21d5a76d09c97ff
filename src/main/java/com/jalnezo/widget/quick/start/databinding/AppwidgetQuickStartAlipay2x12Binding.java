/*
 * Binds a layout with a RelativeLayout root to typed fields: the root, which doubles as
 * parentLayout, and four children found by id. inflate builds the view tree and passes it to bind.
 * bind looks the children up in a fixed order and constructs the binding only when every lookup
 * succeeds. On a null lookup, bind logs that id's resource name and returns null instead of
 * throwing, so callers must null-check the result.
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

public final class AppwidgetQuickStartAlipay2x12Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgHand;

  /**
   * Same object as rootView, because bind casts the root it was given instead of looking up a
   * child.
   */
  public final RelativeLayout parentLayout;

  public final ImageView payBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartAlipay2x12Binding(RelativeLayout rootView,
      ImageView imgHand, RelativeLayout parentLayout,
      ImageView payBgImg, FrameLayout wgtTopLayout,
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

  public static AppwidgetQuickStartAlipay2x12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartAlipay2x12Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does it instead, so with attachToParent
    // true a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetQuickStartAlipay2x12Binding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; for
    // example, a null img_hand lookup keeps R.id.img_hand for the log below.
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_hand, rootView);
      if (imgHand == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pay_bg_img;
      ImageView payBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.pay_bg_img, rootView);
      if (payBgImg == null) {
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

      return new AppwidgetQuickStartAlipay2x12Binding((RelativeLayout) rootView, imgHand,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the int id back into its full resource name so the log entry is
    // readable.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
