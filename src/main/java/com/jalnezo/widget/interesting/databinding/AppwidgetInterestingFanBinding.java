/*
 * Binds the layout appwidget_interesting_fan to its RelativeLayout root and ten view fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up nine
 * children by resource ID in a fixed order and stops at the first missing one, logging that ID's
 * resource name through DebugLog and returning null. parentLayout is the root itself and not a
 * looked-up child, so it equals getRoot() on every built binding.
 */
package com.jalnezo.widget.interesting.databinding;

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

/**
 * Only bind creates instances, and only after every lookup has returned non-null.
 */
public final class AppwidgetInterestingFanBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout bgLayout;

    public final ImageView fanAfterImg;

    public final ImageView fanBeforeImg;

    public final FrameLayout fanFlabellumLayout;

    /**
     * Refers to the root view, not to a separate child.
     */
    public final RelativeLayout parentLayout;

    public final FrameLayout speedBtn;

    public final ImageView square;

    public final ImageView switchImg;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    /**
     * Parameters repeat the FrameLayout, ImageView and RelativeLayout types, so the argument order
     * in bind's call is the only thing that pairs each view with its field.
     */
    private AppwidgetInterestingFanBinding(RelativeLayout rootView,
            FrameLayout bgLayout, ImageView fanAfterImg,
            ImageView fanBeforeImg, FrameLayout fanFlabellumLayout,
            RelativeLayout parentLayout, FrameLayout speedBtn,
            ImageView square, ImageView switchImg,
            FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.fanAfterImg = fanAfterImg;
        this.fanBeforeImg = fanBeforeImg;
        this.fanFlabellumLayout = fanFlabellumLayout;
        this.parentLayout = parentLayout;
        this.speedBtn = speedBtn;
        this.square = square;
        this.switchImg = switchImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingFanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingFanBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root, and parent is used only for
        // layout params.
        View root = inflater.inflate(R.layout.appwidget_interesting_fan, parent, false);
        // Attaching by hand requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Can return null when a required ID is absent, even after the view has already been added
        // to parent.
        return bind(root);
    }

    public static AppwidgetInterestingFanBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each lookup breaks out with id set to the view that failed. For example, if bg_layout,
        // fan_after_img and fan_before_img resolve but fan_flabellum_layout does not, id is
        // R.id.fan_flabellum_layout and the remaining five lookups never run.
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.fan_after_img;
            ImageView fanAfterImg = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (fanAfterImg == null) {
                break missingId;
            }

            id = R.id.fan_before_img;
            ImageView fanBeforeImg = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (fanBeforeImg == null) {
                break missingId;
            }

            id = R.id.fan_flabellum_layout;
            FrameLayout fanFlabellumLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (fanFlabellumLayout == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so a root that is not a RelativeLayout throws
            // ClassCastException here after four successful lookups.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.speed_btn;
            FrameLayout speedBtn = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (speedBtn == null) {
                break missingId;
            }

            id = R.id.square;
            ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (square == null) {
                break missingId;
            }

            id = R.id.switch_img;
            ImageView switchImg = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (switchImg == null) {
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

            return new AppwidgetInterestingFanBinding((RelativeLayout) rootView, bgLayout,
                    fanAfterImg, fanBeforeImg, fanFlabellumLayout, parentLayout, speedBtn, square,
                    switchImg, wgtTopLayout, wgtViewLayout);
        }
        // The resource name is looked up only on failure, and it gives the full package:type/entry
        // name of the missing ID.
        DebugLog.logError("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        return null;
    }
}
