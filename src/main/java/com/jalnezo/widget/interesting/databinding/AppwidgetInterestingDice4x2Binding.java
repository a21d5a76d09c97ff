/*
 * Holds typed references to the views of the R.layout.appwidget_interesting_dice_4x2 layout, so
 * callers can use them without looking each one up. inflate builds the view tree from that layout
 * and hands the root to bind. bind finds each named view under that root, checks that none is
 * null, and passes them all to the private constructor in one call. If any lookup fails, bind
 * reports the missing resource name through DebugLog and returns null instead of a binding, so
 * callers of inflate or bind must check the result. A finished binding never changes, because
 * every field is final and is set once by the constructor.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Implements ViewBinding so code written for any binding can reach the root through getRoot.
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class AppwidgetInterestingDice4x2Binding implements ViewBinding {
  /**
   * The root of the bound tree. It is kept private and exposed through getRoot, while parentLayout
   * holds the same object publicly.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout divider;

  public final FrameLayout leftBottomLayout;

  /**
   * leftBottomTv and rightBottomTv are the only TextView fields, one on each side.
   */
  public final TextView leftBottomTv;

  public final FrameLayout leftDice1Layout;

  public final FrameLayout leftDice21Layout;

  public final FrameLayout leftDice22Layout;

  /**
   * The leftDice*Layout and rightDice*Layout fields come as LinearLayout fields with one-digit
   * suffixes alongside FrameLayout fields with two-digit suffixes. The binding records only their
   * types and IDs; how they nest is decided by the layout resource.
   */
  public final LinearLayout leftDice2Layout;

  public final FrameLayout leftDice31Layout;

  public final FrameLayout leftDice32Layout;

  public final FrameLayout leftDice33Layout;

  public final LinearLayout leftDice3Layout;

  public final FrameLayout leftDice41Layout;

  public final FrameLayout leftDice42Layout;

  public final FrameLayout leftDice43Layout;

  public final FrameLayout leftDice44Layout;

  public final LinearLayout leftDice4Layout;

  public final LinearLayout leftRightLayout;

  /**
   * The left-prefixed and right-prefixed fields form two sets with matching names, and bind fills
   * and checks both sets the same way.
   */
  public final RelativeLayout leftSide;

  /**
   * This field is not found by ID. bind sets it to the root view itself, so parentLayout and
   * getRoot() return the same RelativeLayout.
   */
  public final RelativeLayout parentLayout;

  public final FrameLayout rightBottomLayout;

  public final TextView rightBottomTv;

  public final FrameLayout rightDice1Layout;

  public final FrameLayout rightDice21Layout;

  public final FrameLayout rightDice22Layout;

  public final LinearLayout rightDice2Layout;

  public final FrameLayout rightDice31Layout;

  public final FrameLayout rightDice32Layout;

  public final FrameLayout rightDice33Layout;

  public final LinearLayout rightDice3Layout;

  public final FrameLayout rightDice41Layout;

  public final FrameLayout rightDice42Layout;

  public final FrameLayout rightDice43Layout;

  public final FrameLayout rightDice44Layout;

  public final LinearLayout rightDice4Layout;

  public final RelativeLayout rightSide;

  /**
   * The only ImageView field in the binding.
   */
  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Stores each view it is given unchanged. Arguments must arrive in the same order as the
   * parameter list. Many parameters share a type (FrameLayout or LinearLayout), so a swapped pair
   * would still compile but bind the wrong view to a field.
   */
  private AppwidgetInterestingDice4x2Binding(RelativeLayout rootView, FrameLayout bgLayout,
      FrameLayout divider, FrameLayout leftBottomLayout, TextView leftBottomTv,
      FrameLayout leftDice1Layout, FrameLayout leftDice21Layout, FrameLayout leftDice22Layout,
      LinearLayout leftDice2Layout, FrameLayout leftDice31Layout, FrameLayout leftDice32Layout,
      FrameLayout leftDice33Layout, LinearLayout leftDice3Layout, FrameLayout leftDice41Layout,
      FrameLayout leftDice42Layout, FrameLayout leftDice43Layout, FrameLayout leftDice44Layout,
      LinearLayout leftDice4Layout, LinearLayout leftRightLayout, RelativeLayout leftSide,
      RelativeLayout parentLayout, FrameLayout rightBottomLayout, TextView rightBottomTv,
      FrameLayout rightDice1Layout, FrameLayout rightDice21Layout, FrameLayout rightDice22Layout,
      LinearLayout rightDice2Layout, FrameLayout rightDice31Layout, FrameLayout rightDice32Layout,
      FrameLayout rightDice33Layout, LinearLayout rightDice3Layout, FrameLayout rightDice41Layout,
      FrameLayout rightDice42Layout, FrameLayout rightDice43Layout, FrameLayout rightDice44Layout,
      LinearLayout rightDice4Layout, RelativeLayout rightSide, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.divider = divider;
    this.leftBottomLayout = leftBottomLayout;
    this.leftBottomTv = leftBottomTv;
    this.leftDice1Layout = leftDice1Layout;
    this.leftDice21Layout = leftDice21Layout;
    this.leftDice22Layout = leftDice22Layout;
    this.leftDice2Layout = leftDice2Layout;
    this.leftDice31Layout = leftDice31Layout;
    this.leftDice32Layout = leftDice32Layout;
    this.leftDice33Layout = leftDice33Layout;
    this.leftDice3Layout = leftDice3Layout;
    this.leftDice41Layout = leftDice41Layout;
    this.leftDice42Layout = leftDice42Layout;
    this.leftDice43Layout = leftDice43Layout;
    this.leftDice44Layout = leftDice44Layout;
    this.leftDice4Layout = leftDice4Layout;
    this.leftRightLayout = leftRightLayout;
    this.leftSide = leftSide;
    this.parentLayout = parentLayout;
    this.rightBottomLayout = rightBottomLayout;
    this.rightBottomTv = rightBottomTv;
    this.rightDice1Layout = rightDice1Layout;
    this.rightDice21Layout = rightDice21Layout;
    this.rightDice22Layout = rightDice22Layout;
    this.rightDice2Layout = rightDice2Layout;
    this.rightDice31Layout = rightDice31Layout;
    this.rightDice32Layout = rightDice32Layout;
    this.rightDice33Layout = rightDice33Layout;
    this.rightDice3Layout = rightDice3Layout;
    this.rightDice41Layout = rightDice41Layout;
    this.rightDice42Layout = rightDice42Layout;
    this.rightDice43Layout = rightDice43Layout;
    this.rightDice44Layout = rightDice44Layout;
    this.rightDice4Layout = rightDice4Layout;
    this.rightSide = rightSide;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching, so the returned root is
   * detached. With a null parent, LayoutInflater also creates no layout params for the root.
   */
  public static AppwidgetInterestingDice4x2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, attaches the root to parent. The result is null when bind
   * finds a missing view, even though by then the root may already have been added to parent.
   */
  public static AppwidgetInterestingDice4x2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params. The
    // inflater then returns the inflated root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.appwidget_interesting_dice_4x2, parent, false);
    // Attaching by hand after inflating keeps the root as the object handed to bind. Passing
    // attachToParent as true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned as is, including null.
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and stops at the first one that is missing. The labeled
   * block missingId lets each failed check jump past the constructor call straight to the error
   * report. The only way to leave the block normally is to return a complete binding. If rootView
   * is not a RelativeLayout, the casts at parentLayout and in the constructor call throw
   * ClassCastException.
   */
  public static AppwidgetInterestingDice4x2Binding bind(View rootView) {
    // Holds the ID of the lookup in progress. It is set before each lookup, so after a break it
    // names the view that was not found.
    int id;
    missingId: {
      // Example: if the bg_layout lookup returns null, id still equals R.id.bg_layout when control
      // reaches the report, so the message names that resource. Without this first assignment the
      // code would not compile, because id would not be definitely assigned at the break.
      id = R.id.bg_layout;
      // A null result counts as a missing view and is reported. A view that is found but has a
      // different class is not reported; instead this cast throws ClassCastException.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      // Every check has this same shape. Once an earlier view is missing, no later view is looked
      // up, so only the first missing ID reaches DebugLog.
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_bottom_layout;
      FrameLayout leftBottomLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_bottom_layout, rootView);
      if (leftBottomLayout == null) {
        break missingId;
      }

      id = R.id.left_bottom_tv;
      TextView leftBottomTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.left_bottom_tv, rootView);
      if (leftBottomTv == null) {
        break missingId;
      }

      id = R.id.left_dice_1_layout;
      FrameLayout leftDice1Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_1_layout, rootView);
      if (leftDice1Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_21_layout;
      FrameLayout leftDice21Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_21_layout, rootView);
      if (leftDice21Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_22_layout;
      FrameLayout leftDice22Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_22_layout, rootView);
      if (leftDice22Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_2_layout;
      LinearLayout leftDice2Layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_2_layout, rootView);
      if (leftDice2Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_31_layout;
      FrameLayout leftDice31Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_31_layout, rootView);
      if (leftDice31Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_32_layout;
      FrameLayout leftDice32Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_32_layout, rootView);
      if (leftDice32Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_33_layout;
      FrameLayout leftDice33Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_33_layout, rootView);
      if (leftDice33Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_3_layout;
      LinearLayout leftDice3Layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_3_layout, rootView);
      if (leftDice3Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_41_layout;
      FrameLayout leftDice41Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_41_layout, rootView);
      if (leftDice41Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_42_layout;
      FrameLayout leftDice42Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_42_layout, rootView);
      if (leftDice42Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_43_layout;
      FrameLayout leftDice43Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_43_layout, rootView);
      if (leftDice43Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_44_layout;
      FrameLayout leftDice44Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_44_layout, rootView);
      if (leftDice44Layout == null) {
        break missingId;
      }

      id = R.id.left_dice_4_layout;
      LinearLayout leftDice4Layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.left_dice_4_layout, rootView);
      if (leftDice4Layout == null) {
        break missingId;
      }

      id = R.id.left_right_layout;
      LinearLayout leftRightLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.left_right_layout, rootView);
      if (leftRightLayout == null) {
        break missingId;
      }

      id = R.id.left_side;
      RelativeLayout leftSide = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.left_side, rootView);
      if (leftSide == null) {
        break missingId;
      }

      // parentLayout needs no lookup or null check because it is the root itself. id is not
      // changed here, so a failed cast is thrown rather than reported through DebugLog.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.right_bottom_layout;
      FrameLayout rightBottomLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_bottom_layout, rootView);
      if (rightBottomLayout == null) {
        break missingId;
      }

      id = R.id.right_bottom_tv;
      TextView rightBottomTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.right_bottom_tv, rootView);
      if (rightBottomTv == null) {
        break missingId;
      }

      id = R.id.right_dice_1_layout;
      FrameLayout rightDice1Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_1_layout, rootView);
      if (rightDice1Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_21_layout;
      FrameLayout rightDice21Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_21_layout, rootView);
      if (rightDice21Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_22_layout;
      FrameLayout rightDice22Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_22_layout, rootView);
      if (rightDice22Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_2_layout;
      LinearLayout rightDice2Layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_2_layout, rootView);
      if (rightDice2Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_31_layout;
      FrameLayout rightDice31Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_31_layout, rootView);
      if (rightDice31Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_32_layout;
      FrameLayout rightDice32Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_32_layout, rootView);
      if (rightDice32Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_33_layout;
      FrameLayout rightDice33Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_33_layout, rootView);
      if (rightDice33Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_3_layout;
      LinearLayout rightDice3Layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_3_layout, rootView);
      if (rightDice3Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_41_layout;
      FrameLayout rightDice41Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_41_layout, rootView);
      if (rightDice41Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_42_layout;
      FrameLayout rightDice42Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_42_layout, rootView);
      if (rightDice42Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_43_layout;
      FrameLayout rightDice43Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_43_layout, rootView);
      if (rightDice43Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_44_layout;
      FrameLayout rightDice44Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_44_layout, rootView);
      if (rightDice44Layout == null) {
        break missingId;
      }

      id = R.id.right_dice_4_layout;
      LinearLayout rightDice4Layout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.right_dice_4_layout, rootView);
      if (rightDice4Layout == null) {
        break missingId;
      }

      id = R.id.right_side;
      RelativeLayout rightSide = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.right_side, rootView);
      if (rightSide == null) {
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

      // Last lookup; once it passes, every local view reference is known to be non-null.
      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // All checks passed, so every argument is non-null. The first argument and parentLayout are
      // the same object.
      return new AppwidgetInterestingDice4x2Binding((RelativeLayout) rootView, bgLayout, divider,
          leftBottomLayout, leftBottomTv, leftDice1Layout, leftDice21Layout, leftDice22Layout,
          leftDice2Layout, leftDice31Layout, leftDice32Layout, leftDice33Layout, leftDice3Layout,
          leftDice41Layout, leftDice42Layout, leftDice43Layout, leftDice44Layout, leftDice4Layout,
          leftRightLayout, leftSide, parentLayout, rightBottomLayout, rightBottomTv, rightDice1Layout,
          rightDice21Layout, rightDice22Layout, rightDice2Layout, rightDice31Layout, rightDice32Layout,
          rightDice33Layout, rightDice3Layout, rightDice41Layout, rightDice42Layout, rightDice43Layout,
          rightDice44Layout, rightDice4Layout, rightSide, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break. Turns the numeric ID of the failed lookup into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing name through DebugLog instead of throwing, so the failure surfaces as a
    // null result rather than an exception.
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    // Callers must handle null, because no partly filled binding is ever returned.
    return null;
  }
}
