/*
 * Binds the comm_widget_sdk_activity_function layout, whose FrameLayout root is itself the
 * fragment container. inflate builds the tree, attaches it if asked, and calls bind. bind wraps
 * the root without looking up any child views.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommWidgetSdkActivityFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same reference as rootView.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  private CommWidgetSdkActivityFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWidgetSdkActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWidgetSdkActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_widget_sdk_activity_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommWidgetSdkActivityFunctionBinding bind(@NonNull View rootView) {
    // The root view itself is the fragment container.
    if (rootView == null) {
      // A null root is logged and yields null rather than a binding. This is the only path on
      // which bind here returns null.
      DebugLog.error("rootView");
      return null;
    }

    // A root that is not a FrameLayout throws ClassCastException.
    FrameLayout fragmentLayout = (FrameLayout) rootView;

    return new CommWidgetSdkActivityFunctionBinding((FrameLayout) rootView, fragmentLayout);
  }
}
