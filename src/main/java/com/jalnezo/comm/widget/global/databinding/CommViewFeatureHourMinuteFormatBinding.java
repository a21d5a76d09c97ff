/*
 * Binds a LinearLayout-rooted row made of a TableLayout and two TextViews, a title and
 * timeFormatTableTv. Callers obtain an instance through inflate, which may add the new root to a
 * parent, or by passing an existing root to bind. bind checks the children in a fixed order,
 * clock_table_layout, feature_title_tv, then time_format_table_tv. It stops at the first one that
 * is absent, logs its name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureHourMinuteFormatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TableLayout clockTableLayout;

  public final TextView featureTitleTv;

  public final TextView timeFormatTableTv;

  private CommViewFeatureHourMinuteFormatBinding(LinearLayout rootView,
      TableLayout clockTableLayout, TextView featureTitleTv,
      TextView timeFormatTableTv) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
    this.featureTitleTv = featureTitleTv;
    this.timeFormatTableTv = timeFormatTableTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHourMinuteFormatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureHourMinuteFormatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout params.
    // Attaching is controlled by the flag, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_hour_minute_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHourMinuteFormatBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup. After a break it identifies the failing view, e.g. a
      // missing feature_title_tv leaves id equal to R.id.feature_title_tv.
      id = R.id.clock_table_layout;
      // A null result takes the missing-ID path, but a view of another type under this ID makes
      // the cast throw.
      TableLayout clockTableLayout = (TableLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clockTableLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.time_format_table_tv;
      TextView timeFormatTableTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeFormatTableTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root type throws here after all
      // children were found.
      return new CommViewFeatureHourMinuteFormatBinding((LinearLayout) rootView, clockTableLayout,
          featureTitleTv, timeFormatTableTv);
    }
    // Only the first missing ID is reported, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
