/*
 * Inflates a list-row layout, a LinearLayout holding an ImageView and a TextView, and exposes both
 * through a binding. inflate builds the row and calls bind, which looks up the image first and the
 * text second. bind returns null after logging the first view it cannot find, so a caller never
 * gets a binding with only one of the two.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentInnerListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickStartFragmentInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is inflated without a parent, so it is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    private ActivityQuickStartFragmentInnerListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static ActivityQuickStartFragmentInnerListItemBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookup order so the log names the view that failed. For example, if icon
        // is found but name is not, id has moved to R.id.name and that name is reported; if icon
        // is missing, name is never looked up.
        missingId: {
            id = R.id.icon;
            ImageView icon = DeviceUtils.findViewByIdRecursive(R.id.icon, rootView);
            if (icon != null) {
                id = R.id.name;
                TextView name = DeviceUtils.findViewByIdRecursive(R.id.name, rootView);
                if (name != null) {
                    // Both views are present here; the root cast throws ClassCastException for a
                    // non-LinearLayout root.
                    return new ActivityQuickStartFragmentInnerListItemBinding((LinearLayout) rootView, icon, name);
                }
            }
            break missingId;
        }
        DebugLog.e("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityQuickStartFragmentInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the row joins the parent only through the explicit branch below.
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_inner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
