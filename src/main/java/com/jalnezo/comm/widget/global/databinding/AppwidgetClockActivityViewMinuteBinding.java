/*
 * Gives typed access to the appwidget_clock_activity_view_minute tree: two FlipClockView fields,
 * flipClockHour and flipClockMinute, and three ImageViews named shape, shape1 and shape2. inflate
 * creates the tree and passes its root to bind. bind looks up the five children one after another,
 * nesting each check inside the previous one. It builds the binding only when every lookup returns
 * a view; on the first failure it logs that view's resource name and returns null.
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
public final class AppwidgetClockActivityViewMinuteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlipClockView flipClockHour;

  @NonNull
  public final FlipClockView flipClockMinute;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView shape1;

  @NonNull
  public final ImageView shape2;

  private AppwidgetClockActivityViewMinuteBinding(@NonNull RelativeLayout rootView,
      @NonNull FlipClockView flipClockHour, @NonNull FlipClockView flipClockMinute,
      @NonNull ImageView shape, @NonNull ImageView shape1, @NonNull ImageView shape2) {
    this.rootView = rootView;
    this.flipClockHour = flipClockHour;
    this.flipClockMinute = flipClockMinute;
    this.shape = shape;
    this.shape1 = shape1;
    this.shape2 = shape2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityViewMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. Attaching happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_view_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityViewMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockActivityViewMinuteBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the log names the view that stopped the chain. For
    // example, with both clocks and shape found but shape1 absent, id is R.id.shape1 and shape2 is
    // never searched for.
    int id = R.id.flipClockHour;
    FlipClockView flipClockHour = (FlipClockView) DeviceUtils.findViewByIdRecursive(R.id.flipClockHour, rootView);
    if (flipClockHour != null) {
      id = R.id.flipClockMinute;
      FlipClockView flipClockMinute = (FlipClockView) DeviceUtils.findViewByIdRecursive(R.id.flipClockMinute, rootView);
      if (flipClockMinute != null) {
        id = R.id.shape;
        ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
        if (shape != null) {
          id = R.id.shape1;
          ImageView shape1 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape1, rootView);
          if (shape1 != null) {
            id = R.id.shape2;
            ImageView shape2 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape2, rootView);
            if (shape2 != null) {
              // The root is cast to RelativeLayout, throwing ClassCastException for any other root
              // type.
              return new AppwidgetClockActivityViewMinuteBinding((RelativeLayout) rootView, flipClockHour,
                  flipClockMinute, shape, shape1, shape2);
            }
          }
        }
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
