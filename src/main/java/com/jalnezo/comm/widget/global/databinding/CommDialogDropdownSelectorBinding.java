/*
 * Gives typed access to the dropdown selector layout: a LinearLayout root and one inner
 * LinearLayout, optionsContainer. The inflate overloads create the tree and pass it to bind, which
 * returns the holder, or null after logging when the container cannot be found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class CommDialogDropdownSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout optionsContainer;

    private CommDialogDropdownSelectorBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout optionsContainer) {
        this.rootView = rootView;
        this.optionsContainer = optionsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommDialogDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommDialogDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not the parent; when
        // attaching is wanted it is done by addView below.
        View root = inflater.inflate(R.layout.comm_dialog_dropdown_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommDialogDropdownSelectorBinding bind(@NonNull View rootView) {
        LinearLayout optionsContainer = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.options_container, rootView);
        // Only a missing view gives null; a view under this id that is not a LinearLayout makes
        // the cast above throw instead.
        if (optionsContainer == null) {
            DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.options_container)));
            return null;
        }
        // The root must also be a LinearLayout, or this cast throws ClassCastException.
        return new CommDialogDropdownSelectorBinding((LinearLayout) rootView, optionsContainer);
    }
}
