/*
 * Binds the appwidget_clock_view_feature_pre_style layout to fields for its root LinearLayout, a
 * TableLayout and two TextViews. Each inflate overload builds the tree and calls bind. bind looks
 * up the table, then the title, then the time-format text, and builds the binding only when all
 * three are found. On the first missing view it logs that view's resource name and returns null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockViewFeaturePreStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout clockTableLayout;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView timeFormatTableTv;

  private AppwidgetClockViewFeaturePreStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout clockTableLayout, @NonNull TextView featureTitleTv,
      @NonNull TextView timeFormatTableTv) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
    this.featureTitleTv = featureTitleTv;
    this.timeFormatTableTv = timeFormatTableTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockViewFeaturePreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockViewFeaturePreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, while addView below does the attach. A null parent
    // with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_pre_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockViewFeaturePreStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each found view falls through to the next lookup, and a null breaks to the logging code
    // after the block.
    missingId: {
      // Setting id before every lookup keeps it pointing at the failed one. For example, a missing
      // time_format_table_tv leaves id at R.id.time_format_table_tv after the table and title were
      // found.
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

      id = R.id.time_format_table_tv;
      TextView timeFormatTableTv = DeviceUtils.findViewByIdRecursive(R.id.time_format_table_tv, rootView);
      if (timeFormatTableTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups. A root of another type throws
      // ClassCastException instead of being logged.
      return new AppwidgetClockViewFeaturePreStyleBinding((LinearLayout) rootView, clockTableLayout,
          featureTitleTv, timeFormatTableTv);
    }
    // Entered only through a break. Callers get null, not an exception, and must check for it.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
