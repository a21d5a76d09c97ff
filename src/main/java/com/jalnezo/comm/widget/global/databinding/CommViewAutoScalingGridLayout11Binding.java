/*
 * Binds the comm_view_auto_scaling_grid_layout_11 layout and exposes its GridLayout root through
 * both getRoot and the gridLayout field. Inflation has three steps: the view is loaded with
 * attachment turned off, added to the parent only if asked, then passed to bind, which checks for
 * null and casts.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayout11Binding implements ViewBinding {
  private final GridLayout rootView;

  public final GridLayout gridLayout;

  @Override
  public GridLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingGridLayout11Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingGridLayout11Binding(GridLayout rootView,
      GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  public static CommViewAutoScalingGridLayout11Binding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      // A null view yields a null binding after the log call, so callers must check the result.
      return null;
    }
    GridLayout gridLayout = (GridLayout) rootView;

    return new CommViewAutoScalingGridLayout11Binding((GridLayout) rootView, gridLayout);
  }

  public static CommViewAutoScalingGridLayout11Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_11, parent, false);
    // With attachToParent true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
