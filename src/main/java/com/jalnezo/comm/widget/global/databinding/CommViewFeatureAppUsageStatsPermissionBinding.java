/*
 * Gives typed access to a LinearLayout-rooted layout holding one FrameLayout and two TextViews.
 * Callers either call inflate, which creates the view tree from
 * comm_view_feature_app_usage_stats_permission and hands the root to bind, or call bind directly
 * on a view that already exists. bind resolves each child id in a fixed order and builds the
 * object only when every lookup succeeds. On the first missing id it logs that id's resource name
 * and returns null. The fields are final and set once through the private constructor.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureAppUsageStatsPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout entryAppUsageStatsLayout;

  public final TextView featureSubtitleTv;

  public final TextView featureTitleTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no parent-derived layout params and is
   * not added to any view group.
   */
  public static CommViewFeatureAppUsageStatsPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureAppUsageStatsPermissionBinding(LinearLayout rootView,
      FrameLayout entryAppUsageStatsLayout, TextView featureSubtitleTv, TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryAppUsageStatsLayout = entryAppUsageStatsLayout;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  public static CommViewFeatureAppUsageStatsPermissionBinding bind(View view) {
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the id that failed. For
    // example, if feature_subtitle_tv is absent, the log names that resource and feature_title_tv
    // is never searched.
    missingId: {
      id = R.id.entry_app_usage_stats_layout;
      FrameLayout entryAppUsageStatsLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.entry_app_usage_stats_layout, view);
      if (entryAppUsageStatsLayout == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_subtitle_tv, view);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself; any other root type
      // throws ClassCastException here, not a logged miss.
      return new CommViewFeatureAppUsageStatsPermissionBinding((LinearLayout) view,
          entryAppUsageStatsLayout, featureSubtitleTv, featureTitleTv);
    }
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureAppUsageStatsPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_app_usage_stats_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null from bind is returned as is, and by then the root may already have been added to the
    // parent.
    return bind(root);
  }
}
