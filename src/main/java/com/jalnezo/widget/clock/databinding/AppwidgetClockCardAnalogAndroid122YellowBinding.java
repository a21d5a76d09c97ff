/*
 * Gathers the views of an analog clock card layout into one object of typed, final references. A
 * caller either inflates the layout, which hands the new root straight to bind, or passes an
 * existing root to bind directly. bind looks up six required children by id in a fixed order and
 * reuses the root itself as parentLayout. It returns null after logging the first id it cannot
 * find, so every caller must check the result before touching any field.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetClockCardAnalogAndroid122YellowBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind; parentLayout refers to this same object, so the two fields
   * are interchangeable.
   */
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, and only after every looked-up view has been found
   * non-null.
   */
  private AppwidgetClockCardAnalogAndroid122YellowBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout,
      FrameLayout bgLayout, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCardAnalogAndroid122YellowBinding inflate(
      LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122YellowBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters; the manual addView
    // below means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, the caller gets null even though the inflated view may already sit inside
    // parent.
    return bind(root);
  }

  public static AppwidgetClockCardAnalogAndroid122YellowBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.analog_clock;
      // The cast runs before the null check, so a view that exists under this id with another type
      // throws ClassCastException instead of being reported as missing.
      AnalogClock analogClock = (AnalogClock) DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // The root itself becomes parentLayout, so id is left unchanged and no null check applies; a
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Example: a layout without this view passes the first three lookups, id becomes
      // R.id.square, the break skips the rest, and the log names square's resource.
      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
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

      return new AppwidgetClockCardAnalogAndroid122YellowBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error(("Missing required view with ID: ".concat(missingId)));
    // Null rather than an exception marks the failure, and both inflate overloads return it
    // unchanged.
    return null;
  }
}
