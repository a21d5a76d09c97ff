/*
 * Gives typed access to the appwidget_clock_bikini_bottom_clock_2 layout, which has a LinearLayout
 * root and one clock_time_tv TextClock. inflate inflates the layout and passes its root to bind.
 * bind resolves the child and constructs the binding, or logs the missing id and returns null.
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

public final class AppwidgetClockBikiniBottomClock2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextClock clockTimeTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBikiniBottomClock2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetClockBikiniBottomClock2Binding(LinearLayout rootView,
      TextClock clockTimeTv) {
    this.rootView = rootView;
    this.clockTimeTv = clockTimeTv;
  }

  public static AppwidgetClockBikiniBottomClock2Binding bind(View rootView) {

    // id: clock_time_tv
    TextClock clockTimeTv = DeviceUtils.findViewByIdRecursive(R.id.clock_time_tv, rootView);

    if (clockTimeTv != null) {
      // The cast means a root that is not a LinearLayout throws ClassCastException here, even
      // though the child was found.
      return new AppwidgetClockBikiniBottomClock2Binding((LinearLayout) rootView, clockTimeTv);
    } else {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clock_time_tv)));
      return null;
    }
  }

  public static AppwidgetClockBikiniBottomClock2Binding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // The inflater gets false so that the view is added at most once, by the addView below. That
    // call needs a non-null container whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.appwidget_clock_bikini_bottom_clock_2, container, false);
    if (attachToParent) {
      container.addView(rootView);
    }
    return bind(rootView);
  }
}
