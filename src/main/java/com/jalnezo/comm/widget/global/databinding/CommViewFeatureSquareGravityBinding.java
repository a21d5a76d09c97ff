/*
 * Wraps the comm_view_feature_square_gravity layout in a holder of typed, final references: a
 * LinearLayout root with two title TextViews and a RadioGroup of three RadioButtons. Both inflate
 * overloads end in bind, which can also take a root inflated elsewhere. The holder is built only
 * after all six child IDs resolve.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureSquareGravityBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the bound view itself, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bottomRightRb;

  @NonNull
  public final RadioButton centerRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioGroup squareGravityToggleGroup;

  @NonNull
  public final RadioButton topLetRb;

  private CommViewFeatureSquareGravityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bottomRightRb, @NonNull RadioButton centerRb,
      @NonNull TextView featureTitleTv, @NonNull TextView featureTitleTvVip,
      @NonNull RadioGroup squareGravityToggleGroup, @NonNull RadioButton topLetRb) {
    this.rootView = rootView;
    this.bottomRightRb = bottomRightRb;
    this.centerRb = centerRb;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.squareGravityToggleGroup = squareGravityToggleGroup;
    this.topLetRb = topLetRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureSquareGravityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureSquareGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, while parent still
    // shapes the root's layout params. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.comm_view_feature_square_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureSquareGravityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is set before each lookup, so it
    // names the view that failed. With bottom_right_rb and center_rb present but feature_title_tv
    // absent, the break leaves id as R.id.feature_title_tv.
    missingId: {
      id = R.id.bottom_right_rb;
      RadioButton bottomRightRb = DeviceUtils.findViewByIdRecursive(R.id.bottom_right_rb, rootView);
      if (bottomRightRb == null) {
        break missingId;
      }

      id = R.id.center_rb;
      RadioButton centerRb = DeviceUtils.findViewByIdRecursive(R.id.center_rb, rootView);
      if (centerRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.square_gravity_toggle_group;
      RadioGroup squareGravityToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.square_gravity_toggle_group, rootView);
      if (squareGravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.top_let_rb;
      RadioButton topLetRb = DeviceUtils.findViewByIdRecursive(R.id.top_let_rb, rootView);
      if (topLetRb == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, so a root of another type
      // throws ClassCastException here instead of logging.
      return new CommViewFeatureSquareGravityBinding((LinearLayout) rootView, bottomRightRb,
          centerRb, featureTitleTv, featureTitleTvVip, squareGravityToggleGroup, topLetRb);
    }
    // Logs the failing ID's resource name and returns null. Callers of bind and of both inflate
    // overloads receive that null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
