/*
 * Binds the appwidget_clock_1111_dark layout to typed fields: an AnalogClock and its FrameLayout
 * container, four TextClock views, a LinearLayout split, an ImageView, and several layout
 * containers. inflate creates the view tree from the layout resource and passes its root to bind,
 * which can also be used on its own with an existing root. bind checks eleven ids one after
 * another and stops at the first one it does not find. It then logs that id's resource name and
 * returns null instead of a partly filled object. On success every field is final and non-null,
 * and parentLayout is the root itself.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClock1111DarkBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same root object in parentLayout as well.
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
     * hour, hourNext, minute and minuteNext are four separate TextClock views; bind requires all
     * four, so removing any of them from the layout makes bind return null.
     */
    @NonNull
    public final TextClock hour;

    @NonNull
    public final TextClock hourNext;

    @NonNull
    public final TextClock minute;

    @NonNull
    public final TextClock minuteNext;

    /**
     * Not resolved by id: bind casts the root into this field, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final LinearLayout split;

    @NonNull
    public final ImageView square;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    /**
     * The argument order must match the call at the end of bind: several parameters share a type,
     * such as the four TextClock ones, so a swap would still compile.
     */
    private AppwidgetClock1111DarkBinding(@NonNull RelativeLayout rootView, @NonNull AnalogClock analogClock,
            @NonNull FrameLayout analogClockLayout, @NonNull FrameLayout bgLayout, @NonNull TextClock hour,
            @NonNull TextClock hourNext, @NonNull TextClock minute, @NonNull TextClock minuteNext,
            @NonNull RelativeLayout parentLayout, @NonNull LinearLayout split, @NonNull ImageView square,
            @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockLayout = analogClockLayout;
        this.bgLayout = bgLayout;
        this.hour = hour;
        this.hourNext = hourNext;
        this.minute = minute;
        this.minuteNext = minuteNext;
        this.parentLayout = parentLayout;
        this.split = split;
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
    public static AppwidgetClock1111DarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClock1111DarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params while false defers attaching; the result is the layout
        // root, which bind needs.
        View root = inflater.inflate(R.layout.appwidget_clock_1111_dark, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetClock1111DarkBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a break it holds the id that was not
        // found.
        int id;
        // Each null lookup breaks out of this block to the error log; the return inside runs only
        // when all eleven lookups return views.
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
            id = R.id.hour;
            TextClock hour = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (hour == null) {
                break missingId;
            }
            id = R.id.hour_next;
            TextClock hourNext = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (hourNext == null) {
                break missingId;
            }
            id = R.id.minute;
            TextClock minute = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (minute == null) {
                break missingId;
            }
            id = R.id.minute_next;
            TextClock minuteNext = (TextClock) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (minuteNext == null) {
                break missingId;
            }
            // The root is cast here, after seven lookups; a root that is not a RelativeLayout
            // throws ClassCastException rather than reaching the log.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.split;
            LinearLayout split = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (split == null) {
                break missingId;
            }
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
            // Example: if split is missing, the seven lookups before it succeed, parentLayout is
            // assigned, and the break leaves id equal to R.id.split for the log line.
            return new AppwidgetClock1111DarkBinding((RelativeLayout) rootView, analogClock, analogClockLayout,
                    bgLayout, hour, hourNext, minute, minuteNext, parentLayout, split, square, wgtTopLayout,
                    wgtViewLayout);
        }
        // Logs the resource name of the failed id; the null returned here is what inflate passes
        // on to its caller.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
