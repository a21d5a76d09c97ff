/*
 * Binds the appwidget_clock_card_analog_android12_2_black layout. Its RelativeLayout root holds an
 * AnalogClock and its FrameLayout, a bg_layout FrameLayout, a square ImageView and two wgt
 * layouts. inflate inflates the layout and hands the root to bind, which resolves six children in
 * sequence and builds the binding only when every one is found. It matches the analog_73 binding
 * without the analog_hour TextClock. A missing child is logged by resource name and bind returns
 * null.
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

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockCardAnalogAndroid122BlackBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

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
   * This delegates with a null container and no attach, so the returned root has no parent.
   */
  public static AppwidgetClockCardAnalogAndroid122BlackBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetClockCardAnalogAndroid122BlackBinding(RelativeLayout rootView,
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

  public static AppwidgetClockCardAnalogAndroid122BlackBinding bind(View rootView) {

    // id: analog_clock
    AnalogClock analogClock = DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);

    if (analogClock != null) {

      // id: analog_clock_layout
      FrameLayout analogClockLayout = DeviceUtils.findViewByIdRecursive(R.id.analog_clock_layout, rootView);

      if (analogClockLayout != null) {

        // id: bg_layout
        FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);

        if (bgLayout != null) {
          // The root doubles as parentLayout. There is no lookup, only a cast that throws if the
          // root is not a RelativeLayout.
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

                // All six lookups succeeded, and rootView fills both the root and the parentLayout
                // arguments.
                return new AppwidgetClockCardAnalogAndroid122BlackBinding((RelativeLayout) rootView,
                    analogClock, analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout,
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

            // For example, with analog_clock, analog_clock_layout and bg_layout present but square
            // absent, this logs square and never looks up wgt_top_layout or wgt_view_layout.
            DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.square)));
            return null;
          }
        } else {

          DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bg_layout)));
          return null;
        }
      } else {

        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.analog_clock_layout)));
        return null;
      }
    } else {
      // This is the first check in the chain, so without analog_clock nothing else is resolved.
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.analog_clock)));
      return null;
    }
  }

  public static AppwidgetClockCardAnalogAndroid122BlackBinding inflate(
      LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
    // The container, if any, only shapes layout params. Attaching happens through the addView
    // below, which requires a non-null container when attachToParent is true.
    View rootView = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_black, container, false);
    if (attachToParent) {
      container.addView(rootView);
    }
    return bind(rootView);
  }
}
