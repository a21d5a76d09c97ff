/*
 * Wraps an inflated image-scale layout with a LinearLayout root, exposing a title TextView, a
 * MaterialButtonToggleGroup and three MaterialButtons for center-crop, center-inside and fit-XY.
 * The inflate overloads create the view tree and pass it to bind, which resolves the five children
 * in a fixed order. The first missing child stops the search, its resource name is logged and null
 * is returned. ImageScaleFeature drives this binding's toggle group to show the stored scale and
 * to register its listener.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureViewFeatureImgScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton centerCropRb;

  @NonNull
  public final MaterialButton centerInsideRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final MaterialButton fitXyRb;

  /**
   * ImageScaleFeature selects an option by passing one of the three button ids to this group's
   * check method.
   */
  @NonNull
  public final MaterialButtonToggleGroup scaleTypeToggleGroup;

  private AppwidgetPictureViewFeatureImgScaleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton centerCropRb, @NonNull MaterialButton centerInsideRb,
      @NonNull TextView featureTitleTv, @NonNull MaterialButton fitXyRb,
      @NonNull MaterialButtonToggleGroup scaleTypeToggleGroup) {
    this.rootView = rootView;
    this.centerCropRb = centerCropRb;
    this.centerInsideRb = centerInsideRb;
    this.featureTitleTv = featureTitleTv;
    this.fitXyRb = fitXyRb;
    this.scaleTypeToggleGroup = scaleTypeToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params suited to
    // that parent without adding it yet. The addView below then attaches it, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_img_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureViewFeatureImgScaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several ids are missing only the first one hit,
    // starting with center_crop_rb, is reported. id is assigned on every break path, which keeps
    // it definitely assigned for the code after the block.
    missingId: {
      MaterialButton centerCropRb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.center_crop_rb, rootView);
      if (centerCropRb == null) {
        id = R.id.center_crop_rb;
        break missingId;
      }

      MaterialButton centerInsideRb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.center_inside_rb, rootView);
      if (centerInsideRb == null) {
        id = R.id.center_inside_rb;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      MaterialButton fitXyRb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.fit_xy_rb, rootView);
      if (fitXyRb == null) {
        id = R.id.fit_xy_rb;
        break missingId;
      }

      MaterialButtonToggleGroup scaleTypeToggleGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(R.id.scale_type_toggle_group, rootView);
      if (scaleTypeToggleGroup == null) {
        id = R.id.scale_type_toggle_group;
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException rather than returning null.
      return new AppwidgetPictureViewFeatureImgScaleBinding((LinearLayout) rootView, centerCropRb,
          centerInsideRb, featureTitleTv, fitXyRb, scaleTypeToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
