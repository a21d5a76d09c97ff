/*
 * Wraps an inflated scale-choice layout with a LinearLayout root, exposing a title TextView, a
 * RadioGroup and two RadioButtons for center-crop and fit-center. inflate creates the tree and
 * passes it to bind, which resolves the four children in turn. If a child is missing, bind returns
 * null after logging the first missing id's resource name. NewImageScaleFeature drives the
 * RadioGroup from the stored picture_scale value.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureViewFeatureNewImgScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton centerCropRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton fitCenterRb;

  /**
   * This is a RadioGroup, not a MaterialButtonToggleGroup, so NewImageScaleFeature selects through
   * RadioGroup.check and its single OnCheckedChangeListener.
   */
  @NonNull
  public final RadioGroup scaleTypeToggleGroup;

  private AppwidgetPictureViewFeatureNewImgScaleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton centerCropRb, @NonNull TextView featureTitleTv,
      @NonNull RadioButton fitCenterRb, @NonNull RadioGroup scaleTypeToggleGroup) {
    this.rootView = rootView;
    this.centerCropRb = centerCropRb;
    this.featureTitleTv = featureTitleTv;
    this.fitCenterRb = fitCenterRb;
    this.scaleTypeToggleGroup = scaleTypeToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that attachment happens only on the explicit addView
    // below. attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_img_scale, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetPictureViewFeatureNewImgScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // center_crop_rb is checked first, so a layout lacking several ids reports only this one.
      // Each break stores the id that the code after the block turns into a resource name.
      RadioButton centerCropRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.center_crop_rb, rootView);
      if (centerCropRb == null) {
        id = R.id.center_crop_rb;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      RadioButton fitCenterRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.fit_center_rb, rootView);
      if (fitCenterRb == null) {
        id = R.id.fit_center_rb;
        break missingId;
      }

      RadioGroup scaleTypeToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.scale_type_toggle_group, rootView);
      if (scaleTypeToggleGroup == null) {
        id = R.id.scale_type_toggle_group;
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast fails with ClassCastException
      // for any root that is not a LinearLayout.
      return new AppwidgetPictureViewFeatureNewImgScaleBinding((LinearLayout) rootView, centerCropRb,
          featureTitleTv, fitCenterRb, scaleTypeToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
