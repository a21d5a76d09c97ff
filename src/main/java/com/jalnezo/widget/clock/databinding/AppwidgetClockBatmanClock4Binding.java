/*
 * Binds the appwidget_clock_batman_clock_4 layout to a LinearLayout root and two TextClock fields.
 * inflate produces the tree and passes it to bind. bind resolves clock_time_tv and then
 * clock_week_tv, returning the binding only when both exist. Otherwise it logs the first missing
 * resource name and returns null.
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

public final class AppwidgetClockBatmanClock4Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextClock clockTimeTv;

  public final TextClock clockWeekTv;

  private AppwidgetClockBatmanClock4Binding(LinearLayout rootView,
      TextClock clockTimeTv, TextClock clockWeekTv) {
    this.rootView = rootView;
    this.clockTimeTv = clockTimeTv;
    this.clockWeekTv = clockWeekTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBatmanClock4Binding inflate(LayoutInflater inflater) {
    // Inflates with no parent; the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockBatmanClock4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the explicit addView below decide; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_clock_batman_clock_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockBatmanClock4Binding bind(View rootView) {
    int id;
    // Lookups run in order and stop at the first null; clock_week_tv is checked only after
    // clock_time_tv was found.
    missingId: {
      id = R.id.clock_time_tv;
      TextClock clockTimeTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clockTimeTv == null) {
        break missingId;
      }

      id = R.id.clock_week_tv;
      TextClock clockWeekTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clockWeekTv == null) {
        break missingId;
      }

      // ClassCastException is thrown here when the root is not a LinearLayout, since the root is
      // never looked up.
      return new AppwidgetClockBatmanClock4Binding((LinearLayout) rootView, clockTimeTv,
          clockWeekTv);
    }
    // id names whichever of the two lookups failed; the null return must be handled by the caller.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "+(missingId));
    return null;
  }
}
