/*
 * Wraps the layout appwidget_interesting_fan_child_flabellum_0, which has no required child IDs,
 * so the binding holds only its FrameLayout root. inflate passes the inflated root to bind, and
 * bind checks only that the view is non-null before casting it.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class AppwidgetInterestingFanChildFlabellum0Binding implements ViewBinding {
    private final FrameLayout rootView;

    private AppwidgetInterestingFanChildFlabellum0Binding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingFanChildFlabellum0Binding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingFanChildFlabellum0Binding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root instead of parent; attaching
        // happens by hand afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_fan_child_flabellum_0, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingFanChildFlabellum0Binding bind(View rootView) {
        // This is the only failure that returns null; a root of any other type throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            DebugLog.logError("rootView");
            return null;
        }

        return new AppwidgetInterestingFanChildFlabellum0Binding((FrameLayout) rootView);
    }
}
