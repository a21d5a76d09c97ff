/*
 * Wraps the activity_open_source layout, a LinearLayout root with one RecyclerView. bind checks
 * for that single child by ID and, when it is absent, logs its resource name and returns null.
 * inflate creates the tree, optionally adds it to a parent and returns bind's result.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityOpenSourceBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOpenSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ActivityOpenSourceBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static ActivityOpenSourceBinding bind(View rootView) {
        int id;
        missingId: {
            // With only one lookup, a null result always means recycler_view was not found, since
            // bind has no other path that returns null.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityOpenSourceBinding((LinearLayout) rootView, recyclerView);
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivityOpenSourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
