/*
 * Gives typed access to the inflated app box 109 preview layout, whose FrameLayout root is the
 * only view it holds; both inflate overloads funnel into bind.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;

public final class AppwidgetAppBox109PreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  private AppwidgetAppBox109PreviewBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBox109PreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBox109PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; the root is
    // added by hand only when asked, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_app_box_109_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout holds no view the code looks up; a root of another type throws ClassCastException.
   */
  public static AppwidgetAppBox109PreviewBinding bind(View rootView) {
    return new AppwidgetAppBox109PreviewBinding((FrameLayout) rootView);
  }
}
