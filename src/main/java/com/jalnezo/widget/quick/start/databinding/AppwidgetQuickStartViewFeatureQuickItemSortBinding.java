/*
 * Wraps an inflated layout with a LinearLayout root and holds its title text view and frame
 * container. Both inflate overloads end in bind, which looks up each child by ID and returns null
 * instead of a binding when one is absent.
 */
package com.jalnezo.widget.quick.start.databinding;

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

public final class AppwidgetQuickStartViewFeatureQuickItemSortBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final FrameLayout itemSortLayout;

  private AppwidgetQuickStartViewFeatureQuickItemSortBinding(LinearLayout rootView,
      TextView featureTitleTv, FrameLayout itemSortLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.itemSortLayout = itemSortLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding bind(View rootView) {
    // Set before each lookup so that a failed lookup names the view that was missing; if the title
    // is found but item_sort_layout is not, the log names item_sort_layout.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.item_sort_layout;
      FrameLayout itemSortLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.item_sort_layout,rootView);
      if (itemSortLayout == null) {
        break missingId;
      }

      return new AppwidgetQuickStartViewFeatureQuickItemSortBinding((LinearLayout) rootView,
          featureTitleTv, itemSortLayout);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Null signals a missing view, so callers of bind and of both inflate overloads must check the
    // result.
    return null;
  }

  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetQuickStartViewFeatureQuickItemSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it must be non-null when
    // attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.appwidget_quick_start_view_feature_quick_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
