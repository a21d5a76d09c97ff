/*
 * Binds the design screen layout to typed references for its ConstraintLayout root and twenty-two
 * child views covering the header, menu buttons, login tips and widget preview frames. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and returns whatever
 * bind produces. bind looks up each view by ID in declaration order. Every view except
 * split_design is required: the first missing one is logged by resource name and bind returns
 * null. split_design is looked up without a check, so the binding can exist with that field null.
 * Callers must therefore null-check both the returned binding and splitDesign.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityDesignBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; the cast in bind fixes this type.
   */
  private final ConstraintLayout rootView;

  public final ImageView backBtn;

  public final LinearLayout darkModeTipChip;

  public final ImageView designBg;

  public final TextView featureTitleTv;

  public final ContentLoadingProgressBar loadProgress;

  public final TextView loginGo;

  public final FrameLayout loginTipsLayout;

  public final TextView menuActionBtn;

  public final ImageView menuMoreBtn;

  /**
   * The only field that may be null in a constructed binding, because bind does not require its
   * view. Code using it must check for null first.
   */
  public final View splitDesign;

  public final ImageView tipLayoutCloseImg;

  public final ImageView tipsIconImg;

  public final TextView titleTv;

  /**
   * Despite the name, this is a RelativeLayout rather than a Toolbar widget, so only layout
   * methods are available through it.
   */
  public final RelativeLayout toolbar;

  public final ImageView vipMark;

  public final TextView widgetId;

  public final FrameLayout wrapDesign;

  public final FrameLayout wrapExport;

  public final ConstraintLayout wrapHead;

  public final LinearLayout wrapMenuActionBtn;

  public final CardView wrapWidgetPreview;

  public final RelativeLayout wrapWrapWidgetPreview;

  /**
   * Private so that instances come only from bind, which guarantees every field but splitDesign is
   * non-null.
   */
  private ActivityDesignBinding(ConstraintLayout rootView, ImageView backBtn,
      LinearLayout darkModeTipChip, ImageView designBg,
      TextView featureTitleTv, ContentLoadingProgressBar loadProgress,
      TextView loginGo, FrameLayout loginTipsLayout,
      TextView menuActionBtn, ImageView menuMoreBtn, View splitDesign,
      ImageView tipLayoutCloseImg, ImageView tipsIconImg,
      TextView titleTv, RelativeLayout toolbar, ImageView vipMark,
      TextView widgetId, FrameLayout wrapDesign, FrameLayout wrapExport,
      ConstraintLayout wrapHead, LinearLayout wrapMenuActionBtn,
      CardView wrapWidgetPreview, RelativeLayout wrapWrapWidgetPreview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.darkModeTipChip = darkModeTipChip;
    this.designBg = designBg;
    this.featureTitleTv = featureTitleTv;
    this.loadProgress = loadProgress;
    this.loginGo = loginGo;
    this.loginTipsLayout = loginTipsLayout;
    this.menuActionBtn = menuActionBtn;
    this.menuMoreBtn = menuMoreBtn;
    this.splitDesign = splitDesign;
    this.tipLayoutCloseImg = tipLayoutCloseImg;
    this.tipsIconImg = tipsIconImg;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.vipMark = vipMark;
    this.widgetId = widgetId;
    this.wrapDesign = wrapDesign;
    this.wrapExport = wrapExport;
    this.wrapHead = wrapHead;
    this.wrapMenuActionBtn = wrapMenuActionBtn;
    this.wrapWidgetPreview = wrapWidgetPreview;
    this.wrapWrapWidgetPreview = wrapWrapWidgetPreview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  public static ActivityDesignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDesignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view. Attaching is done below only when asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can return null after the root has already been added to parent, leaving an unbound view in
    // the hierarchy.
    return bind(root);
  }

  public static ActivityDesignBinding bind(View rootView) {
    int id;
    // Each required lookup first stores its ID in id, so a break out of this labelled block
    // reports the first view that was not found. Lookups after that point are skipped.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = DeviceUtils.findViewByIdRecursive(R.id.back_btn, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dark_mode_tip_chip;
      LinearLayout darkModeTipChip = DeviceUtils.findViewByIdRecursive(R.id.dark_mode_tip_chip, rootView);
      if (darkModeTipChip == null) {
        break missingId;
      }

      id = R.id.design_bg;
      ImageView designBg = DeviceUtils.findViewByIdRecursive(R.id.design_bg, rootView);
      if (designBg == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ContentLoadingProgressBar loadProgress = DeviceUtils.findViewByIdRecursive(R.id.load_progress, rootView);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.login_go;
      TextView loginGo = DeviceUtils.findViewByIdRecursive(R.id.login_go, rootView);
      if (loginGo == null) {
        break missingId;
      }

      id = R.id.login_tips_layout;
      FrameLayout loginTipsLayout = DeviceUtils.findViewByIdRecursive(R.id.login_tips_layout, rootView);
      if (loginTipsLayout == null) {
        break missingId;
      }

      id = R.id.menu_action_btn;
      TextView menuActionBtn = DeviceUtils.findViewByIdRecursive(R.id.menu_action_btn, rootView);
      if (menuActionBtn == null) {
        break missingId;
      }

      id = R.id.menu_more_btn;
      ImageView menuMoreBtn = DeviceUtils.findViewByIdRecursive(R.id.menu_more_btn, rootView);
      if (menuMoreBtn == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View splitDesign = DeviceUtils.findViewByIdRecursive(R.id.split_design, rootView);

      // The optional lookup above does not touch id, which still holds menu_more_btn. This
      // assignment is what makes a failure here report tip_layout_close_img rather than the
      // previous view.
      id = R.id.tip_layout_close_img;
      ImageView tipLayoutCloseImg = DeviceUtils.findViewByIdRecursive(R.id.tip_layout_close_img, rootView);
      if (tipLayoutCloseImg == null) {
        break missingId;
      }

      id = R.id.tips_icon_img;
      ImageView tipsIconImg = DeviceUtils.findViewByIdRecursive(R.id.tips_icon_img, rootView);
      if (tipsIconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView vipMark = DeviceUtils.findViewByIdRecursive(R.id.vip_mark, rootView);
      if (vipMark == null) {
        break missingId;
      }

      id = R.id.widget_id;
      TextView widgetId = DeviceUtils.findViewByIdRecursive(R.id.widget_id, rootView);
      if (widgetId == null) {
        break missingId;
      }

      id = R.id.wrap_design;
      FrameLayout wrapDesign = DeviceUtils.findViewByIdRecursive(R.id.wrap_design, rootView);
      if (wrapDesign == null) {
        break missingId;
      }

      id = R.id.wrap_export;
      FrameLayout wrapExport = DeviceUtils.findViewByIdRecursive(R.id.wrap_export, rootView);
      if (wrapExport == null) {
        break missingId;
      }

      id = R.id.wrap_head;
      ConstraintLayout wrapHead = DeviceUtils.findViewByIdRecursive(R.id.wrap_head, rootView);
      if (wrapHead == null) {
        break missingId;
      }

      id = R.id.wrap_menu_action_btn;
      LinearLayout wrapMenuActionBtn = DeviceUtils.findViewByIdRecursive(R.id.wrap_menu_action_btn, rootView);
      if (wrapMenuActionBtn == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview;
      CardView wrapWidgetPreview = DeviceUtils.findViewByIdRecursive(R.id.wrap_widget_preview, rootView);
      if (wrapWidgetPreview == null) {
        break missingId;
      }

      id = R.id.wrapWrapWidgetPreview;
      RelativeLayout wrapWrapWidgetPreview = DeviceUtils.findViewByIdRecursive(R.id.wrapWrapWidgetPreview, rootView);
      if (wrapWrapWidgetPreview == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException instead of returning null.
      return new ActivityDesignBinding((ConstraintLayout) rootView, backBtn, darkModeTipChip,
          designBg, featureTitleTv, loadProgress, loginGo, loginTipsLayout, menuActionBtn,
          menuMoreBtn, splitDesign, tipLayoutCloseImg, tipsIconImg, titleTv, toolbar, vipMark,
          widgetId, wrapDesign, wrapExport, wrapHead, wrapMenuActionBtn, wrapWidgetPreview,
          wrapWrapWidgetPreview);
    }
    // Only reached by a break; turns the stored ID into its resource name so the log names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
