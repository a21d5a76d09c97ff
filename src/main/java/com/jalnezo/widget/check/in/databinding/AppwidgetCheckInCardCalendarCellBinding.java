/*
 * Holds one calendar cell of the check-in card: a FrameLayout root with a background ImageView and
 * a day TextView. inflate feeds the new root straight to bind. bind returns null, logging the
 * missing id, if either child cannot be found, so each caller of inflate or bind must allow for
 * null.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInCardCalendarCellBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView calendarDayBgImg;

  public final TextView calendarDayTv;

  private AppwidgetCheckInCardCalendarCellBinding(FrameLayout rootView, ImageView calendarDayBgImg, TextView calendarDayTv) {
    this.rootView = rootView;
    this.calendarDayBgImg = calendarDayBgImg;
    this.calendarDayTv = calendarDayTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInCardCalendarCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCheckInCardCalendarCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and only then added to parent when asked. This keeps bind
    // working on the cell root. parent must not be null when attachToParent is true. A cell added
    // this way stays in parent even if bind fails.
    View root = inflater.inflate(R.layout.appwidget_check_in_card_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCheckInCardCalendarCellBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      ImageView calendarDayBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.calendar_day_bg_img, rootView);
      if (calendarDayBgImg == null) {
        id = R.id.calendar_day_bg_img;
        break missingId;
      }

      TextView calendarDayTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.calendar_day_tv, rootView);
      if (calendarDayTv == null) {
        id = R.id.calendar_day_tv;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both children
      // were found.
      return new AppwidgetCheckInCardCalendarCellBinding((FrameLayout) rootView, calendarDayBgImg, calendarDayTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
