/*
 * Inflates or wraps the appwidget_tool_random_view_feature_set_random layout and exposes its
 * LinearLayout root with two FrameLayout and two TextView fields. The inflate overloads create the
 * root view and delegate to bind. bind searches max_btn, min_btn, text_max and text_min in that
 * order and builds the instance only if all four are found. Otherwise it logs the first absent id
 * by resource name and returns null.
 */
package com.jalnezo.widget.tool.databinding;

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

public final class AppwidgetToolRandomViewFeatureSetRandomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout maxBtn;

  @NonNull
  public final FrameLayout minBtn;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  private AppwidgetToolRandomViewFeatureSetRandomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout maxBtn, @NonNull FrameLayout minBtn, @NonNull TextView textMax,
      @NonNull TextView textMin) {
    this.rootView = rootView;
    this.maxBtn = maxBtn;
    this.minBtn = minBtn;
    this.textMax = textMax;
    this.textMin = textMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolRandomViewFeatureSetRandomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so when attachToParent is true the root is added with
   * addView and parent must not be null.
   */
  @NonNull
  public static AppwidgetToolRandomViewFeatureSetRandomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_random_view_feature_set_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolRandomViewFeatureSetRandomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.max_btn;
      // A view under this id that is not a FrameLayout throws ClassCastException here; only an
      // absent one reaches the logged null return.
      FrameLayout maxBtn = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.max_btn, rootView);
      if (maxBtn == null) {
        break missingId;
      }

      id = R.id.min_btn;
      FrameLayout minBtn = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.min_btn, rootView);
      if (minBtn == null) {
        break missingId;
      }

      id = R.id.text_max;
      TextView textMax = (TextView) DeviceUtils.findViewByIdRecursive(R.id.text_max, rootView);
      if (textMax == null) {
        break missingId;
      }

      // The last lookup, so text_min is reported only when the other three were all found.
      id = R.id.text_min;
      TextView textMin = (TextView) DeviceUtils.findViewByIdRecursive(R.id.text_min, rootView);
      if (textMin == null) {
        break missingId;
      }

      // The root is cast at this point, after every lookup, so a wrongly typed root fails here
      // rather than earlier.
      return new AppwidgetToolRandomViewFeatureSetRandomBinding((LinearLayout) rootView, maxBtn,
          minBtn, textMax, textMin);
    }
    // If max_btn and min_btn exist but text_max does not, id is R.id.text_max, its name is logged
    // and text_min is never searched.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
