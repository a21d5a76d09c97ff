/*
 * Binds a layout with a RelativeLayout root to typed fields: the root, repeated as parentLayout,
 * and five children located by id, two of them LinearLayout boxes. Either inflate overload creates
 * the tree and forwards it to bind. bind runs the lookups in a fixed order and builds the object
 * only when all of them succeed. A missing child is reported through DebugLog with its resource
 * name and the method returns null, so the caller sees no exception and must test for null.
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

public final class AppwidgetQuickStartAlipay2x13Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout boxQrcode;

  public final LinearLayout boxScan;

  /**
   * Holds the root again, since bind reuses rootView here rather than searching for a child.
   */
  public final RelativeLayout parentLayout;

  public final ImageView payBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartAlipay2x13Binding(RelativeLayout rootView,
      LinearLayout boxQrcode, LinearLayout boxScan,
      RelativeLayout parentLayout, ImageView payBgImg,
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

  public static AppwidgetQuickStartAlipay2x13Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartAlipay2x13Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater; when it is true, parent
    // must not be null, or parent.addView throws.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetQuickStartAlipay2x13Binding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // updated before each lookup, only the first missing view is logged; for example, with
    // box_qrcode and box_scan both absent, only box_qrcode is named.
    missingId: {
      id = R.id.box_qrcode;
      LinearLayout boxQrcode = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.box_qrcode, rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.box_scan, rootView);
      if (boxScan == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException before the
      // remaining lookups run.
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

      return new AppwidgetQuickStartAlipay2x13Binding((RelativeLayout) rootView, boxQrcode, boxScan,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
