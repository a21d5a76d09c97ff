/*
 * Binds the appwidget_app_box_style_6_grid_empty_item layout, whose only bound view is its
 * RelativeLayout root. No child lookups run, so bind fails only on a null root and otherwise wraps
 * that root.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxStyle6GridEmptyItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout itemLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetAppBoxStyle6GridEmptyItemBinding(RelativeLayout rootView,
      RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  public static AppwidgetAppBoxStyle6GridEmptyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxStyle6GridEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.appwidget_app_box_style_6_grid_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxStyle6GridEmptyItemBinding bind(View rootView) {
    // With no children to find, the only failure case is a null root, which logs the fixed text
    // "rootView" and returns null.
    if (rootView == null) {
      String missingId = "rootView";
      DebugLog.log(missingId);
      return null;
    }
    // itemLayout and rootView are the same object; the cast throws ClassCastException for a root
    // that is not a RelativeLayout.
    RelativeLayout itemLayout = (RelativeLayout) rootView;

    return new AppwidgetAppBoxStyle6GridEmptyItemBinding((RelativeLayout) rootView, itemLayout);
  }
}
