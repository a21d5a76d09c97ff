/*
 * Binds the views of the appwidget_clock_bikini_bottom layout to typed, final fields, with the
 * same view ids and field set as the batman binding but a different layout resource. The inflate
 * overloads build the tree and pass the root to bind. bind resolves nine children by id and reuses
 * the root as parentLayout. It builds the object only if every lookup returns non-null. Otherwise
 * it logs the first missing resource name and returns null, so callers must check the result.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockBikiniBottomBinding implements ViewBinding {
  /**
   * The root; bind passes the same object as parentLayout, so the two fields are identical.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout clockLayout;

  /**
   * The four imgZhanwei views are looked up in numeric order, and all must exist for bind to
   * succeed.
   */
  public final ImageView imgZhanwei1;

  public final ImageView imgZhanwei2;

  public final ImageView imgZhanwei3;

  public final ImageView imgZhanwei4;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockBikiniBottomBinding(RelativeLayout rootView,
      FrameLayout bgLayout, FrameLayout clockLayout,
      ImageView imgZhanwei1, ImageView imgZhanwei2,
      ImageView imgZhanwei3, ImageView imgZhanwei4,
      RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clockLayout = clockLayout;
    this.imgZhanwei1 = imgZhanwei1;
    this.imgZhanwei2 = imgZhanwei2;
    this.imgZhanwei3 = imgZhanwei3;
    this.imgZhanwei4 = imgZhanwei4;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBikiniBottomBinding inflate(LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockBikiniBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is turned off, and the addView below does it on request.
    // attachToParent true with a null parent throws on that call.
    View root = inflater.inflate(R.layout.appwidget_clock_bikini_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockBikiniBottomBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id of the first missing view to the
    // logging code. A missing clock_layout, for example, reports R.id.clock_layout and skips the
    // rest.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.clock_layout;
      FrameLayout clockLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.img_zhanwei_1;
      ImageView imgZhanwei1 = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgZhanwei1 == null) {
        break missingId;
      }

      id = R.id.img_zhanwei_2;
      ImageView imgZhanwei2 = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgZhanwei2 == null) {
        break missingId;
      }

      id = R.id.img_zhanwei_3;
      ImageView imgZhanwei3 = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgZhanwei3 == null) {
        break missingId;
      }

      id = R.id.img_zhanwei_4;
      ImageView imgZhanwei4 = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgZhanwei4 == null) {
        break missingId;
      }

      // No lookup backs parentLayout, so it never breaks out; a root of another type fails here
      // with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, so a swap
      // would compile and silently bind the wrong view.
      return new AppwidgetClockBikiniBottomBinding((RelativeLayout) rootView, bgLayout, clockLayout,
          imgZhanwei1, imgZhanwei2, imgZhanwei3, imgZhanwei4, parentLayout, square,
          wgtTopLayout, wgtViewLayout);
    }
    // Reached only from a break, with id naming the missing view; the caller receives null.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "+(missingId));
    return null;
  }
}
