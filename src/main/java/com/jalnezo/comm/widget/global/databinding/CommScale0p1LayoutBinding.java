/*
 * Binds the comm_scale_0p1_layout layout, a single FrameLayout that is both the root and
 * commScaleLayout. bind only null-checks and casts it.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommScale0p1LayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout commScaleLayout;

  private CommScale0p1LayoutBinding(FrameLayout rootView,
      FrameLayout commScaleLayout) {
    this.rootView = rootView;
    this.commScaleLayout = commScaleLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommScale0p1LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommScale0p1LayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The parent lends layout params, and addView below attaches
    // when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.comm_scale_0p1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommScale0p1LayoutBinding bind(View rootView) {
    // Null input produces a log entry and a null binding.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // Unchecked cast: any other root type throws ClassCastException.
    FrameLayout commScaleLayout = (FrameLayout) rootView;
    return new CommScale0p1LayoutBinding(commScaleLayout, commScaleLayout);
  }
}
