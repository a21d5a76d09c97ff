/*
 * Gives typed access to the views of the appwidget_calendar_2x2 layout, including a nested binding
 * for the sub-layout with id item1. The inflate overloads create the tree and pass its root to
 * bind, which resolves each child by id in a fixed order. For item1, bind finds the include's root
 * view and hands it to the nested class, which binds that view's own children. A missing id makes
 * bind log that id's resource name and return null instead of a binding.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetCalendar2x2Binding implements ViewBinding {
  /**
   * Same object as parentLayout; both come from the root passed to bind.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final RelativeLayout clickLayout;

  public final FrameLayout container;

  public final TextClock dayOfMonth;

  /**
   * A binding for a sub-layout rather than a single view; bind gets it by passing the view found
   * under item1 to the nested class's own bind.
   */
  public final AppwidgetCalendar2x2Item3Binding item1;

  public final TextView month;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextClock week;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Private so instances come only from bind, after the null checks on each looked-up view.
   */
  private AppwidgetCalendar2x2Binding(RelativeLayout rootView,
      FrameLayout bgLayout, RelativeLayout clickLayout,
      FrameLayout container, TextClock dayOfMonth,
      AppwidgetCalendar2x2Item3Binding item1, TextView month,
      RelativeLayout parentLayout, ImageView square, TextClock week,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clickLayout = clickLayout;
    this.container = container;
    this.dayOfMonth = dayOfMonth;
    this.item1 = item1;
    this.month = month;
    this.parentLayout = parentLayout;
    this.square = square;
    this.week = week;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Binding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar2x2Binding bind(View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the first id not found; e.g. a
    // missing container leaves id as R.id.container once bg_layout and click_layout have been
    // found.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.click_layout;
      RelativeLayout clickLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextClock dayOfMonth = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.item1;
      // Only the include's root view is checked here; its children are resolved inside the nested
      // bind on the next line.
      View item1Binding = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (item1Binding == null) {
        break missingId;
      }
      AppwidgetCalendar2x2Item3Binding item1 = AppwidgetCalendar2x2Item3Binding.bind(item1Binding);

      id = R.id.month;
      TextView month = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (month == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so the layout's root must be a RelativeLayout or this
      // cast throws.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week;
      TextClock week = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (week == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetCalendar2x2Binding((RelativeLayout) rootView, bgLayout, clickLayout,
          container, dayOfMonth, item1, month, parentLayout, square, week, wgtTopLayout,
          wgtViewLayout);
    }
    // Reached only via a break; the resource name of the failing id goes to the log, and null is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
