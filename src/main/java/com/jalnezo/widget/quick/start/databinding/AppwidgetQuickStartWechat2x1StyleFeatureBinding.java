/*
 * Binds a LinearLayout-rooted section that holds a title, a GridLayout and five sub-layouts, each
 * wrapped in its own nested binding. bind finds the title and the grid, then finds each
 * sub-layout's root view by ID and passes it to the matching nested bind, which searches from that
 * view for its own children. The resulting bindings are stored as fields. A missing title, grid or
 * sub-layout root makes bind log that ID and return null.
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

public final class AppwidgetQuickStartWechat2x1StyleFeatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final GridLayout gridLayout;

  /**
   * Nested binding over the first sub-layout; it holds whatever that binding's bind returned.
   */
  public final AppwidgetQuickStartWechat2x11Binding wechatImg1;

  public final AppwidgetQuickStartWechat2x12Binding wechatImg2;

  public final AppwidgetQuickStartWechat2x13Binding wechatImg3;

  public final AppwidgetQuickStartWechat2x14Binding wechatImg4;

  public final AppwidgetQuickStartWechat2x15Binding wechatImg5;

  private AppwidgetQuickStartWechat2x1StyleFeatureBinding(LinearLayout rootView,
      TextView featureTitleTv, GridLayout gridLayout,
      AppwidgetQuickStartWechat2x11Binding wechatImg1,
      AppwidgetQuickStartWechat2x12Binding wechatImg2,
      AppwidgetQuickStartWechat2x13Binding wechatImg3,
      AppwidgetQuickStartWechat2x14Binding wechatImg4,
      AppwidgetQuickStartWechat2x15Binding wechatImg5) {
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

  public static AppwidgetQuickStartWechat2x1StyleFeatureBinding bind(View rootView) {
    // Names the lookup in progress; only the two direct children and the five sub-layout roots set
    // it, so a child missing inside a sub-layout is logged by the nested bind, not here.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = (GridLayout) DeviceUtils.findViewByIdRecursive(R.id.grid_layout,rootView);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.wechat_img_1;
      View wechatImg1 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_1,rootView);
      if (wechatImg1 == null) {
        break missingId;
      }
      // The nested bind's result is not checked; if it logs a missing child and returns null, that
      // null is stored in the first nested field, and bind here still succeeds.
      AppwidgetQuickStartWechat2x11Binding binding_wechatImg1 = AppwidgetQuickStartWechat2x11Binding.bind(wechatImg1);

      id = R.id.wechat_img_2;
      View wechatImg2 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_2,rootView);
      if (wechatImg2 == null) {
        break missingId;
      }
      // Each sub-layout root is found in the outer tree, and the nested bind then starts its
      // searches from that root rather than from the outer root.
      AppwidgetQuickStartWechat2x12Binding binding_wechatImg2 = AppwidgetQuickStartWechat2x12Binding.bind(wechatImg2);

      id = R.id.wechat_img_3;
      View wechatImg3 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_3,rootView);
      if (wechatImg3 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x13Binding binding_wechatImg3 = AppwidgetQuickStartWechat2x13Binding.bind(wechatImg3);

      id = R.id.wechat_img_4;
      View wechatImg4 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_4,rootView);
      if (wechatImg4 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x14Binding binding_wechatImg4 = AppwidgetQuickStartWechat2x14Binding.bind(wechatImg4);

      id = R.id.wechat_img_5;
      View wechatImg5 = DeviceUtils.findViewByIdRecursive(R.id.wechat_img_5,rootView);
      if (wechatImg5 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x15Binding binding_wechatImg5 = AppwidgetQuickStartWechat2x15Binding.bind(wechatImg5);

      // Lookups run title, grid, then sub-layouts one to five; the first absent one stops the
      // rest, so a missing third sub-layout means the fourth and fifth are never searched.
      return new AppwidgetQuickStartWechat2x1StyleFeatureBinding((LinearLayout) rootView,
          featureTitleTv, gridLayout, binding_wechatImg1, binding_wechatImg2, binding_wechatImg3,
          binding_wechatImg4, binding_wechatImg5);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static AppwidgetQuickStartWechat2x1StyleFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartWechat2x1StyleFeatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, the parent only supplies layout params and must be
    // non-null when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
