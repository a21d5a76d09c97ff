/*
 * Binds the widget layout appwidget_interesting_dice to typed view references. Either inflate
 * overload inflates that layout and hands the root to bind. bind looks up each required child by
 * resource ID in a fixed order and stops at the first one it does not find. On success the private
 * constructor stores the root and every child in public final fields. If any child is missing,
 * bind logs that ID's resource name through DebugLog and returns null instead of a binding, and
 * parentLayout is never looked up because it is the root view itself.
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
 * Instances exist only through bind, so every public field holds a view that was found and is
 * never null.
 */
public final class AppwidgetInterestingDiceBinding implements ViewBinding {
    /**
     * The root view that getRoot returns; parentLayout refers to this same object.
     */
    private final RelativeLayout rootView;

    public final FrameLayout bgLayout;

    public final LinearLayout bottomLayout;

    public final FrameLayout dice1Layout;

    public final FrameLayout dice21Layout;

    public final FrameLayout dice22Layout;

    public final LinearLayout dice2Layout;

    public final FrameLayout dice31Layout;

    public final FrameLayout dice32Layout;

    public final FrameLayout dice33Layout;

    public final LinearLayout dice3Layout;

    public final FrameLayout dice41Layout;

    public final FrameLayout dice42Layout;

    public final FrameLayout dice43Layout;

    public final FrameLayout dice44Layout;

    public final LinearLayout dice4Layout;

    /**
     * Set from the root view instead of found by ID, so parentLayout and getRoot() are the same
     * view on every binding.
     */
    public final RelativeLayout parentLayout;

    public final TextView pointNumTv;

    public final ImageView square;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    /**
     * Private so that bind is the only way in. Most parameters share the FrameLayout or
     * LinearLayout type, so a swapped argument would still compile and bind's call order alone
     * pairs each view with its field.
     */
    private AppwidgetInterestingDiceBinding(RelativeLayout rootView,
            FrameLayout bgLayout, LinearLayout bottomLayout,
            FrameLayout dice1Layout, FrameLayout dice21Layout,
            FrameLayout dice22Layout, LinearLayout dice2Layout,
            FrameLayout dice31Layout, FrameLayout dice32Layout,
            FrameLayout dice33Layout, LinearLayout dice3Layout,
            FrameLayout dice41Layout, FrameLayout dice42Layout,
            FrameLayout dice43Layout, FrameLayout dice44Layout,
            LinearLayout dice4Layout, RelativeLayout parentLayout,
            TextView pointNumTv, ImageView square,
            FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.bottomLayout = bottomLayout;
        this.dice1Layout = dice1Layout;
        this.dice21Layout = dice21Layout;
        this.dice22Layout = dice22Layout;
        this.dice2Layout = dice2Layout;
        this.dice31Layout = dice31Layout;
        this.dice32Layout = dice32Layout;
        this.dice33Layout = dice33Layout;
        this.dice3Layout = dice3Layout;
        this.dice41Layout = dice41Layout;
        this.dice42Layout = dice42Layout;
        this.dice43Layout = dice43Layout;
        this.dice44Layout = dice44Layout;
        this.dice4Layout = dice4Layout;
        this.parentLayout = parentLayout;
        this.pointNumTv = pointNumTv;
        this.square = square;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no ViewGroup from which to build layout params for the
     * root element.
     */
    public static AppwidgetInterestingDiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingDiceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root instead of
        // parent, and bind needs that root; a non-null parent is still used to create the root's
        // layout params.
        View root = inflater.inflate(R.layout.appwidget_interesting_dice, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // May return null if a required ID is absent, and by then the root has already been added
        // to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any view whose tree contains the listed IDs, not only on one inflated above.
     */
    public static AppwidgetInterestingDiceBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The labeled block serves as a single exit, and each failed lookup breaks out with id
        // still set to the view it wanted. For example, if bg_layout and bottom_layout are found
        // but dice_1_layout is not, id equals R.id.dice_1_layout at the break, the log below names
        // it, and no later lookup runs.
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.dice_1_layout;
            FrameLayout dice1Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice1Layout == null) {
                break missingId;
            }

            id = R.id.dice_2_1_layout;
            FrameLayout dice21Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice21Layout == null) {
                break missingId;
            }

            id = R.id.dice_2_2_layout;
            FrameLayout dice22Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice22Layout == null) {
                break missingId;
            }

            id = R.id.dice_2_layout;
            LinearLayout dice2Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice2Layout == null) {
                break missingId;
            }

            id = R.id.dice_3_1_layout;
            FrameLayout dice31Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice31Layout == null) {
                break missingId;
            }

            id = R.id.dice_3_2_layout;
            FrameLayout dice32Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice32Layout == null) {
                break missingId;
            }

            id = R.id.dice_3_3_layout;
            FrameLayout dice33Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice33Layout == null) {
                break missingId;
            }

            id = R.id.dice_3_layout;
            LinearLayout dice3Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice3Layout == null) {
                break missingId;
            }

            id = R.id.dice_4_1_layout;
            FrameLayout dice41Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice41Layout == null) {
                break missingId;
            }

            id = R.id.dice_4_2_layout;
            FrameLayout dice42Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice42Layout == null) {
                break missingId;
            }

            id = R.id.dice_4_3_layout;
            FrameLayout dice43Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice43Layout == null) {
                break missingId;
            }

            id = R.id.dice_4_4_layout;
            FrameLayout dice44Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice44Layout == null) {
                break missingId;
            }

            id = R.id.dice_4_layout;
            LinearLayout dice4Layout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (dice4Layout == null) {
                break missingId;
            }

            // Cast without a lookup. Unlike the checks around it, a root that is not a
            // RelativeLayout throws ClassCastException here instead of logging and returning null,
            // after the first fifteen lookups have already run.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.point_num_tv;
            TextView pointNumTv = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (pointNumTv == null) {
                break missingId;
            }

            id = R.id.square;
            ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (square == null) {
                break missingId;
            }

            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }

            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; rootView is cast again for the
            // root field, so the root and parentLayout are the same object.
            return new AppwidgetInterestingDiceBinding((RelativeLayout) rootView, bgLayout,
                    bottomLayout, dice1Layout, dice21Layout, dice22Layout, dice2Layout, dice31Layout,
                    dice32Layout, dice33Layout, dice3Layout, dice41Layout, dice42Layout, dice43Layout,
                    dice44Layout, dice4Layout, parentLayout, pointNumTv, square, wgtTopLayout,
                    wgtViewLayout);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the log, and
        // it runs only on the failure path.
        DebugLog.logError("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Failure is reported as a null binding instead of an exception, so every caller of bind
        // or inflate must check the result.
        return null;
    }
}
