/*
 * Binding for comm_view_auto_scaling_layout_container_v, whose LinearLayout root is exposed as
 * both getRoot and viewRoot. inflate loads the layout detached, adds it to the parent only if
 * asked, and calls bind. bind logs and returns null for a null view and otherwise casts the root
 * and builds the binding.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingLayoutContainerVBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout viewRoot;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must place the returned root itself.
   */
  public static CommViewAutoScalingLayoutContainerVBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingLayoutContainerVBinding(LinearLayout rootView,
      LinearLayout viewRoot) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
  }

  public static CommViewAutoScalingLayoutContainerVBinding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    // Same object as rootView; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout viewRoot = (LinearLayout) rootView;

    return new CommViewAutoScalingLayoutContainerVBinding((LinearLayout) rootView, viewRoot);
  }

  public static CommViewAutoScalingLayoutContainerVBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_layout_container_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
