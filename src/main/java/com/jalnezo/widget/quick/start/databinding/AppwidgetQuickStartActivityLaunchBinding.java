/*
 * Binds a launch layout whose root is a ConstraintLayout; no child views are looked up, so bind
 * needs only a non-null root of that type.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartActivityLaunchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetQuickStartActivityLaunchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppwidgetQuickStartActivityLaunchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached; the view is added to viewGroup by hand when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_start_activity_launch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppwidgetQuickStartActivityLaunchBinding bind(View view) {
        // A null view goes to DebugLog.fail with "rootView" and returns null; a root of another
        // type throws a ClassCastException.
        if (view != null) {
            return new AppwidgetQuickStartActivityLaunchBinding((ConstraintLayout) view);
        }
        DebugLog.fail("rootView");
        return null;
    }

    private AppwidgetQuickStartActivityLaunchBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }
}
