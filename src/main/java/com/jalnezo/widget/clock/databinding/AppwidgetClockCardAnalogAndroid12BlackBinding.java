/*
 * Collects the views of a black analog clock card layout into typed, final references. Instances
 * are made in two ways: inflate creates the layout and passes the root to bind, or a caller binds
 * a root it already has. bind looks up six required children by id in a fixed order and reuses the
 * root as parentLayout. When a lookup returns null, bind logs that id and returns null, so callers
 * must test the result.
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

public final class AppwidgetClockCardAnalogAndroid12BlackBinding implements ViewBinding {
  /**
   * The view passed to bind; parentLayout is the same object, typed the same way.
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
   * Private, so bind is the only way to get an instance, and it calls this only after all lookups
   * succeed.
   */
  private AppwidgetClockCardAnalogAndroid12BlackBinding(RelativeLayout rootView,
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

  public static AppwidgetClockCardAnalogAndroid12BlackBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid12BlackBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it shape layout parameters without adding the
    // view; attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null from bind is passed on as is, even when the view has already been added to parent.
    return bind(root);
  }

  public static AppwidgetClockCardAnalogAndroid12BlackBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.analog_clock;
      // A view found under this id but of another class throws ClassCastException at the cast and
      // is never logged as missing.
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

      // No lookup: the root doubles as parentLayout, so id is not updated and a non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Example: if wgt_top_layout were absent, this lookup passes, the next sets id to
      // R.id.wgt_top_layout and breaks, and the log names that resource.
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

      return new AppwidgetClockCardAnalogAndroid12BlackBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Runs only after a break, with id still set to the lookup that failed; getResourceName gives
    // its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error(("Missing required view with ID: ".concat(missingId)));
    // Callers see a missing view as null, not as an exception.
    return null;
  }
}
