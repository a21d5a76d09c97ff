/*
 * Binds the appwidget_clock_batman_clock_1 layout, whose root must be a LinearLayout, to a binding
 * that holds its single TextClock. inflate builds the tree and hands it to bind. bind returns null
 * and logs the resource name when clock_time_tv cannot be found.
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

public final class AppwidgetClockBatmanClock1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextClock clockTimeTv;

  private AppwidgetClockBatmanClock1Binding(LinearLayout rootView,
      TextClock clockTimeTv) {
    this.rootView = rootView;
    this.clockTimeTv = clockTimeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBatmanClock1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockBatmanClock1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from parent; attaching, when requested, is the
    // explicit addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_batman_clock_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockBatmanClock1Binding bind(View rootView) {
    int id;
    // With one lookup, a break here can only mean clock_time_tv is missing, and id holds
    // R.id.clock_time_tv for the log.
    missingId: {
      id = R.id.clock_time_tv;
      TextClock clockTimeTv = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clockTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AppwidgetClockBatmanClock1Binding((LinearLayout) rootView, clockTimeTv);
    }
    // Callers receive null rather than an exception and must check for it.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "+(missingId));
    return null;
  }
}
