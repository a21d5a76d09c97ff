/*
 * Binding for comm_view_auto_scaling_grid_layout_empty, which exposes nothing but its FrameLayout
 * root. Either inflate overload loads the layout detached, adds it to the parent only if asked,
 * and hands it to bind. bind logs and returns null for a null view and otherwise wraps the root.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayoutEmptyBinding implements ViewBinding {
  private final FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingGridLayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingGridLayoutEmptyBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static CommViewAutoScalingGridLayoutEmptyBinding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    // Only the root is cast; a root that is not a FrameLayout throws ClassCastException.
    return new CommViewAutoScalingGridLayoutEmptyBinding((FrameLayout) rootView);
  }

  public static CommViewAutoScalingGridLayoutEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
