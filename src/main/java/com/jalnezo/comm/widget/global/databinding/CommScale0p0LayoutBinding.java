/*
 * Wraps the comm_scale_0p0_layout layout, whose root FrameLayout is returned by getRoot and also
 * exposed as commScaleLayout. There are no children to look up.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommScale0p0LayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout commScaleLayout;

  private CommScale0p0LayoutBinding(FrameLayout rootView,
      FrameLayout commScaleLayout) {
    this.rootView = rootView;
    this.commScaleLayout = commScaleLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommScale0p0LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommScale0p0LayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only provides layout params. addView attaches on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_scale_0p0_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommScale0p0LayoutBinding bind(View rootView) {
    // A null root is logged and answered with null, so callers must check the result.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout commScaleLayout = (FrameLayout) rootView;
    return new CommScale0p0LayoutBinding(commScaleLayout, commScaleLayout);
  }
}
