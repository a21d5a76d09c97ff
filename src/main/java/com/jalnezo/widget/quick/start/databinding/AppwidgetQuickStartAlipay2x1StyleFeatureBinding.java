/*
 * Binds a layout with a LinearLayout root that holds a title TextView, a GridLayout and five
 * sub-layouts, each wrapped in its own binding class. inflate creates the tree and calls bind.
 * bind finds the title and the grid first. Then, for each of the five slots, it finds the
 * container view by id and hands it to that slot's static bind. Lookups run in a fixed order, and
 * the first null ends the walk: the missing id's resource name goes to DebugLog and null is
 * returned.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartAlipay2x1StyleFeatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final GridLayout gridLayout;

  /**
   * Each of the five slot fields is a nested binding, not a raw view, built by the matching
   * class's bind from the view found under that slot's id.
   */
  public final AppwidgetQuickStartAlipay2x11Binding wechatImg1;

  public final AppwidgetQuickStartAlipay2x12Binding wechatImg2;

  public final AppwidgetQuickStartAlipay2x13Binding wechatImg3;

  public final AppwidgetQuickStartAlipay2x14Binding wechatImg4;

  public final AppwidgetQuickStartAlipay2x15Binding wechatImg5;

  private AppwidgetQuickStartAlipay2x1StyleFeatureBinding(LinearLayout rootView,
      TextView featureTitleTv, GridLayout gridLayout,
      AppwidgetQuickStartAlipay2x11Binding wechatImg1,
      AppwidgetQuickStartAlipay2x12Binding wechatImg2,
      AppwidgetQuickStartAlipay2x13Binding wechatImg3,
      AppwidgetQuickStartAlipay2x14Binding wechatImg4,
      AppwidgetQuickStartAlipay2x15Binding wechatImg5) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.gridLayout = gridLayout;
    this.wechatImg1 = wechatImg1;
    this.wechatImg2 = wechatImg2;
    this.wechatImg3 = wechatImg3;
    this.wechatImg4 = wechatImg4;
    this.wechatImg5 = wechatImg5;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = (GridLayout) DeviceUtils.findViewByIdRecursive(R.id.grid_layout, rootView);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.wechat_img_1;
      // Only the container is fetched here, with no cast, because the slot is represented by the
      // nested binding built from it just below.
      View wechatImg1 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_1, rootView);
      if (wechatImg1 == null) {
        break missingId;
      }
      // Only the container's presence is checked here. Whatever the nested bind returns, including
      // the null it gives when one of its own views is missing, is stored as is.
      AppwidgetQuickStartAlipay2x11Binding binding_wechatImg1 = AppwidgetQuickStartAlipay2x11Binding.bind(wechatImg1);

      id = R.id.wechat_img_2;
      View wechatImg2 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_2, rootView);
      if (wechatImg2 == null) {
        break missingId;
      }
      AppwidgetQuickStartAlipay2x12Binding binding_wechatImg2 = AppwidgetQuickStartAlipay2x12Binding.bind(wechatImg2);

      id = R.id.wechat_img_3;
      View wechatImg3 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_3, rootView);
      if (wechatImg3 == null) {
        break missingId;
      }
      AppwidgetQuickStartAlipay2x13Binding binding_wechatImg3 = AppwidgetQuickStartAlipay2x13Binding.bind(wechatImg3);

      id = R.id.wechat_img_4;
      View wechatImg4 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_4, rootView);
      if (wechatImg4 == null) {
        break missingId;
      }
      AppwidgetQuickStartAlipay2x14Binding binding_wechatImg4 = AppwidgetQuickStartAlipay2x14Binding.bind(wechatImg4);

      id = R.id.wechat_img_5;
      View wechatImg5 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_5, rootView);
      if (wechatImg5 == null) {
        break missingId;
      }
      AppwidgetQuickStartAlipay2x15Binding binding_wechatImg5 = AppwidgetQuickStartAlipay2x15Binding.bind(wechatImg5);

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown here, after all five nested binds have already run.
      return new AppwidgetQuickStartAlipay2x1StyleFeatureBinding((LinearLayout) rootView,
          featureTitleTv, gridLayout, binding_wechatImg1, binding_wechatImg2, binding_wechatImg3,
          binding_wechatImg4, binding_wechatImg5);
    }
    // If, for example, the third slot's container is absent, id still holds that slot's id, and
    // the fourth and fifth slots are never looked up.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
