/*
 * Binds the layout appwidget_interesting_dice_roll_anmin to its FrameLayout root and a single
 * ViewFlipper, view_flipper. Both inflate overloads end in bind. bind either builds the binding or
 * logs the missing ID's resource name and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingDiceRollAnminBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ViewFlipper viewFlipper;

    private AppwidgetInterestingDiceRollAnminBinding(FrameLayout rootView,
            ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingDiceRollAnminBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingDiceRollAnminBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root instead of parent, and parent
        // only supplies layout params. addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.appwidget_interesting_dice_roll_anmin, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingDiceRollAnminBinding bind(View rootView) {
        int id = R.id.view_flipper;
        ViewFlipper viewFlipper = DeviceUtils.findViewByIdRecursive(id, rootView);
        // A null lookup is the only failure that is checked here; a root that is not a FrameLayout
        // instead throws ClassCastException at the cast below.
        if (viewFlipper == null) {
            DebugLog.logError("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return null;
        }

        return new AppwidgetInterestingDiceRollAnminBinding((FrameLayout) rootView, viewFlipper);
    }
}
