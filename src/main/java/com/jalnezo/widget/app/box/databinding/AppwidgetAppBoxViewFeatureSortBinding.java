/*
 * Gives typed access to the sort feature layout: a FrameLayout container and a title text. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * returns a binding only when both views exist; otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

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

public final class AppwidgetAppBoxViewFeatureSortBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout appSortLayout;

  public final TextView featureTitleTv;

  /**
   * Private, so bind is the only creator and both views are non-null in every instance.
   */
  private AppwidgetAppBoxViewFeatureSortBinding(LinearLayout rootView,
      FrameLayout appSortLayout, TextView featureTitleTv) {
    this.rootView = rootView;
    this.appSortLayout = appSortLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxViewFeatureSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a parent is only attached below and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureSortBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.app_sort_layout;
      FrameLayout appSortLayout = DeviceUtils.findViewByIdRecursive(R.id.app_sort_layout, rootView);
      if (appSortLayout == null) {
        break missingId;
      }

      // The container is checked first, so if both views are absent the log names app_sort_layout.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AppwidgetAppBoxViewFeatureSortBinding((LinearLayout) rootView, appSortLayout,
          featureTitleTv);
    }
    // Only a break reaches here, so id is the failed lookup's id; its resource name is logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads must check this null.
    return null;
  }
}
