/*
 * Binds a layout whose LinearLayout root holds two TextViews and a nested LinearLayout. inflate
 * builds the tree and passes the root to bind, which resolves the three children in field order.
 * It builds the binding when all are present and otherwise logs the first missing id and returns
 * null.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsViewFeatureRssSubBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView recommendRssTv;

  public final LinearLayout subLayout;

  private AppwidgetNewsViewFeatureRssSubBinding(LinearLayout rootView, TextView featureTitleTv, TextView recommendRssTv, LinearLayout subLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.recommendRssTv = recommendRssTv;
    this.subLayout = subLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeatureRssSubBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsViewFeatureRssSubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even with a parent; the addView below attaches on request and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_rss_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetNewsViewFeatureRssSubBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      TextView recommendRssTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.recommend_rss_tv, rootView);
      if (recommendRssTv == null) {
        id = R.id.recommend_rss_tv;
        break missingId;
      }

      // Example: if only sub_layout is missing, both text views are found and id becomes
      // R.id.sub_layout, so the constructor below is skipped.
      LinearLayout subLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.sub_layout, rootView);
      if (subLayout == null) {
        id = R.id.sub_layout;
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AppwidgetNewsViewFeatureRssSubBinding((LinearLayout) rootView, featureTitleTv, recommendRssTv, subLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
