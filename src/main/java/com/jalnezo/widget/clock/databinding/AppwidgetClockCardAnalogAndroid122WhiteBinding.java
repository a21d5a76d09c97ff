/*
 * Inflates the layout appwidget_clock_card_analog_android12_2_white and gathers its child views
 * into a single holder. Both inflate overloads delegate to bind, which finds six views by id using
 * DeviceUtils.findViewByIdRecursive and stops at the first null. If all six are found, they and
 * the root are passed to the private constructor. If not, the missing view's resource name is
 * logged through DebugLog.log and null is returned, so every caller must check the binding before
 * using it.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * The fields are final and are written only by the private constructor, which is called only from
 * bind.
 */
public final class AppwidgetClockCardAnalogAndroid122WhiteBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AnalogClock analogClock;

    public final FrameLayout analogClockLayout;

    public final FrameLayout bgLayout;

    /**
     * bind does not search for this by id; it stores the root view, so this is the object getRoot
     * also returns.
     */
    public final RelativeLayout parentLayout;

    public final ImageView square;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    private AppwidgetClockCardAnalogAndroid122WhiteBinding(RelativeLayout rootView,
            AnalogClock analogClock, FrameLayout analogClockLayout,
            FrameLayout bgLayout, RelativeLayout parentLayout,
            ImageView square, FrameLayout wgtTopLayout,
            RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockLayout = analogClockLayout;
        this.bgLayout = bgLayout;
        this.parentLayout = parentLayout;
        this.square = square;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetClockCardAnalogAndroid122WhiteBinding inflate(
            LayoutInflater inflater) {
        // A null parent with false leaves the new view without a parent and never attached.
        return inflate(inflater, null, false);
    }

    public static AppwidgetClockCardAnalogAndroid122WhiteBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent with false lets the inflater take its layout parameters without
        // attaching, so the check below does the only attach.
        View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_white, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetClockCardAnalogAndroid122WhiteBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id changes just before each lookup, so a break names that view. If wgt_top_layout and
        // wgt_view_layout are both missing, the wgt_top_layout check breaks first and only it is
        // logged.
        missingId: {
            id = R.id.analog_clock;
            AnalogClock analogClock = (AnalogClock) DeviceUtils.findViewByIdRecursive(R.id.analog_clock, rootView);
            if (analogClock == null) {
                break missingId;
            }

            id = R.id.analog_clock_layout;
            FrameLayout analogClockLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
            if (analogClockLayout == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            // Because nothing is looked up, there is no null check and id is not changed. A root
            // that is not a RelativeLayout throws ClassCastException here.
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

            return new AppwidgetClockCardAnalogAndroid122WhiteBinding((RelativeLayout) rootView, analogClock,
                    analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
        }
        // Runs only after a break. getResourceName converts the numeric id to package:type/name
        // text for the log message.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.log("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
