/*
 * Typed binding for comm_view_auto_scaling_grid_layout_10, a layout whose only bound view is its
 * GridLayout root. Callers either inflate through one of the two overloads or bind an existing
 * view. Every path ends in bind, which logs an error and returns null for a null view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayout10Binding implements ViewBinding {
  private final GridLayout rootView;

  public final GridLayout gridLayout;

  @Override
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static CommViewAutoScalingGridLayout10Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingGridLayout10Binding(GridLayout rootView,
      GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  public static CommViewAutoScalingGridLayout10Binding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    GridLayout gridLayout = (GridLayout) rootView;

    return new CommViewAutoScalingGridLayout10Binding((GridLayout) rootView, gridLayout);
  }

  public static CommViewAutoScalingGridLayout10Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only supplies layout params for the root.
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
