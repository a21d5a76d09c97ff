/*
 * Binds the views of the 2x2 rock-paper-scissors layout to typed final fields. inflate creates the
 * tree from that layout and passes its root to bind, which resolves each required area in turn and
 * builds the binding. If one of the 6 lookups yields null, bind logs that ID's resource name and
 * returns null. The root must be a RelativeLayout, since it is used as both rootView and
 * parentLayout.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Holds final references to the located views, assigned once by the private constructor.
 */
public final class AppwidgetInterestingRps2x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout mineArea;

  @NonNull
  public final FrameLayout opponentArea;

  /**
   * Filled with the root itself, not a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetInterestingRps2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout mineArea,
      @NonNull FrameLayout opponentArea, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.mineArea = mineArea;
    this.opponentArea = opponentArea;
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
  public static AppwidgetInterestingRps2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingRps2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching, when requested, is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_rps_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingRps2x2Binding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so that the error path can name the one that was missing.
    int id;
    // Every lookup that returns null breaks out of this block. The binding is returned only if all
    // of them succeed.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.mine_area;
      FrameLayout mineArea = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.mine_area, rootView);
      if (mineArea == null) {
        break missingId;
      }

      id = R.id.opponent_area;
      FrameLayout opponentArea = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.opponent_area, rootView);
      if (opponentArea == null) {
        break missingId;
      }

      // A direct cast of the root with no null check or id update. A non-RelativeLayout root
      // throws ClassCastException here.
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

      return new AppwidgetInterestingRps2x2Binding((RelativeLayout) rootView, bgLayout, mineArea,
          opponentArea, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // For example, if opponent_area is missing, id still holds R.id.opponent_area and its full
    // resource name is logged, and null is returned below.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
