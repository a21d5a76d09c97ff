/*
 * Binds the feature-list sort layout, R.layout.appwidget_check_in_view_feature_list_sort, exposing
 * its one required child, the FrameLayout sort_btn. inflate creates the layout, optionally adds it
 * to a parent, and calls bind. bind returns a holder when sort_btn is found, and otherwise logs
 * the missing resource name and returns null.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInViewFeatureListSortBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.FrameLayout sortBtn;

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInViewFeatureListSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetCheckInViewFeatureListSortBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout sortBtn) {
    this.rootView = rootView;
    this.sortBtn = sortBtn;
  }

  public static AppwidgetCheckInViewFeatureListSortBinding bind(View rootView) {
    int id;
    // With a single lookup, id can only be R.id.sort_btn when the block is left early.
    missingId: {
      id = R.id.sort_btn;
      FrameLayout sortBtn = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.sort_btn, rootView);
      if (sortBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after sort_btn has
      // already been found.
      return new AppwidgetCheckInViewFeatureListSortBinding((LinearLayout) rootView, sortBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError(("Missing required view with ID: ").concat(missingId));
    return null;
  }

  public static AppwidgetCheckInViewFeatureListSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attachment happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_check_in_view_feature_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
