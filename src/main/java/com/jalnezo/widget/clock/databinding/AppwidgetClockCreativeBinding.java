/*
 * Gives typed access to the thirteen public view fields of the appwidget_clock_creative layout,
 * with the RelativeLayout root also returned by getRoot. inflate creates the tree and hands its
 * root to bind, and bind finds each child by ID in a fixed order, building the binding only when
 * none is missing. If a lookup fails, bind logs the resource name of that ID and returns null, so
 * a null result means the layout and this class disagree.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockCreativeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextClock date;

  public final TextClock hour;

  public final TextClock minute;

  public final RelativeLayout parentLayout;

  public final ImageView pointBottom;

  public final ImageView pointDash;

  public final ImageView pointTop;

  public final ImageView shape;

  public final LinearLayout timeWrap;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final LinearLayout wrapPoint;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * looked-up argument for null.
   */
  private AppwidgetClockCreativeBinding(RelativeLayout rootView,
      FrameLayout bgLayout, TextClock date, TextClock hour,
      TextClock minute, RelativeLayout parentLayout,
      ImageView pointBottom, ImageView pointDash, ImageView pointTop,
      ImageView shape, LinearLayout timeWrap, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout, LinearLayout wrapPoint) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
    this.parentLayout = parentLayout;
    this.pointBottom = pointBottom;
    this.pointDash = pointDash;
    this.pointTop = pointTop;
    this.shape = shape;
    this.timeWrap = timeWrap;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.wrapPoint = wrapPoint;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCreativeBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCreativeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the returned view is the layout root, not
    // parent; the addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_creative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockCreativeBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so at most one missing ID is reported
    // per call; for example, a layout without hour logs id/hour and never looks for minute or the
    // point views.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextClock date = DeviceUtils.findViewByIdRecursive(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      TextClock hour = DeviceUtils.findViewByIdRecursive(R.id.hour, rootView);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextClock minute = DeviceUtils.findViewByIdRecursive(R.id.minute, rootView);
      if (minute == null) {
        break missingId;
      }

      // The root view doubles as the parent layout
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.point_bottom;
      ImageView pointBottom = DeviceUtils.findViewByIdRecursive(R.id.point_bottom, rootView);
      if (pointBottom == null) {
        break missingId;
      }

      id = R.id.point_dash;
      ImageView pointDash = DeviceUtils.findViewByIdRecursive(R.id.point_dash, rootView);
      if (pointDash == null) {
        break missingId;
      }

      id = R.id.point_top;
      ImageView pointTop = DeviceUtils.findViewByIdRecursive(R.id.point_top, rootView);
      if (pointTop == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.time_wrap;
      LinearLayout timeWrap = DeviceUtils.findViewByIdRecursive(R.id.time_wrap, rootView);
      if (timeWrap == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.wrap_point;
      LinearLayout wrapPoint = DeviceUtils.findViewByIdRecursive(R.id.wrap_point, rootView);
      if (wrapPoint == null) {
        break missingId;
      }

      // hour and minute are both TextClock and the four ImageViews share a type, so the argument
      // order here must match the constructor exactly; a swap still compiles but binds the wrong
      // view to the field.
      return new AppwidgetClockCreativeBinding((RelativeLayout) rootView, bgLayout, date, hour,
          minute, parentLayout, pointBottom, pointDash, pointTop, shape, timeWrap, wgtTopLayout,
          wgtViewLayout, wrapPoint);
    }
    // getResourceName gives the full package:type/entry form of the ID that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
