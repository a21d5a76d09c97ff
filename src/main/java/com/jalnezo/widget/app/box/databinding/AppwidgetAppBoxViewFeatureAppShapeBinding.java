/*
 * Binds the appwidget_app_box_view_feature_app_shape layout: a RadioGroup, the two title TextViews
 * feature_title_tv_normal and feature_title_tv_vip, and the six RadioButtons shape_1_rb to
 * shape_6_rb, all inside a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * the nine children in a fixed order and returns either a complete, immutable instance or null
 * after logging the first missing id. The binding holds references only and sets no listeners,
 * text, checked state or visibility.
 */
package com.jalnezo.widget.app.box.databinding;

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

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetAppBoxViewFeatureAppShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup appShapeToggleGroup;

  /**
   * Both title views are required. A layout that omits either feature_title_tv_normal or
   * feature_title_tv_vip makes bind return null.
   */
  @NonNull
  public final TextView featureTitleTvNormal;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioButton shape1Rb;

  @NonNull
  public final RadioButton shape2Rb;

  @NonNull
  public final RadioButton shape3Rb;

  @NonNull
  public final RadioButton shape4Rb;

  @NonNull
  public final RadioButton shape5Rb;

  @NonNull
  public final RadioButton shape6Rb;

  private AppwidgetAppBoxViewFeatureAppShapeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup appShapeToggleGroup, @NonNull TextView featureTitleTvNormal,
      @NonNull TextView featureTitleTvVip, @NonNull RadioButton shape1Rb,
      @NonNull RadioButton shape2Rb, @NonNull RadioButton shape3Rb, @NonNull RadioButton shape4Rb,
      @NonNull RadioButton shape5Rb, @NonNull RadioButton shape6Rb) {
    this.rootView = rootView;
    this.appShapeToggleGroup = appShapeToggleGroup;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
    this.shape1Rb = shape1Rb;
    this.shape2Rb = shape2Rb;
    this.shape3Rb = shape3Rb;
    this.shape4Rb = shape4Rb;
    this.shape5Rb = shape5Rb;
    this.shape6Rb = shape6Rb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxViewFeatureAppShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureAppShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is attached by addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_app_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureAppShapeBinding bind(@NonNull View rootView) {
    int id;
    // The order is group, normal title, VIP title, then shapes 1 to 6. If shape_3_rb and
    // shape_5_rb are both absent, the block breaks at shape_3_rb, the log names only that id, and
    // shape_5_rb is never looked up.
    missingId: {
      id = R.id.app_shape_toggle_group;
      // Each search starts from rootView rather than from this group, so bind does not confirm
      // that the six buttons belong to appShapeToggleGroup.
      RadioGroup appShapeToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.app_shape_toggle_group, rootView);
      if (appShapeToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_normal;
      TextView featureTitleTvNormal = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_normal, rootView);
      if (featureTitleTvNormal == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.shape_1_rb;
      // The cast expects a RadioButton. A view of another type with this id throws
      // ClassCastException rather than reaching the log and null return.
      RadioButton shape1Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.shape_1_rb, rootView);
      if (shape1Rb == null) {
        break missingId;
      }

      id = R.id.shape_2_rb;
      RadioButton shape2Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.shape_2_rb, rootView);
      if (shape2Rb == null) {
        break missingId;
      }

      id = R.id.shape_3_rb;
      RadioButton shape3Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.shape_3_rb, rootView);
      if (shape3Rb == null) {
        break missingId;
      }

      id = R.id.shape_4_rb;
      RadioButton shape4Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.shape_4_rb, rootView);
      if (shape4Rb == null) {
        break missingId;
      }

      id = R.id.shape_5_rb;
      RadioButton shape5Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.shape_5_rb, rootView);
      if (shape5Rb == null) {
        break missingId;
      }

      id = R.id.shape_6_rb;
      RadioButton shape6Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.shape_6_rb, rootView);
      if (shape6Rb == null) {
        break missingId;
      }

      // Every child has been found at this point. The root must still be a LinearLayout, or this
      // cast throws instead of returning null.
      return new AppwidgetAppBoxViewFeatureAppShapeBinding((LinearLayout) rootView,
          appShapeToggleGroup, featureTitleTvNormal, featureTitleTvVip, shape1Rb, shape2Rb, shape3Rb,
          shape4Rb, shape5Rb, shape6Rb);
    }
    // This is reached only by a break, with id holding the failing lookup. getResourceName turns
    // that numeric id into its full resource name for the message.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
