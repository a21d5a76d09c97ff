/*
 * Inflates a LinearLayout-rooted layout containing one RecyclerView and keeps both in final
 * fields. inflate creates the tree and hands it to bind, which finds the RecyclerView by ID. If
 * the RecyclerView is missing, bind logs its resource name and returns null rather than a binding.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentInnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickStartFragmentInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent and no attachment; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    private ActivityQuickStartFragmentInnerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityQuickStartFragmentInnerBinding bind(@NonNull View rootView) {
        int id;
        // With just one lookup, id is always R.id.recycler_view when the block is left.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
            if (recyclerView != null) {
                // Throws ClassCastException if the layout root is not a LinearLayout.
                return new ActivityQuickStartFragmentInnerBinding((LinearLayout) rootView, recyclerView);
            }
            break missingId;
        }
        // The log carries the full package:type/entry name of the ID that was not found.
        DebugLog.e("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityQuickStartFragmentInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent layout params while
        // attachment stays under the attachToParent flag.
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
