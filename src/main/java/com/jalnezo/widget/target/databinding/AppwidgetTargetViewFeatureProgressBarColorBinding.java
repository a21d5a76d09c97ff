/*
 * Binds the progress bar color feature layout and exposes its root LinearLayout, a title TextView,
 * a LinearLayout named btnWrap and five FrameLayouts named blue, grey, red, teal and white. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up all seven children
 * by id in a fixed order. The instance is built only when every child is found; otherwise bind
 * reports the first missing id's resource name to DebugLog and returns null.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTargetViewFeatureProgressBarColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five color FrameLayouts are each looked up under the root on their own; bind does not
   * check that they sit inside btnWrap.
   */
  @NonNull
  public final FrameLayout blue;

  @NonNull
  public final LinearLayout btnWrap;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout grey;

  @NonNull
  public final FrameLayout red;

  @NonNull
  public final FrameLayout teal;

  @NonNull
  public final FrameLayout white;

  private AppwidgetTargetViewFeatureProgressBarColorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blue, @NonNull LinearLayout btnWrap, @NonNull TextView featureTitleTv,
      @NonNull FrameLayout grey, @NonNull FrameLayout red, @NonNull FrameLayout teal,
      @NonNull FrameLayout white) {
    this.rootView = rootView;
    this.blue = blue;
    this.btnWrap = btnWrap;
    this.featureTitleTv = featureTitleTv;
    this.grey = grey;
    this.red = red;
    this.teal = teal;
    this.white = white;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetViewFeatureProgressBarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_target_view_feature_progress_bar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetViewFeatureProgressBarColorBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves it set to the failing id. For
    // example, if blue, btn_wrap and feature_title_tv exist but grey is missing, grey is reported
    // and red, teal and white are never searched.
    int id;
    missingId: {
      id = R.id.blue;
      FrameLayout blue = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (blue == null) {
        break missingId;
      }

      id = R.id.btn_wrap;
      LinearLayout btnWrap = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (btnWrap == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grey;
      FrameLayout grey = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (grey == null) {
        break missingId;
      }

      id = R.id.red;
      FrameLayout red = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (red == null) {
        break missingId;
      }

      id = R.id.teal;
      FrameLayout teal = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (teal == null) {
        break missingId;
      }

      id = R.id.white;
      FrameLayout white = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (white == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even when all
      // seven children were found.
      return new AppwidgetTargetViewFeatureProgressBarColorBinding((LinearLayout) rootView, blue, btnWrap,
          featureTitleTv, grey, red, teal, white);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the error text
    // passed to DebugLog.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
