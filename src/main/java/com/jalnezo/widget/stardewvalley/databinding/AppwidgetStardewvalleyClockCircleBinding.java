/*
 * Binds the views of the circular clock widget layout to typed fields. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up each required child by ID in a
 * fixed order and either returns a populated binding or reports the first missing ID and returns
 * null. The root view is also exposed as parentLayout, so both fields refer to one object.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetStardewvalleyClockCircleBinding implements ViewBinding {
  /**
   * This is the same object as parentLayout; bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final RelativeLayout analogClockLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView junimo;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetStardewvalleyClockCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull RelativeLayout analogClockLayout,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView junimo,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView shape,
      @NonNull FrameLayout topLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bottomLayout = bottomLayout;
    this.junimo = junimo;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.topLayout = topLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and then added by hand when asked. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_clock_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was not found. Only the first miss in this order is reported; for example, a layout
    // lacking both shape and top_layout reports shape.
    missingId: {
      id = R.id.analog_clock;
      // The lookup result is cast straight to the expected widget class. A view with the right ID
      // but another type throws ClassCastException rather than being reported.
      AnalogClock analogClock = (AnalogClock) DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      RelativeLayout analogClockLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bottom_layout, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.junimo;
      ImageView junimo = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.junimo, rootView);
      if (junimo == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.top_layout, rootView);
      if (topLayout == null) {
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

      // The root must be a RelativeLayout. It is passed twice, as rootView and as parentLayout.
      return new AppwidgetStardewvalleyClockCircleBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bottomLayout, junimo, (RelativeLayout) rootView, shape, topLayout,
          wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break: the ID's resource name is reported, and callers receive null
    // instead of a binding.
    DebugLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
