/*
 * Holds only the FrameLayout root of the target action layout and exposes no child views. inflate
 * inflates the resource, attaches it through addView when asked, and then calls bind. bind only
 * null-checks and casts the root.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class AppwidgetTargetFragmentTargetActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppwidgetTargetFragmentTargetActionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetFragmentTargetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetFragmentTargetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_target_fragment_target_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetFragmentTargetActionBinding bind(View rootView) {
    // A null root is reported to DebugLog and yields null rather than a binding.
    if (rootView == null) {
      DebugLog.reportError("rootView");
      return null;
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new AppwidgetTargetFragmentTargetActionBinding((FrameLayout) rootView);
  }
}
