/*
 * Inflates a list-row layout whose root is a RelativeLayout with one TextView, and wraps both in a
 * binding. inflate creates the row and calls bind, which resolves the TextView by ID. bind logs
 * and returns null when that view is absent, and otherwise stores the root both as rootView and as
 * parentLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentWechatMiniAppItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView name;

    /**
     * Set by bind to the root view, not found by ID, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickStartFragmentWechatMiniAppItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Builds the row with no parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    private ActivityQuickStartFragmentWechatMiniAppItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView name, @NonNull RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.name = name;
        this.parentLayout = parentLayout;
    }

    @NonNull
    public static ActivityQuickStartFragmentWechatMiniAppItemBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup is for R.id.name, so that is the ID logged on failure.
        missingId: {
            id = R.id.name;
            TextView name = DeviceUtils.findViewByIdRecursive(R.id.name, rootView);
            if (name != null) {
                // A root that is not a RelativeLayout makes this cast throw ClassCastException.
                RelativeLayout parentLayout = (RelativeLayout) rootView;
                return new ActivityQuickStartFragmentWechatMiniAppItemBinding((RelativeLayout) rootView, name, parentLayout);
            }
            break missingId;
        }
        DebugLog.e("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityQuickStartFragmentWechatMiniAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent shape the layout params without being attached to
        // during inflation.
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_wechat_mini_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
