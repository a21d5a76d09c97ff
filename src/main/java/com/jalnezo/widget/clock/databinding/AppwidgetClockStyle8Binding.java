/*
 * Gives typed access to the views of the appwidget_clock_style_8 layout, which holds three
 * TextClock views and an analog clock inside its own FrameLayout. The inflate overloads create the
 * layout and hand its root to bind. bind looks up each required id in order and builds the binding
 * only when all are present. On the first missing id it logs that id's resource name and returns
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
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockStyle8Binding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns; bind obtains it by casting its
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final FrameLayout analogClockLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextClock dETc;

  @NonNull
  public final TextClock hTc;

  @NonNull
  public final TextClock mTc;

  /**
   * Holds the root view itself, assigned in bind without a lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockStyle8Binding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull FrameLayout analogClockLayout,
      @NonNull FrameLayout bgLayout, @NonNull TextClock dETc, @NonNull TextClock hTc,
      @NonNull TextClock mTc, @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.dETc = dETc;
    this.hTc = hTc;
    this.mTc = mTc;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockStyle8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and then calls addView when attachToParent is true. A null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static AppwidgetClockStyle8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_style_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind's null is what this returns.
    return bind(root);
  }

  @Nullable
  public static AppwidgetClockStyle8Binding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so a failed lookup leaves it naming the missing view.
    int id;
    // A break from any null check lands on the logging code below; falling through every check
    // reaches the return inside.
    missingId: {
      id = R.id.analog_clock;
      // The cast runs only on a found view; a view of another type under this id throws
      // ClassCastException instead of being reported missing.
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

      id = R.id.d_e_tc;
      TextClock dETc = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.d_e_tc, rootView);
      if (dETc == null) {
        break missingId;
      }

      id = R.id.h_tc;
      TextClock hTc = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.h_tc, rootView);
      if (hTc == null) {
        break missingId;
      }

      id = R.id.m_tc;
      TextClock mTc = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.m_tc, rootView);
      if (mTc == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      return new AppwidgetClockStyle8Binding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, dETc, hTc, mTc, parentLayout, square, wgtTopLayout,
          wgtViewLayout);
    }
    // Example: if analog_clock, analog_clock_layout, bg_layout and d_e_tc are found but h_tc is
    // not, id holds R.id.h_tc, so that name is logged and m_tc is never looked up.
    DebugLog.log("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
