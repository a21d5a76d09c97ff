/*
 * Binds a layout with a LinearLayout root, a title TextView, seven style images numbered 0 to 6,
 * and a VIP image for each of styles 0 to 5. inflate creates the tree and passes the root to bind,
 * which performs fourteen lookups in field order and stops at the first one that returns null,
 * logging it and returning null. Only when all fourteen succeed is the binding built, so callers
 * must treat a null binding as a layout that lacks one of these ids.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureZitieGridStyleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  /**
   * Images come in pairs by index, styleNImg and styleNVipImg, for N from 0 to 5.
   */
  public final ImageView style0Img;

  public final ImageView style0VipImg;

  public final ImageView style1Img;

  public final ImageView style1VipImg;

  public final ImageView style2Img;

  public final ImageView style2VipImg;

  public final ImageView style3Img;

  public final ImageView style3VipImg;

  public final ImageView style4Img;

  public final ImageView style4VipImg;

  public final ImageView style5Img;

  public final ImageView style5VipImg;

  /**
   * style6Img is the only style image with no VIP partner, so the style images outnumber the VIP
   * images seven to six.
   */
  public final ImageView style6Img;

  /**
   * All fifteen arguments are positional, and the fourteen image views share one type. Swapping
   * two in a call still compiles and wires the wrong view to a field.
   */
  private AppwidgetInterestingViewFeatureZitieGridStyleBinding(LinearLayout rootView, TextView featureTitleTv, ImageView style0Img, ImageView style0VipImg, ImageView style1Img, ImageView style1VipImg, ImageView style2Img, ImageView style2VipImg, ImageView style3Img, ImageView style3VipImg, ImageView style4Img, ImageView style4VipImg, ImageView style5Img, ImageView style5VipImg, ImageView style6Img) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.style0Img = style0Img;
    this.style0VipImg = style0VipImg;
    this.style1Img = style1Img;
    this.style1VipImg = style1VipImg;
    this.style2Img = style2Img;
    this.style2VipImg = style2VipImg;
    this.style3Img = style3Img;
    this.style3VipImg = style3VipImg;
    this.style4Img = style4Img;
    this.style4VipImg = style4VipImg;
    this.style5Img = style5Img;
    this.style5VipImg = style5VipImg;
    this.style6Img = style6Img;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingViewFeatureZitieGridStyleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingViewFeatureZitieGridStyleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the explicit addView below attaches when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_grid_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingViewFeatureZitieGridStyleBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // The lookup order fixes which id is reported: only the first gap is logged, even if several
      // views are missing.
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Example: if style_3_vip_img is missing, the eight lookups before it succeed and the ninth
      // returns null. id is set to R.id.style_3_vip_img, and the five lookups for styles 4 to 6
      // never run.
      ImageView style0Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_0_img, rootView);
      if (style0Img == null) {
        id = R.id.style_0_img;
        break missingId;
      }

      ImageView style0VipImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_0_vip_img, rootView);
      if (style0VipImg == null) {
        id = R.id.style_0_vip_img;
        break missingId;
      }

      ImageView style1Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_1_img, rootView);
      if (style1Img == null) {
        id = R.id.style_1_img;
        break missingId;
      }

      ImageView style1VipImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_1_vip_img, rootView);
      if (style1VipImg == null) {
        id = R.id.style_1_vip_img;
        break missingId;
      }

      ImageView style2Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_2_img, rootView);
      if (style2Img == null) {
        id = R.id.style_2_img;
        break missingId;
      }

      ImageView style2VipImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_2_vip_img, rootView);
      if (style2VipImg == null) {
        id = R.id.style_2_vip_img;
        break missingId;
      }

      ImageView style3Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_3_img, rootView);
      if (style3Img == null) {
        id = R.id.style_3_img;
        break missingId;
      }

      ImageView style3VipImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_3_vip_img, rootView);
      if (style3VipImg == null) {
        id = R.id.style_3_vip_img;
        break missingId;
      }

      ImageView style4Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_4_img, rootView);
      if (style4Img == null) {
        id = R.id.style_4_img;
        break missingId;
      }

      ImageView style4VipImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_4_vip_img, rootView);
      if (style4VipImg == null) {
        id = R.id.style_4_vip_img;
        break missingId;
      }

      ImageView style5Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_5_img, rootView);
      if (style5Img == null) {
        id = R.id.style_5_img;
        break missingId;
      }

      ImageView style5VipImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_5_vip_img, rootView);
      if (style5VipImg == null) {
        id = R.id.style_5_vip_img;
        break missingId;
      }

      // Last of the fourteen lookups; no style_6_vip_img lookup follows it.
      ImageView style6Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.style_6_img, rootView);
      if (style6Img == null) {
        id = R.id.style_6_img;
        break missingId;
      }

      // Reached only with all fourteen views non-null; the root cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new AppwidgetInterestingViewFeatureZitieGridStyleBinding((LinearLayout) rootView, featureTitleTv, style0Img, style0VipImg, style1Img, style1VipImg, style2Img, style2VipImg, style3Img, style3VipImg, style4Img, style4VipImg, style5Img, style5VipImg, style6Img);
    }
    // getResourceName yields the full package:type/entry name, ending in id/style_3_vip_img in the
    // example above. It throws Resources.NotFoundException if the id has no name.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
