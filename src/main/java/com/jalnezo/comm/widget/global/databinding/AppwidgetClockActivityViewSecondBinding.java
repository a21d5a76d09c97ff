/*
 * Gives typed access to the appwidget_clock_activity_view_second tree. The tree holds three
 * FlipClockView fields (flipClockHour, flipClockMinute, image3) and four ImageViews (shape through
 * shape3). It follows the same pattern as the minute layout binding, with one more clock view and
 * one more shape. inflate creates the tree and hands its root to bind. bind checks the seven
 * children in a fixed order and returns a binding only if all are found; at the first gap it logs
 * that view's resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class AppwidgetClockActivityViewSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlipClockView flipClockHour;

  @NonNull
  public final FlipClockView flipClockMinute;

  /**
   * Typed and cast as FlipClockView, so the view with ID image3 must be one, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FlipClockView image3;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView shape1;

  @NonNull
  public final ImageView shape2;

  @NonNull
  public final ImageView shape3;

  private AppwidgetClockActivityViewSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull FlipClockView flipClockHour, @NonNull FlipClockView flipClockMinute,
      @NonNull FlipClockView image3, @NonNull ImageView shape, @NonNull ImageView shape1,
      @NonNull ImageView shape2, @NonNull ImageView shape3) {
    this.rootView = rootView;
    this.flipClockHour = flipClockHour;
    this.flipClockMinute = flipClockMinute;
    this.image3 = image3;
    this.shape = shape;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.shape3 = shape3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityViewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent just to create layout params. Attachment is done manually
    // afterwards so bind is handed the inflated root.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_view_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityViewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockActivityViewSecondBinding bind(@NonNull View rootView) {
    // Each nested step sets id before its lookup. If the first four views are found but shape1 is
    // missing, id is R.id.shape1 and the log names it. shape2 and shape3 are then never looked up.
    int id = R.id.flipClockHour;
    FlipClockView flipClockHour = (FlipClockView) DeviceUtils.findViewByIdRecursive(R.id.flipClockHour, rootView);
    if (flipClockHour != null) {
      id = R.id.flipClockMinute;
      FlipClockView flipClockMinute = (FlipClockView) DeviceUtils.findViewByIdRecursive(R.id.flipClockMinute, rootView);
      if (flipClockMinute != null) {
        id = R.id.image3;
        FlipClockView image3 = (FlipClockView) DeviceUtils.findViewByIdRecursive(R.id.image3, rootView);
        if (image3 != null) {
          id = R.id.shape;
          ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
          if (shape != null) {
            id = R.id.shape1;
            ImageView shape1 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape1, rootView);
            if (shape1 != null) {
              id = R.id.shape2;
              ImageView shape2 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape2, rootView);
              if (shape2 != null) {
                id = R.id.shape3;
                ImageView shape3 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape3, rootView);
                if (shape3 != null) {
                  // The root is cast to RelativeLayout, and a root of another type throws
                  // ClassCastException.
                  return new AppwidgetClockActivityViewSecondBinding((RelativeLayout) rootView, flipClockHour,
                      flipClockMinute, image3, shape, shape1, shape2, shape3);
                }
              }
            }
          }
        }
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
