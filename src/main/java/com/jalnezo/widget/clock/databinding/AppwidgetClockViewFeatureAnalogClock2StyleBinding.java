/*
 * Binds the appwidget_clock_view_feature_analog_clock_2_style layout so its root LinearLayout, a
 * title TextView and a GridLayout are held in fields. The inflate overloads create the tree and
 * pass it to bind. bind finds the title first and then the grid, and constructs the binding only
 * if both exist. Otherwise it logs the missing view's resource name and returns null.
 */
package com.jalnezo.widget.clock.databinding;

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

public final class AppwidgetClockViewFeatureAnalogClock2StyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final GridLayout styleGridLayout;

  private AppwidgetClockViewFeatureAnalogClock2StyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull GridLayout styleGridLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleGridLayout = styleGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockViewFeatureAnalogClock2StyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockViewFeatureAnalogClock2StyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and addView below attaches. attachToParent true with
    // a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_analog_clock_2_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockViewFeatureAnalogClock2StyleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks past the return, so the code after this block runs only when a view is
    // missing.
    missingId: {
      // id holds the lookup under way. If only style_grid_layout is absent, id is
      // R.id.style_grid_layout at the break.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.style_grid_layout;
      GridLayout styleGridLayout = DeviceUtils.findViewByIdRecursive(R.id.style_grid_layout, rootView);
      if (styleGridLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than being logged.
      return new AppwidgetClockViewFeatureAnalogClock2StyleBinding((LinearLayout) rootView,
          featureTitleTv, styleGridLayout);
    }
    // Only a break reaches here, and callers receive null and have to check for it.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
