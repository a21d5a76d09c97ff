/*
 * Binds the appwidget_quick_start_upwallet_2x1_style_feature layout: a LinearLayout root holding a
 * title TextView, a GridLayout and five sub-layouts, each wrapped in its own child binding. bind
 * first looks up the title and the grid. Then, for each of wechat_img_1 to wechat_img_5, it finds
 * the view by ID and hands it to the matching child binding's bind, which resolves that
 * sub-layout's own views. The first ID that yields no view stops the process; its resource name is
 * logged and null is returned. The inflate overloads only create the view tree and delegate to
 * bind.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartUpwallet2x1StyleFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * Child binding built over the view found at wechat_img_1. That sub-layout's views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final AppwidgetQuickStartUpwallet2x11Binding wechatImg1;

  @NonNull
  public final AppwidgetQuickStartUpwallet2x12Binding wechatImg2;

  @NonNull
  public final AppwidgetQuickStartUpwallet2x13Binding wechatImg3;

  /**
   * Child binding over wechat_img_4. AppwidgetQuickStartUpwallet2x14Binding.bind casts the view it
   * is given to RelativeLayout, so the view at that ID must be one.
   */
  @NonNull
  public final AppwidgetQuickStartUpwallet2x14Binding wechatImg4;

  @NonNull
  public final AppwidgetQuickStartUpwallet2x15Binding wechatImg5;

  private AppwidgetQuickStartUpwallet2x1StyleFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull GridLayout gridLayout,
      @NonNull AppwidgetQuickStartUpwallet2x11Binding wechatImg1,
      @NonNull AppwidgetQuickStartUpwallet2x12Binding wechatImg2,
      @NonNull AppwidgetQuickStartUpwallet2x13Binding wechatImg3,
      @NonNull AppwidgetQuickStartUpwallet2x14Binding wechatImg4,
      @NonNull AppwidgetQuickStartUpwallet2x15Binding wechatImg5) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x1StyleFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x1StyleFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // False is passed so root only shapes layout params. root must be non-null when attachToRoot
    // is true, because addView is called on it.
    View root_ = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x1_style_feature, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x1StyleFeatureBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup. For example, if grid_layout is found but wechat_img_3 is not,
    // children 1 and 2 are already bound when the break happens, and the log names wechat_img_3.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = (GridLayout)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.wechat_img_1;
      // Kept as a plain View with no cast, because the child binding, not this class, works with
      // its contents.
      View wechatImg1 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wechatImg1 == null) {
        break missingId;
      }
      // The child's bind result is used as returned; only the presence of the found view is
      // checked here, not the child's result.
      AppwidgetQuickStartUpwallet2x11Binding binding_wechatImg1 = AppwidgetQuickStartUpwallet2x11Binding.bind(wechatImg1);

      id = R.id.wechat_img_2;
      View wechatImg2 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wechatImg2 == null) {
        break missingId;
      }
      AppwidgetQuickStartUpwallet2x12Binding binding_wechatImg2 = AppwidgetQuickStartUpwallet2x12Binding.bind(wechatImg2);

      id = R.id.wechat_img_3;
      View wechatImg3 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wechatImg3 == null) {
        break missingId;
      }
      AppwidgetQuickStartUpwallet2x13Binding binding_wechatImg3 = AppwidgetQuickStartUpwallet2x13Binding.bind(wechatImg3);

      id = R.id.wechat_img_4;
      View wechatImg4 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wechatImg4 == null) {
        break missingId;
      }
      // AppwidgetQuickStartUpwallet2x14Binding.bind looks up box_qrcode, box_scan, pay_bg_img,
      // wgt_top_layout and wgt_view_layout inside this view.
      AppwidgetQuickStartUpwallet2x14Binding binding_wechatImg4 = AppwidgetQuickStartUpwallet2x14Binding.bind(wechatImg4);

      id = R.id.wechat_img_5;
      View wechatImg5 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wechatImg5 == null) {
        break missingId;
      }
      // AppwidgetQuickStartUpwallet2x15Binding.bind likewise casts this view to RelativeLayout and
      // resolves its five children from it.
      AppwidgetQuickStartUpwallet2x15Binding binding_wechatImg5 = AppwidgetQuickStartUpwallet2x15Binding.bind(wechatImg5);

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new AppwidgetQuickStartUpwallet2x1StyleFeatureBinding((LinearLayout) rootView,
          featureTitleTv, gridLayout, binding_wechatImg1, binding_wechatImg2, binding_wechatImg3,
          binding_wechatImg4, binding_wechatImg5);
    }
    // Only reached by a break, so id is the first ID whose lookup returned null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
