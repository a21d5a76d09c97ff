/*
 * Holds typed references to the views of the appwidget_chronometer_card layout, so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind directly on a root inflated elsewhere. bind looks
 * up each required id in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it logs the first missing id and returns null. Every field is set once in the private
 * constructor and never reassigned.
 */
package com.jalnezo.widget.chronometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetChronometerCardBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; parentLayout refers to this same object, because
     * bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final ImageView handleBtn;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final ImageView resetBtn;

    @NonNull
    public final ImageView square;

    @NonNull
    public final TextView tv;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private AppwidgetChronometerCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bgLayout,
            @NonNull Chronometer chronometer, @NonNull ImageView handleBtn, @NonNull RelativeLayout parentLayout,
            @NonNull ImageView resetBtn, @NonNull ImageView square, @NonNull TextView tv,
            @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.chronometer = chronometer;
        this.handleBtn = handleBtn;
        this.parentLayout = parentLayout;
        this.resetBtn = resetBtn;
        this.square = square;
        this.tv = tv;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetChronometerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetChronometerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps it from
        // attaching; attaching happens below, so bind always receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.appwidget_chronometer_card, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetChronometerCardBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was missing, for the log message.
        int id;
        // Each failed lookup breaks out of this labeled block to the logging code after it;
        // reaching the return inside means all eight lookups succeeded.
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }
            id = R.id.chronometer;
            Chronometer chronometer = (Chronometer) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (chronometer == null) {
                break missingId;
            }
            id = R.id.handle_btn;
            ImageView handleBtn = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (handleBtn == null) {
                break missingId;
            }
            // Taken from the root by cast rather than by lookup, so it never takes the
            // missing-view path; a root that is not a RelativeLayout throws ClassCastException
            // here instead.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.reset_btn;
            ImageView resetBtn = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (resetBtn == null) {
                break missingId;
            }
            id = R.id.square;
            ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (square == null) {
                break missingId;
            }
            id = R.id.tv;
            TextView tv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (tv == null) {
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
            // Example: if R.id.square is absent, the lookups from bg_layout through reset_btn
            // succeed, the square check breaks, and id still equals R.id.square when it is logged.
            return new AppwidgetChronometerCardBinding((RelativeLayout) rootView, bgLayout, chronometer, handleBtn,
                    parentLayout, resetBtn, square, tv, wgtTopLayout, wgtViewLayout);
        }
        // Reached only through a break: logs the resource name of the current id, and the method
        // then returns null, so callers must check the result.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
