/*
 * Wraps the comm_view_auto_scaling_grid_layout_09 layout, whose root is a single GridLayout, in a
 * typed binding. inflate loads the layout without attaching it, attaches it only when asked, then
 * hands it to bind. bind logs and returns null for a null view and otherwise builds the binding
 * with the root in both of its fields.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayout09Binding implements ViewBinding {
  private final GridLayout rootView;

  public final GridLayout gridLayout;

  @Override
  public GridLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingGridLayout09Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingGridLayout09Binding(GridLayout rootView,
      GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  public static CommViewAutoScalingGridLayout09Binding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    // The cast throws ClassCastException if the inflated root is not a GridLayout.
    GridLayout gridLayout = (GridLayout) rootView;

    return new CommViewAutoScalingGridLayout09Binding((GridLayout) rootView, gridLayout);
  }

  public static CommViewAutoScalingGridLayout09Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_09, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
