/*
 * Gives typed access to the comm_scale_0p5_layout resource. inflate creates the views and forwards
 * the root to bind. bind casts the root to FrameLayout and keeps it under rootView and
 * commScaleLayout alike, so the layout needs a FrameLayout at its top.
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

public final class CommScale0p5LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commScaleLayout;

  private CommScale0p5LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commScaleLayout) {
    this.rootView = rootView;
    this.commScaleLayout = commScaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommScale0p5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommScale0p5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent produce the root's layout params without
    // attaching it. Attaching happens only in the following branch, when attachToParent is set.
    View root = inflater.inflate(R.layout.comm_scale_0p5_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommScale0p5LayoutBinding bind(@NonNull View rootView) {
    // With a null root, bind logs and returns null, and no binding object is created.
    if (rootView == null) {
      DebugLog.logError("rootView");

      return null;
    }

    // The same FrameLayout is reused as commScaleLayout; a root of another class makes this cast
    // throw ClassCastException.
    FrameLayout commScaleLayout = (FrameLayout) rootView;

    return new CommScale0p5LayoutBinding((FrameLayout) rootView, commScaleLayout);
  }
}
