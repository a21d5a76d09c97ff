/*
 * Binds the edit screen that QuickStartEditActivity reaches through vb: a LinearLayout root
 * holding the all-items RecyclerView, the used-items RecyclerView and a Toolbar. Both inflate
 * overloads inflate the layout and pass it to bind. bind returns typed references when all three
 * views are found; otherwise it reports the missing one through DebugLog.fail and returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartActivityEditBinding implements ViewBinding {
    public final RecyclerView quickAllRecyclerView;
    public final RecyclerView quickUseRecyclerView;
    /**
     * The root LinearLayout, exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetQuickStartActivityEditBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because the inflated view is added to it by
     * hand.
     */
    public static AppwidgetQuickStartActivityEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, supplies layout params for the root; it is not attached here.
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_start_activity_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up quick_all_recycler_view, quick_use_recycler_view and toolbar in that order. missingId keeps
     * the first id not found.
     */
    public static AppwidgetQuickStartActivityEditBinding bind(View view) {
        int missingId;
        RecyclerView quickAllRecyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive( R.id.quick_all_recycler_view, view);
        if (quickAllRecyclerView == null) {
            missingId = R.id.quick_all_recycler_view;
        } else {
            RecyclerView quickUseRecyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive( R.id.quick_use_recycler_view, view);
            if (quickUseRecyclerView == null) {
                missingId = R.id.quick_use_recycler_view;
            } else {
                Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive( R.id.toolbar, view);
                if (toolbar != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a LinearLayout throws at this point.
                    return new AppwidgetQuickStartActivityEditBinding((LinearLayout) view, quickAllRecyclerView, quickUseRecyclerView, toolbar);
                }
                missingId = R.id.toolbar;
            }
        }
        // getResourceName gives the full resource name of the missing id for the message.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    private AppwidgetQuickStartActivityEditBinding(LinearLayout rootView, RecyclerView quickAllRecyclerView, RecyclerView quickUseRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.quickAllRecyclerView = quickAllRecyclerView;
        this.quickUseRecyclerView = quickUseRecyclerView;
        this.toolbar = toolbar;
    }
}
