/*
 * Holds the GridLayout root of comm_view_auto_scaling_grid_layout_12 for typed access. Both
 * inflate overloads load the layout detached, add it to the parent only when asked, and pass it to
 * bind. bind logs and returns null for a null view and otherwise stores the cast root twice, as
 * rootView and as gridLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingGridLayout12Binding implements ViewBinding {
  private final GridLayout rootView;

  public final GridLayout gridLayout;

  @Override
  public GridLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingGridLayout12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingGridLayout12Binding(GridLayout rootView,
      GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  public static CommViewAutoScalingGridLayout12Binding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    // A root of any other type makes this cast throw ClassCastException rather than return null.
    GridLayout gridLayout = (GridLayout) rootView;

    return new CommViewAutoScalingGridLayout12Binding((GridLayout) rootView, gridLayout);
  }

  public static CommViewAutoScalingGridLayout12Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_grid_layout_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
