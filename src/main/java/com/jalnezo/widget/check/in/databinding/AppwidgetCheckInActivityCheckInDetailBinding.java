/*
 * Wraps the inflated check-in detail layout, a LinearLayout root holding a GridView and a Toolbar,
 * in one object with typed fields. Both inflate overloads end in bind. If either child is absent,
 * bind returns null instead of a binding, so callers must handle a null result.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInActivityCheckInDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridView calendarList;

  public final Toolbar toolbar;

  private AppwidgetCheckInActivityCheckInDetailBinding(LinearLayout rootView, GridView calendarList, Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarList = calendarList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInActivityCheckInDetailBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never added to one.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCheckInActivityCheckInDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach the root. parent only lets the root's layout params
    // fit it, and the root, not the parent, is what bind receives. When attachToParent is true,
    // parent must be non-null. The root is added before bind runs, so it stays attached even if
    // bind then returns null.
    View root = inflater.inflate(R.layout.appwidget_check_in_activity_check_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCheckInActivityCheckInDetailBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      GridView calendarList = (GridView) DeviceUtils.findViewByIdRecursive(R.id.calendar_list, rootView);
      if (calendarList == null) {
        id = R.id.calendar_list;
        break missingId;
      }

      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new AppwidgetCheckInActivityCheckInDetailBinding((LinearLayout) rootView, calendarList, toolbar);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
