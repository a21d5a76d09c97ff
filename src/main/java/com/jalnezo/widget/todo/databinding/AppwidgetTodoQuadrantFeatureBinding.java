/*
 * Binds a LinearLayout root that holds a title text and a FrameLayout named wrap. inflate creates
 * the layout, attaches it to a parent when asked, and passes the root to bind. bind finds both
 * children, checking feature_title_tv before wrap, and returns null after logging when either one
 * is missing.
 */
package com.jalnezo.widget.todo.databinding;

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

public final class AppwidgetTodoQuadrantFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout wrap;

  private AppwidgetTodoQuadrantFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout wrap) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, which bind needs as its starting
    // view.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_feature, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.wrap;
      FrameLayout wrap = DeviceUtils.findViewByIdRecursive(R.id.wrap, rootView);
      if (wrap == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; a different root type
      // throws ClassCastException.
      return new AppwidgetTodoQuadrantFeatureBinding((LinearLayout) rootView, featureTitleTv, wrap);
    }
    // If wrap is absent but the title exists, id equals R.id.wrap here, and its resource name is
    // what gets logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
