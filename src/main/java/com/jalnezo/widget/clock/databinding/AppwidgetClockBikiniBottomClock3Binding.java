/*
 * Holds typed references to the LinearLayout root of the appwidget_clock_bikini_bottom_clock_3
 * layout and to its two TextClock children, clock_time_tv and clock_week_tv. The inflate methods
 * inflate the layout and call bind, which looks the children up one at a time. The binding is
 * constructed only when both children are found. Otherwise bind logs the first missing id and
 * returns null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockBikiniBottomClock3Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextClock clockTimeTv;

  public final TextClock clockWeekTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBikiniBottomClock3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetClockBikiniBottomClock3Binding(LinearLayout rootView,
      TextClock clockTimeTv, TextClock clockWeekTv) {
    this.rootView = rootView;
    this.clockTimeTv = clockTimeTv;
    this.clockWeekTv = clockWeekTv;
  }

  public static AppwidgetClockBikiniBottomClock3Binding bind(View rootView) {

    // id: clock_time_tv
    TextClock clockTimeTv = DeviceUtils.findViewByIdRecursive(R.id.clock_time_tv, rootView);

    if (clockTimeTv != null) {

      // id: clock_week_tv
      TextClock clockWeekTv = DeviceUtils.findViewByIdRecursive(R.id.clock_week_tv, rootView);

      if (clockWeekTv != null) {

        return new AppwidgetClockBikiniBottomClock3Binding((LinearLayout) rootView, clockTimeTv, clockWeekTv);
      } else {

        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clock_week_tv)));
        return null;
      }
    } else {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clock_time_tv)));
      return null;
    }
  }

  public static AppwidgetClockBikiniBottomClock3Binding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // The inflater is called with false, so the view is attached only by the addView below and
    // only when the caller asks for it.
    View rootView = inflater.inflate(R.layout.appwidget_clock_bikini_bottom_clock_3, container, false);
    if (attachToParent) {
      container.addView(rootView);
    }
    return bind(rootView);
  }
}
