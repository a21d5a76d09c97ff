/*
 * Binds a LinearLayout-rooted row with a TableLayout, a title TextView and timeFormatTableTv, the
 * same child IDs as CommViewFeatureHourMinuteFormatBinding but inflated from a separate layout
 * resource. The inflate overloads create the view, optionally add it to a parent and pass the root
 * to bind. bind requires all three children: it returns a populated binding, or logs the first
 * missing ID and returns null.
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

public final class CommViewFeatureHourMinuteSecondFormatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TableLayout clockTableLayout;

  public final TextView featureTitleTv;

  public final TextView timeFormatTableTv;

  private CommViewFeatureHourMinuteSecondFormatBinding(LinearLayout rootView,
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

  public static CommViewFeatureHourMinuteSecondFormatBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureHourMinuteSecondFormatBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching. A
    // true attachToParent flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.comm_view_feature_hour_minute_second_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHourMinuteSecondFormatBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which ID is reported. With clock_table_layout and
      // time_format_table_tv both missing, only clock_table_layout appears in the log.
      id = R.id.clock_table_layout;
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

      // The constructor runs only after every lookup has returned a view, so none of the public
      // fields is ever null. The root must be a LinearLayout for the cast to succeed.
      return new CommViewFeatureHourMinuteSecondFormatBinding((LinearLayout) rootView,
          clockTableLayout, featureTitleTv, timeFormatTableTv);
    }
    // id holds the ID of the lookup that broke out of the block, and getResourceName throws if
    // that ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Returned only if DebugLog.error comes back instead of ending the call.
    return null;
  }
}
