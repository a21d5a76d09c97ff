/*
 * Wraps the comm_scale_0p2_layout layout, a lone FrameLayout exposed through getRoot and as
 * commScaleLayout. bind does no id lookups.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommScale0p2LayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout commScaleLayout;

  private CommScale0p2LayoutBinding(FrameLayout rootView,
      FrameLayout commScaleLayout) {
    this.rootView = rootView;
    this.commScaleLayout = commScaleLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommScale0p2LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommScale0p2LayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, using the parent only for layout params. The explicit
    // addView attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_scale_0p2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommScale0p2LayoutBinding bind(View rootView) {
    // A null root is logged, and null is returned in place of a binding.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // ClassCastException results here if the root is not a FrameLayout.
    FrameLayout commScaleLayout = (FrameLayout) rootView;
    return new CommScale0p2LayoutBinding(commScaleLayout, commScaleLayout);
  }
}
