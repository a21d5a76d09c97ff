/*
 * Binds the appwidget_clock_1111_light layout to typed fields holding an AnalogClock with its
 * FrameLayout, four TextClock views, a LinearLayout split, an ImageView and the surrounding
 * containers. inflate turns the layout resource into a view tree and hands its root to bind, and
 * bind also accepts a root inflated elsewhere. bind resolves eleven ids in a fixed order, stopping
 * at the first one that is not found. It logs that id and returns null, so a binding exists only
 * when every view is present. parentLayout and the private root are the same object.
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

public final class AppwidgetClock1111LightBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind also puts this root into parentLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnalogClock analogClock;

    @NonNull
    public final FrameLayout analogClockLayout;

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final TextClock hour;

    /**
     * hourNext and minuteNext are TextClock views distinct from hour and minute; each of the four
     * is looked up separately and all are required.
     */
    @NonNull
    public final TextClock hourNext;

    @NonNull
    public final TextClock minute;

    @NonNull
    public final TextClock minuteNext;

    /**
     * Filled from the root by cast, not by id lookup, so it always equals rootView.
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
     * The order of the parameters must match the constructor call in bind; four of them are
     * TextClock and several are FrameLayout, so swapped arguments would compile without error.
     */
    private AppwidgetClock1111LightBinding(@NonNull RelativeLayout rootView, @NonNull AnalogClock analogClock,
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
    public static AppwidgetClock1111LightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetClock1111LightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root proper layout params without attaching it, and
        // returns the layout root itself for bind.
        View root = inflater.inflate(R.layout.appwidget_clock_1111_light, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetClock1111LightBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; after a break it identifies the missing view for
        // the error message.
        int id;
        // A null result from any lookup breaks to the log below; only when all eleven succeed does
        // the return inside run.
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
            // Cast after the first seven lookups; a root of another class throws
            // ClassCastException here instead of logging a missing id.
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
            // Example: if R.id.hour_next is absent, analog_clock through hour resolve, the next
            // check breaks with id equal to R.id.hour_next, and that name is logged.
            return new AppwidgetClock1111LightBinding((RelativeLayout) rootView, analogClock, analogClockLayout,
                    bgLayout, hour, hourNext, minute, minuteNext, parentLayout, split, square, wgtTopLayout,
                    wgtViewLayout);
        }
        // Runs only after a break; logs the resource name of the failing id and returns null to
        // bind's caller, and through inflate to its caller.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
