/*
 * Collects the views of a digital clock card layout, with time, date and week TextClocks, into
 * typed, final references. inflate creates the layout and passes the root to bind; callers with an
 * existing root call bind directly. bind resolves eight required children by id in a fixed order
 * and uses the root itself as parentLayout. On the first lookup that returns null it logs that id
 * and returns null, so the result must be checked before any field is read.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetClockCardBinding implements ViewBinding {
  /**
   * The view given to bind; parentLayout is the same object, so both share one RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextClock clockTv;

  public final LinearLayout dateAreaLayout;

  public final TextClock dateTv;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextClock weekTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private AppwidgetClockCardBinding(RelativeLayout rootView,
      FrameLayout bgLayout, TextClock clockTv,
      LinearLayout dateAreaLayout, TextClock dateTv,
      RelativeLayout parentLayout, ImageView square, TextClock weekTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clockTv = clockTv;
    this.dateAreaLayout = dateAreaLayout;
    this.dateTv = dateTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCardBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides layout parameters; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // On a failed bind the caller gets null, even if the view was already added to parent.
    return bind(root);
  }

  public static AppwidgetClockCardBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      // Each result is cast before it is checked, so a view of the wrong class under this id
      // throws ClassCastException instead of taking the missing-view path.
      TextClock clockTv = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.clock_tv, rootView);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.date_area_layout;
      LinearLayout dateAreaLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.date_area_layout, rootView);
      if (dateAreaLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextClock dateTv = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.date_tv, rootView);
      if (dateTv == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is not changed here; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Lookups run in the order listed, so only the first missing view is reported even when
      // several are absent.
      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week_tv;
      // Example: if week_tv is absent, the five lookups before it succeed, id becomes
      // R.id.week_tv, the break skips wgt_top_layout and wgt_view_layout, and the log names
      // week_tv's resource.
      TextClock weekTv = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.week_tv, rootView);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetClockCardBinding((RelativeLayout) rootView, bgLayout, clockTv,
          dateAreaLayout, dateTv, parentLayout, square, weekTv, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error(("Missing required view with ID: ".concat(missingId)));
    // The missing view is reported through the log and a null result, never an exception.
    return null;
  }
}
