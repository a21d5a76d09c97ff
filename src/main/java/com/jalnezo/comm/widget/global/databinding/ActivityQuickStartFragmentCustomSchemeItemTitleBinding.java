/*
 * Inflates a header layout, a RelativeLayout wrapping one TextView, and returns a binding that
 * exposes that TextView. inflate produces the view tree and calls bind to resolve the single
 * required child by ID. bind logs the missing ID's resource name and returns null when the child
 * cannot be found.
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

public final class ActivityQuickStartFragmentCustomSchemeItemTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView section;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates the header with no parent, so nothing is attached and no parent layout params
        // apply.
        return inflate(inflater, null, false);
    }

    private ActivityQuickStartFragmentCustomSchemeItemTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView section) {
        this.rootView = rootView;
        this.section = section;
    }

    @NonNull
    public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding bind(@NonNull View rootView) {
        int id;
        // The block has one lookup, so a failure always leaves id as R.id.section.
        missingId: {
            id = R.id.section;
            TextView section = DeviceUtils.findViewByIdRecursive(R.id.section, rootView);
            if (section != null) {
                // A root that is not a RelativeLayout makes this cast throw ClassCastException.
                return new ActivityQuickStartFragmentCustomSchemeItemTitleBinding((RelativeLayout) rootView, section);
            }
            break missingId;
        }
        // The package:type/entry name from getResourceName identifies which view was missing.
        DebugLog.e("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attachment is left to the attachToParent
        // branch.
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_custom_scheme_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
