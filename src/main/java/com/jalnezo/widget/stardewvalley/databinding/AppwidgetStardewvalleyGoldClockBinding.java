/*
 * Binds the gold clock widget layout's views to typed fields: four align images around an analog
 * clock, plus the shape image and the container layouts. inflate always inflates without attaching
 * and then calls bind. bind resolves each required child by ID in turn and returns null after
 * reporting the first ID it cannot find. parentLayout and the private root field hold the same
 * RelativeLayout.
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

/**
 * Every public field is final and set once in the private constructor, which only bind calls.
 */
public final class AppwidgetStardewvalleyGoldClockBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alignBottom;

  @NonNull
  public final ImageView alignEnd;

  @NonNull
  public final ImageView alignStart;

  @NonNull
  public final ImageView alignTop;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final RelativeLayout analogClockLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetStardewvalleyGoldClockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alignBottom, @NonNull ImageView alignEnd, @NonNull ImageView alignStart,
      @NonNull ImageView alignTop, @NonNull AnalogClock analogClock,
      @NonNull RelativeLayout analogClockLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView shape, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.alignBottom = alignBottom;
    this.alignEnd = alignEnd;
    this.alignStart = alignStart;
    this.alignTop = alignTop;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent.
   */
  @NonNull
  public static AppwidgetStardewvalleyGoldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyGoldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked. When attachToParent is true the view
    // is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_gold_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyGoldClockBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup records its ID in id first, so a break leaves id pointing at
    // the missing view. Lookups run in the order align_bottom, align_end, align_start, align_top,
    // analog_clock, analog_clock_layout, shape, wgt_top_layout, wgt_view_layout, and only the
    // first miss is reported.
    missingId: {
      id = R.id.align_bottom;
      // The cast assumes the found view has the expected class. An ID bound to another widget type
      // throws instead of breaking out.
      ImageView alignBottom = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.align_bottom, rootView);
      if (alignBottom == null) {
        break missingId;
      }

      id = R.id.align_end;
      ImageView alignEnd = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.align_end, rootView);
      if (alignEnd == null) {
        break missingId;
      }

      id = R.id.align_start;
      ImageView alignStart = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.align_start, rootView);
      if (alignStart == null) {
        break missingId;
      }

      id = R.id.align_top;
      ImageView alignTop = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.align_top, rootView);
      if (alignTop == null) {
        break missingId;
      }

      id = R.id.analog_clock;
      AnalogClock analogClock = (AnalogClock) DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      RelativeLayout analogClockLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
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

      // Reached only when all nine lookups succeed. The root is cast to RelativeLayout and
      // supplied as both rootView and parentLayout.
      return new AppwidgetStardewvalleyGoldClockBinding((RelativeLayout) rootView, alignBottom,
          alignEnd, alignStart, alignTop, analogClock, analogClockLayout, (RelativeLayout) rootView,
          shape, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the recorded ID into its resource name for the report, and the method
    // then returns null.
    DebugLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
