/*
 * Binds the appwidget_clock_2222_dark layout to typed fields: an AnalogClock, its FrameLayout
 * container, a background FrameLayout, an ImageView and two container layouts. inflate builds the
 * view tree and passes its root to bind, which can also be called on an existing root. bind
 * resolves six ids in order and creates the object only when all are found. On the first miss it
 * logs that id and returns null. parentLayout is not looked up but is the root view itself.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClock2222DarkBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same root object is stored in parentLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnalogClock analogClock;

    @NonNull
    public final FrameLayout analogClockLayout;

    @NonNull
    public final FrameLayout bgLayout;

    /**
     * Assigned from the root by cast in bind, not found by id.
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
     * Private, so instances come only from bind after all six lookups passed; the argument order
     * must match the call there, since several parameters share the FrameLayout or RelativeLayout
     * type.
     */
    private AppwidgetClock2222DarkBinding(@NonNull RelativeLayout rootView, @NonNull AnalogClock analogClock,
            @NonNull FrameLayout analogClockLayout, @NonNull FrameLayout bgLayout,
            @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
            @NonNull RelativeLayout wgtViewLayout) {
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
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetClock2222DarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClock2222DarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params, while false leaves attaching to the step below,
        // so bind receives the layout root.
        View root = inflater.inflate(R.layout.appwidget_clock_2222_dark, parent, false);
        // When attachToParent is true a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetClock2222DarkBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so after a break it names the missing view.
        int id;
        // Any null lookup breaks to the logging code after this block; the return inside runs only
        // when all six views were found.
        missingId: {
            id = R.id.analog_clock;
            AnalogClock analogClock = (AnalogClock) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (analogClock == null) {
                break missingId;
            }
            id = R.id.analog_clock_layout;
            FrameLayout analogClockLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (analogClockLayout == null) {
                break missingId;
            }
            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }
            // Cast after three lookups; a root that is not a RelativeLayout throws
            // ClassCastException here instead of taking the missing-view path.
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
            // Example: if wgt_top_layout is missing, analog_clock through square resolve, the
            // check breaks, and R.id.wgt_top_layout is the name logged.
            return new AppwidgetClock2222DarkBinding((RelativeLayout) rootView, analogClock, analogClockLayout,
                    bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
        }
        // Logs the resource name of the failed id, then returns null, which inflate passes on
        // unchanged.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
