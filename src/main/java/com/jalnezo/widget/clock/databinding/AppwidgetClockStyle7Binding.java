/*
 * Gives typed access to the views of the appwidget_clock_style_7 layout. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required id under that root
 * in order and stops at the first miss. If every view is found, it builds the binding through the
 * private constructor; otherwise it logs which id was missing and returns null.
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

public final class AppwidgetClockStyle7Binding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot and required by bind to be a RelativeLayout.
   */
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
   * Assigned the root view by bind, not a child found by id, so it duplicates rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Reachable only from bind, which passes it views that have already passed their null checks.
   */
  private AppwidgetClockStyle7Binding(@NonNull RelativeLayout rootView,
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
  public static AppwidgetClockStyle7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards only when attachToParent is true. In that
   * case parent must be non-null, or addView fails.
   */
  @NonNull
  public static AppwidgetClockStyle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_style_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind return null, and that null is passed straight back to the
    // caller.
    return bind(root);
  }

  @Nullable
  public static AppwidgetClockStyle7Binding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, which is what the log reports after a failed
    // lookup.
    int id;
    // A lookup that returns null breaks to the code after this block; the return inside runs only
    // when none did.
    missingId: {
      id = R.id.analog_clock;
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

      // The root stands in as parentLayout with no lookup, so a root of another type throws
      // ClassCastException here.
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
      // A view found under this id but of another type makes the cast throw instead of reaching
      // the null check.
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetClockStyle7Binding((RelativeLayout) rootView, analogClock, bgLayout,
          hmTc, imgPadding1, imgPadding2, imgPadding3, imgPadding4, parentLayout, square,
          wgtTopLayout, wgtViewLayout);
    }
    // Only one id is ever reported: if wgt_top_layout is missing, id still holds
    // R.id.wgt_top_layout, its name is logged, and wgt_view_layout is never looked up.
    DebugLog.log("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
