/*
 * Binds the views of the appwidget_clock_feature_analog_1111_style layout: a RadioGroup, two
 * RadioButtons and a title TextView under a LinearLayout root. inflate turns the layout into views
 * and passes the root to bind, which either returns a binding whose fields are all set or logs the
 * first missing ID and returns null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockFeatureAnalog1111StyleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup clockStyle1111;

  public final RadioButton clockStyle1111HideRb;

  public final RadioButton clockStyle1111ShowRb;

  public final TextView normalBooleanTitle;

  private AppwidgetClockFeatureAnalog1111StyleBinding(LinearLayout rootView,
      RadioGroup clockStyle1111, RadioButton clockStyle1111HideRb,
      RadioButton clockStyle1111ShowRb, TextView normalBooleanTitle) {
    this.rootView = rootView;
    this.clockStyle1111 = clockStyle1111;
    this.clockStyle1111HideRb = clockStyle1111HideRb;
    this.clockStyle1111ShowRb = clockStyle1111ShowRb;
    this.normalBooleanTitle = normalBooleanTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockFeatureAnalog1111StyleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockFeatureAnalog1111StyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects;
    // attaching happens just below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_feature_analog_1111_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockFeatureAnalog1111StyleBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the logging code, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.clock_style_1111;
      RadioGroup clockStyle1111 = DeviceUtils.findViewByIdRecursive(R.id.clock_style_1111, rootView);
      if (clockStyle1111 == null) {
        break missingId;
      }

      id = R.id.clock_style_1111_hide_rb;
      RadioButton clockStyle1111HideRb = DeviceUtils.findViewByIdRecursive(R.id.clock_style_1111_hide_rb, rootView);
      if (clockStyle1111HideRb == null) {
        break missingId;
      }

      id = R.id.clock_style_1111_show_rb;
      RadioButton clockStyle1111ShowRb = DeviceUtils.findViewByIdRecursive(R.id.clock_style_1111_show_rb, rootView);
      if (clockStyle1111ShowRb == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of taking the null-returning path.
      return new AppwidgetClockFeatureAnalog1111StyleBinding((LinearLayout) rootView, clockStyle1111,
          clockStyle1111HideRb, clockStyle1111ShowRb, normalBooleanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
