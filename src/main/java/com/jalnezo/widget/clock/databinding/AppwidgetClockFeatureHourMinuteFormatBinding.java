/*
 * Binds the appwidget_clock_feature_hour_minute_format layout, exposing its TableLayout and title
 * TextView beside the LinearLayout root. inflate passes the new root to bind, which returns null
 * after logging the first ID it cannot find, and otherwise returns a binding with both fields set.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockFeatureHourMinuteFormatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TableLayout clockTableLayout;

  public final TextView featureTitleTv;

  private AppwidgetClockFeatureHourMinuteFormatBinding(LinearLayout rootView,
      TableLayout clockTableLayout, TextView featureTitleTv) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockFeatureHourMinuteFormatBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockFeatureHourMinuteFormatBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind receives the layout root rather than parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_clock_feature_hour_minute_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockFeatureHourMinuteFormatBinding bind(View rootView) {
    int id;
    // clock_table_layout is checked first, so when both views are absent only its ID is logged.
    missingId: {
      id = R.id.clock_table_layout;
      TableLayout clockTableLayout = DeviceUtils.findViewByIdRecursive(R.id.clock_table_layout, rootView);
      if (clockTableLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than yielding
      // null.
      return new AppwidgetClockFeatureHourMinuteFormatBinding((LinearLayout) rootView,
          clockTableLayout, featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
