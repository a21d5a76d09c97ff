/*
 * Wraps the dialog_ignoring_battery_optimizations layout behind getRoot, with no child views
 * exposed. Both inflate overloads end in bind, which casts the root to LinearLayout and returns
 * the holder, or logs and returns null when given a null view.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class DialogIgnoringBatteryOptimizationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogIgnoringBatteryOptimizationsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIgnoringBatteryOptimizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIgnoringBatteryOptimizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for parent. The
    // attach happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_ignoring_battery_optimizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogIgnoringBatteryOptimizationsBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      return new DialogIgnoringBatteryOptimizationsBinding((LinearLayout) rootView);
    }
    DebugLog.logError("rootView");
    return null;
  }
}
