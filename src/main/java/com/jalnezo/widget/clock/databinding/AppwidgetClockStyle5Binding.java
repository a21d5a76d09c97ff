/*
 * Gives typed access to the views of the appwidget_clock_style_5 layout. Both inflate overloads
 * build the layout and pass its root to bind, which looks up each required id under that root in a
 * fixed order. It calls the private constructor only if every lookup succeeds. Otherwise it logs
 * the resource name of the id that failed and returns null.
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

public final class AppwidgetClockStyle5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextClock hmTc;

  @NonNull
  public final ImageView imgPadding1;

  @NonNull
  public final ImageView imgPadding2;

  @NonNull
  public final ImageView imgPadding3;

  @NonNull
  public final ImageView imgPadding4;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockStyle5Binding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull FrameLayout bgLayout, @NonNull TextClock hmTc,
      @NonNull ImageView imgPadding1, @NonNull ImageView imgPadding2,
      @NonNull ImageView imgPadding3, @NonNull ImageView imgPadding4,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.bgLayout = bgLayout;
    this.hmTc = hmTc;
    this.imgPadding1 = imgPadding1;
    this.imgPadding2 = imgPadding2;
    this.imgPadding3 = imgPadding3;
    this.imgPadding4 = imgPadding4;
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
  public static AppwidgetClockStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root to parent afterwards when asked. Parent
   * must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AppwidgetClockStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_style_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result unchanged, so a layout lacking a required view yields null here too.
    return bind(root);
  }

  @Nullable
  public static AppwidgetClockStyle5Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the logging code after it; only a pass
    // through every lookup reaches the return inside.
    missingId: {
      id = R.id.analog_clock;
      // The cast runs only on a found view; a view with this id but another type throws
      // ClassCastException rather than taking the missing-view path.
      AnalogClock analogClock = (AnalogClock) DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.hm_tc;
      TextClock hmTc = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.hm_tc, rootView);
      if (hmTc == null) {
        break missingId;
      }

      id = R.id.img_padding_1;
      ImageView imgPadding1 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_padding_1, rootView);
      if (imgPadding1 == null) {
        break missingId;
      }

      id = R.id.img_padding_2;
      ImageView imgPadding2 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_padding_2, rootView);
      if (imgPadding2 == null) {
        break missingId;
      }

      id = R.id.img_padding_3;
      ImageView imgPadding3 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_padding_3, rootView);
      if (imgPadding3 == null) {
        break missingId;
      }

      id = R.id.img_padding_4;
      ImageView imgPadding4 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_padding_4, rootView);
      if (imgPadding4 == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is the view itself; a root that is not a
      // RelativeLayout throws ClassCastException here.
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

      return new AppwidgetClockStyle5Binding((RelativeLayout) rootView, analogClock, bgLayout,
          hmTc, imgPadding1, imgPadding2, imgPadding3, imgPadding4, parentLayout, square,
          wgtTopLayout, wgtViewLayout);
    }
    // Only the first missing id is reported: if analog_clock and bg_layout are found but hm_tc is
    // not, id still holds R.id.hm_tc and its resource name is logged.
    DebugLog.log("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
