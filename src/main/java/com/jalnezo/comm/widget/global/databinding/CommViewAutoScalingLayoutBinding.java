/*
 * Typed binding for comm_view_auto_scaling_layout, whose LinearLayout root is the only view it
 * exposes, through both getRoot and viewRoot. Inflation loads the layout detached, adds it to the
 * parent only when attachToParent is true, then passes it to bind, which logs and returns null for
 * a null view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout viewRoot;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingLayoutBinding(LinearLayout rootView,
      LinearLayout viewRoot) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
  }

  public static CommViewAutoScalingLayoutBinding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    // viewRoot is the root itself, cast to LinearLayout; a root of another type throws
    // ClassCastException.
    LinearLayout viewRoot = (LinearLayout) rootView;

    return new CommViewAutoScalingLayoutBinding((LinearLayout) rootView, viewRoot);
  }

  public static CommViewAutoScalingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
