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

/**
 * Binding for the edit screen: the all-items grid, the in-use grid and the toolbar inside a
 * LinearLayout root.
 */
public final class AppwidgetQuickStartActivityEditBinding implements ViewBinding {
    public final RecyclerView quickAllRecyclerView;
    public final RecyclerView quickUseRecyclerView;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetQuickStartActivityEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, because the inflated view is added to it by
     * hand.
     */
    public static AppwidgetQuickStartActivityEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_start_activity_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up quick_all_recycler_view, quick_use_recycler_view and toolbar in that order. i keeps
     * the first id not found.
     */
    public static AppwidgetQuickStartActivityEditBinding bind(View view) {
        int i;
        int i2 = R.id.quick_all_recycler_view;
        RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive( R.id.quick_all_recycler_view, view);
        if (recyclerView == null) {
            i = i2;
        } else {
          int i3 = R.id.quick_use_recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) DeviceUtils.findViewByIdRecursive( R.id.quick_use_recycler_view, view);
            if (recyclerView2 == null) {
                i = i3;
            } else {
              int i4 = R.id.toolbar;
                Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive( R.id.toolbar, view);
                if (toolbar != null) {
                    // The root is cast only once all three views are found. A root that is not a
                    // LinearLayout throws here.
                    return new AppwidgetQuickStartActivityEditBinding((LinearLayout) view, recyclerView, recyclerView2, toolbar);
                }
                i = i4;
            }
        }
        // The message names the first missing view. After DebugLog.fail, null is returned.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    private AppwidgetQuickStartActivityEditBinding(LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar2) {
        this.rootView = linearLayout;
        this.quickAllRecyclerView = recyclerView;
        this.quickUseRecyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }
}
