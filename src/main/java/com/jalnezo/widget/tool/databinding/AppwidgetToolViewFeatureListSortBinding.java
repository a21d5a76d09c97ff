/*
 * Inflates or wraps the appwidget_tool_view_feature_list_sort layout and exposes its LinearLayout
 * root and a single FrameLayout field. The inflate overloads delegate to bind, which either builds
 * the instance or logs the missing sort_btn id and returns null.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolViewFeatureListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sortBtn;

  private AppwidgetToolViewFeatureListSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sortBtn) {
    this.rootView = rootView;
    this.sortBtn = sortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolViewFeatureListSortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetToolViewFeatureListSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_view_feature_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolViewFeatureListSortBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold R.id.sort_btn when the error path runs.
    int id;
    missingId: {
      id = R.id.sort_btn;
      FrameLayout sortBtn = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.sort_btn, rootView);
      if (sortBtn == null) {
        break missingId;
      }

      // The root is cast only after sort_btn is found, so a non-LinearLayout root throws
      // ClassCastException here rather than being logged.
      return new AppwidgetToolViewFeatureListSortBinding((LinearLayout) rootView, sortBtn);
    }
    // Reached only when sort_btn is absent. Its resource name is logged, and the null return
    // reaches inflate's callers as well.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
