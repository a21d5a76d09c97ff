/*
 * View binding for a layout whose FrameLayout root has no bound children. inflate always inflates
 * detached, adds the root to the parent if asked, and wraps it through bind.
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

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so a null root is the only case that logs and returns null.
    if (rootView == null) {
      DebugLog.log("rootView");
      return null;
    }

    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new ActivityEmptyBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
