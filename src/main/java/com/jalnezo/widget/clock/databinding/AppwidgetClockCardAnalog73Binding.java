/*
 * Binds the appwidget_clock_card_analog_73 layout. Its RelativeLayout root holds an AnalogClock
 * inside its own FrameLayout, an analog_hour TextClock, a bg_layout FrameLayout, a square
 * ImageView and two wgt layouts. inflate inflates the layout and passes the root to bind, which
 * looks up seven children one after another. The binding is constructed only when all seven are
 * present. The first absent child is logged by resource name, and bind returns null without
 * looking further. parentLayout is not a child but the root, cast to RelativeLayout.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockCardAnalog73Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  /**
   * This TextClock sits next to the AnalogClock, and bind requires it. The android12_2_black card
   * binding has no such field.
   */
  public final TextClock analogHour;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), this returns a root with no parent and no
   * container layout params.
   */
  public static AppwidgetClockCardAnalog73Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetClockCardAnalog73Binding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout,
      TextClock analogHour, FrameLayout bgLayout,
      RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.analogHour = analogHour;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  public static AppwidgetClockCardAnalog73Binding bind(View rootView) {

    // id: analog_clock
    AnalogClock analogClock = DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);

    if (analogClock != null) {

      // id: analog_clock_layout
      FrameLayout analogClockLayout = DeviceUtils.findViewByIdRecursive(R.id.analog_clock_layout, rootView);

      if (analogClockLayout != null) {

        // id: analog_hour
        TextClock analogHour = DeviceUtils.findViewByIdRecursive(R.id.analog_hour, rootView);

        if (analogHour != null) {

          // id: bg_layout
          FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);

          if (bgLayout != null) {
            // parentLayout takes the root itself instead of a looked-up child. A root that is not
            // a RelativeLayout throws here, before square is checked.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // id: square
            ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);

            if (square != null) {

              // id: wgt_top_layout
              FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);

              if (wgtTopLayout != null) {

                // id: wgt_view_layout
                RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);

                if (wgtViewLayout != null) {

                  // This is reached only when all seven lookups are non-null. The same root object
                  // fills both rootView and parentLayout.
                  return new AppwidgetClockCardAnalog73Binding((RelativeLayout) rootView, analogClock,
                      analogClockLayout, analogHour, bgLayout, parentLayout, square, wgtTopLayout,
                      wgtViewLayout);
                } else {

                  DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wgt_view_layout)));
                  return null;
                }
              } else {

                DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wgt_top_layout)));
                return null;
              }
            } else {

              // At this point analog_clock, analog_clock_layout, analog_hour and bg_layout were
              // all found, and square is the fifth required id.
              DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.square)));
              return null;
            }
          } else {

            DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bg_layout)));
            return null;
          }
        } else {

          DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.analog_hour)));
          return null;
        }
      } else {

        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.analog_clock_layout)));
        return null;
      }
    } else {
      // analog_clock is checked first, so a root without it fails before any other id is looked
      // up.
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.analog_clock)));
      return null;
    }
  }

  public static AppwidgetClockCardAnalog73Binding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The addView below does the attaching
    // instead, and it needs a non-null container.
    View rootView = inflater.inflate(R.layout.appwidget_clock_card_analog_73, container, false);
    if (attachToParent) {
      container.addView(rootView);
    }
    return bind(rootView);
  }
}
