/*
 * Binds the calendar permission feature layout: a LinearLayout root holding a FrameLayout
 * permission entry plus subtitle and title TextViews. inflate builds the views and hands the root
 * to bind, which looks up the three children and returns a holder with them as public final
 * fields, or null after logging when one is absent.
 */
package com.jalnezo.widget.calendar.databinding;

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

public final class AppwidgetCalendarFeatureCalendarPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout entryPermission;

  public final TextView featureSubtitleTv;

  public final TextView featureTitleTv;

  /**
   * Reached only from bind once all three lookups found their view.
   */
  private AppwidgetCalendarFeatureCalendarPermissionBinding(LinearLayout rootView, FrameLayout entryPermission, TextView featureSubtitleTv, TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryPermission = entryPermission;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendarFeatureCalendarPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarFeatureCalendarPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done below, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_calendar_feature_calendar_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCalendarFeatureCalendarPermissionBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Order decides which id is reported: a layout lacking both text views logs
    // feature_subtitle_tv, since that lookup runs before the title's, and the title is never
    // looked up.
    missingId: {
      FrameLayout entryPermission = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.entry_permission, rootView);
      if (entryPermission == null) {
        id = R.id.entry_permission;
        break missingId;
      }

      TextView featureSubtitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_subtitle_tv, rootView);
      if (featureSubtitleTv == null) {
        id = R.id.feature_subtitle_tv;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AppwidgetCalendarFeatureCalendarPermissionBinding((LinearLayout) rootView, entryPermission, featureSubtitleTv, featureTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
