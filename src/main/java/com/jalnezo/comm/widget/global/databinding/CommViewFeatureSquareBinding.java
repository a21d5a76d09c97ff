/*
 * Wraps the comm_view_feature_square layout in a holder of typed, final references: a LinearLayout
 * root holding two title TextViews and a RadioGroup with two RadioButtons. Control runs from
 * either inflate overload into bind, or straight into bind for a root that is already inflated.
 * bind resolves each child by ID and builds the holder only when all five are found.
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

public final class CommViewFeatureSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioButton normalRb;

  @NonNull
  public final RadioButton squareRb;

  @NonNull
  public final RadioGroup squareToggleGroup;

  private CommViewFeatureSquareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView featureTitleTvVip,
      @NonNull RadioButton normalRb, @NonNull RadioButton squareRb,
      @NonNull RadioGroup squareToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.normalRb = normalRb;
    this.squareRb = squareRb;
    this.squareToggleGroup = squareToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is passed only so the root gets its layout params,
    // and addView does the attaching. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comm_view_feature_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if feature_title_tv is found but normal_rb is not, id holds
    // R.id.normal_rb and the log names it.
    missingId: {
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

      id = R.id.normal_rb;
      RadioButton normalRb = DeviceUtils.findViewByIdRecursive(R.id.normal_rb, rootView);
      if (normalRb == null) {
        break missingId;
      }

      id = R.id.square_rb;
      RadioButton squareRb = DeviceUtils.findViewByIdRecursive(R.id.square_rb, rootView);
      if (squareRb == null) {
        break missingId;
      }

      id = R.id.square_toggle_group;
      RadioGroup squareToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.square_toggle_group, rootView);
      if (squareToggleGroup == null) {
        break missingId;
      }

      return new CommViewFeatureSquareBinding((LinearLayout) rootView, featureTitleTv,
          featureTitleTvVip, normalRb, squareRb, squareToggleGroup);
    }
    // Any miss logs the missing ID's resource name and returns null, so callers must check the
    // result.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
