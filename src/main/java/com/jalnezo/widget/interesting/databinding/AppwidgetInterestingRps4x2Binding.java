/*
 * Holds typed references to the views of the appwidget_interesting_rps_4x2 layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required view in a fixed order and calls the private
 * constructor only once all of them are found. A missing view stops the search, is logged by
 * resource name, and makes bind and inflate return null instead of an instance.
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

public final class AppwidgetInterestingRps4x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout leftHandInner;

  @NonNull
  public final FrameLayout leftHandLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout rightHandInner;

  @NonNull
  public final FrameLayout rightHandLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * The constructor is private, and its only caller is bind, which null-checks every lookup first,
   * so every view field of an instance refers to a real view.
   */
  private AppwidgetInterestingRps4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout leftHandInner,
      @NonNull FrameLayout leftHandLayout, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout rightHandInner, @NonNull FrameLayout rightHandLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.leftHandInner = leftHandInner;
    this.leftHandLayout = leftHandLayout;
    this.parentLayout = parentLayout;
    this.rightHandInner = rightHandInner;
    this.rightHandLayout = rightHandLayout;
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
  public static AppwidgetInterestingRps4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingRps4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps it
    // detached; attaching happens only below, on request. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_interesting_rps_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is null whenever bind finds a required view missing.
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingRps4x2Binding bind(@NonNull View rootView) {
    // Holds the resource id currently being searched, so that after a break the error path can
    // name the view that failed.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the logging
    // below. Lookups stop at the first miss, so only that one view is reported even if several are
    // absent.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.left_hand_inner;
      FrameLayout leftHandInner = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_hand_inner, rootView);
      if (leftHandInner == null) {
        break missingId;
      }

      id = R.id.left_hand_layout;
      FrameLayout leftHandLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_hand_layout, rootView);
      if (leftHandLayout == null) {
        break missingId;
      }

      // The parent layout is the root view itself, so it needs no lookup and id is not updated.
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.right_hand_inner;
      FrameLayout rightHandInner = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_hand_inner, rootView);
      if (rightHandInner == null) {
        break missingId;
      }

      id = R.id.right_hand_layout;
      FrameLayout rightHandLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_hand_layout, rootView);
      if (rightHandLayout == null) {
        break missingId;
      }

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

      return new AppwidgetInterestingRps4x2Binding((RelativeLayout) rootView, bgLayout, leftHandInner,
          leftHandLayout, parentLayout, rightHandInner, rightHandLayout, square, wgtTopLayout,
          wgtViewLayout);
    }
    // Example: if square is absent, id still holds R.id.square from the assignment just before its
    // lookup. getResourceName then returns the full name ending in id/square, and that name is
    // appended to the log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // The caller gets null rather than an exception here, so it must check the result of bind and
    // inflate.
    return null;
  }
}
