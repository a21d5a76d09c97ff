/*
 * Binds the appwidget_clock_flip_feature_style layout, whose only required child is a Switch under
 * a LinearLayout root; bind returns null and logs the ID if that Switch is absent.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockFlipFeatureStyleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Switch cbFlipClockStyle;

  private AppwidgetClockFlipFeatureStyleBinding(LinearLayout rootView,
      Switch cbFlipClockStyle) {
    this.rootView = rootView;
    this.cbFlipClockStyle = cbFlipClockStyle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockFlipFeatureStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockFlipFeatureStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, must reach bind, so attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_flip_feature_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockFlipFeatureStyleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cb_flip_clock_style;
      Switch cbFlipClockStyle = DeviceUtils.findViewByIdRecursive(R.id.cb_flip_clock_style, rootView);
      if (cbFlipClockStyle == null) {
        break missingId;
      }

      // The cast to LinearLayout is not guarded: a root of another type throws instead of
      // returning null.
      return new AppwidgetClockFlipFeatureStyleBinding((LinearLayout) rootView, cbFlipClockStyle);
    }
    // Reached only when the Switch lookup failed, since id is set to nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
