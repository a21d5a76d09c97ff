/*
 * Binds the appwidget_clock_batman_clock_2 layout to a LinearLayout root and its TextClock
 * clock_time_tv. Either inflate overload builds the views and calls bind. bind yields the binding
 * or, when that id is absent, logs its resource name and yields null.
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

public final class AppwidgetClockBatmanClock2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextClock clockTimeTv;

  private AppwidgetClockBatmanClock2Binding(LinearLayout rootView,
      TextClock clockTimeTv) {
    this.rootView = rootView;
    this.clockTimeTv = clockTimeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBatmanClock2Binding inflate(LayoutInflater inflater) {
    // No parent, so the root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockBatmanClock2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below attaches only on request and
    // needs parent to be non-null then.
    View root = inflater.inflate(R.layout.appwidget_clock_batman_clock_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockBatmanClock2Binding bind(View rootView) {
    int id;
    // The single lookup stores its id first, so the failure path can report R.id.clock_time_tv by
    // name.
    missingId: {
      id = R.id.clock_time_tv;
      TextClock clockTimeTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clockTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of the tree is not a LinearLayout.
      return new AppwidgetClockBatmanClock2Binding((LinearLayout) rootView, clockTimeTv);
    }
    // Null signals failure; there is no exception for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "+(missingId));
    return null;
  }
}
