/*
 * Binds the comm_view_feature_network_stats_style tree, a title TextView and a style LinearLayout
 * under a LinearLayout root. inflate builds the tree, attaches it only when asked, and passes it
 * to bind. bind finds both children and either constructs the binding or returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureNetworkStatsStyleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final LinearLayout styleLayout;

  private CommViewFeatureNetworkStatsStyleBinding(LinearLayout rootView, TextView featureTitleTv, LinearLayout styleLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleLayout = styleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureNetworkStatsStyleBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureNetworkStatsStyleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // addView runs before bind, so on request the root is attached even when bind then returns
    // null.
    View root = inflater.inflate(R.layout.comm_view_feature_network_stats_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeatureNetworkStatsStyleBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Runs only once the title was found. A layout lacking both children therefore reports
      // feature_title_tv alone.
      LinearLayout styleLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.style_layout, rootView);
      if (styleLayout == null) {
        id = R.id.style_layout;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // here.
      return new CommViewFeatureNetworkStatsStyleBinding((LinearLayout) rootView, featureTitleTv, styleLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
