/*
 * Gives typed access to the GridLayout that makes up the whole
 * comm_view_auto_scaling_grid_layout_08 layout. Both inflate methods send the inflated view
 * through bind, which logs an error and returns null for a null view and otherwise casts it, so
 * getRoot and the gridLayout field hold the same GridLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayout08Binding implements ViewBinding {
  private final GridLayout rootView;

  public final GridLayout gridLayout;

  @Override
  public GridLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingGridLayout08Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingGridLayout08Binding(GridLayout rootView,
      GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  public static CommViewAutoScalingGridLayout08Binding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    GridLayout gridLayout = (GridLayout) rootView;

    // Both constructor arguments are this one view, so gridLayout and getRoot always return the
    // same object.
    return new CommViewAutoScalingGridLayout08Binding((GridLayout) rootView, gridLayout);
  }

  public static CommViewAutoScalingGridLayout08Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_08, parent, false);
    // Because the view is attached here rather than by the inflater, attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
