/*
 * Gives typed access to the views of the appwidget_clock_style_6 layout. Inflation goes through
 * the inflate overloads, which hand the new root to bind. bind resolves each required id against
 * that root in the order written. A binding is built only when all lookups succeed; on the first
 * failure the missing id's resource name is logged and null is returned.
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

public final class AppwidgetClockStyle6Binding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind fills it by casting the view it was given to
   * RelativeLayout.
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
   * Filled from the root itself rather than from a lookup, so it and rootView are always the same
   * view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockStyle6Binding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent, so the inflater has no container to build layout params for the root.
   */
  @NonNull
  public static AppwidgetClockStyle6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used by the inflater even when not attaching. When attachToParent is true it must
   * not be null, since addView is then called on it directly.
   */
  @NonNull
  public static AppwidgetClockStyle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_style_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetClockStyle6Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the log after the block can name whichever view was absent.
    int id;
    // Any break jumps past the return inside this block, straight to the log and null result.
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

      // No lookup is needed for the root, and a root that is not a RelativeLayout throws
      // ClassCastException here instead of being logged.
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

      // Reached only when all ten lookups returned non-null views.
      return new AppwidgetClockStyle6Binding((RelativeLayout) rootView, analogClock, bgLayout,
          hmTc, imgPadding1, imgPadding2, imgPadding3, imgPadding4, parentLayout, square,
          wgtTopLayout, wgtViewLayout);
    }
    // For example, if the lookups up to img_padding_2 succeed and img_padding_3 fails, id holds
    // R.id.img_padding_3 and that name is logged; later ids are never looked up.
    DebugLog.log("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
