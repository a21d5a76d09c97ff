/*
 * Binds the appwidget_todo_feature_view_feature_list_sort layout: a LinearLayout root with a title
 * TextView and a FrameLayout. Either inflate overload builds the tree and calls bind. bind looks
 * the two children up in that order and returns a binding holding both, or logs the first missing
 * id and returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoFeatureViewFeatureListSortBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final FrameLayout sortBtn;

  /**
   * Private: instances come only from bind, which passes views already checked for null.
   */
  private AppwidgetTodoFeatureViewFeatureListSortBinding(LinearLayout rootView, TextView featureTitleTv, FrameLayout sortBtn) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.sortBtn = sortBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoFeatureViewFeatureListSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoFeatureViewFeatureListSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_feature_view_feature_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoFeatureViewFeatureListSortBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Declared as FrameLayout, so the sort_btn view must be a FrameLayout or a subclass; any
      // other class fails the cast with ClassCastException.
      FrameLayout sortBtn = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.sort_btn, rootView);
      if (sortBtn == null) {
        id = R.id.sort_btn;
        break missingId;
      }

      return new AppwidgetTodoFeatureViewFeatureListSortBinding((LinearLayout) rootView, featureTitleTv, sortBtn);
    }
    // Runs only after a break. For example, a layout with feature_title_tv but no sort_btn reaches
    // here with id set to R.id.sort_btn.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
