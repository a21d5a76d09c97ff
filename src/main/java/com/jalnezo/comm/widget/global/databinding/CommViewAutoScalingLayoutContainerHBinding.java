/*
 * Wraps the comm_view_auto_scaling_layout_container_h layout, a single LinearLayout root reachable
 * through getRoot and viewRoot. Both inflate overloads end in bind: the view is inflated without
 * attachment and added to the parent on request. bind then logs and returns null for a null view
 * and otherwise casts the root.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommViewAutoScalingLayoutContainerHBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout viewRoot;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewAutoScalingLayoutContainerHBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewAutoScalingLayoutContainerHBinding(LinearLayout rootView,
      LinearLayout viewRoot) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
  }

  public static CommViewAutoScalingLayoutContainerHBinding bind(View rootView) {
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }
    LinearLayout viewRoot = (LinearLayout) rootView;

    return new CommViewAutoScalingLayoutContainerHBinding((LinearLayout) rootView, viewRoot);
  }

  public static CommViewAutoScalingLayoutContainerHBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and addView below does it instead,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.comm_view_auto_scaling_layout_container_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
