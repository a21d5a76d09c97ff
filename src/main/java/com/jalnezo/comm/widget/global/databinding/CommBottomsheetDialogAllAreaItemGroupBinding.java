/*
 * Wraps the inflated all-area group item layout, whose root is a RelativeLayout and whose only
 * bound child is the title TextView, so callers reach it through a typed field instead of looking
 * it up. Both inflate overloads create the views and hand the root to bind, which resolves title
 * and builds the holder. bind can also be called on a view inflated elsewhere, as long as its root
 * is a RelativeLayout.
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

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class CommBottomsheetDialogAllAreaItemGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    private CommBottomsheetDialogAllAreaItemGroupBinding(@NonNull RelativeLayout rootView,
                                                         @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommBottomsheetDialogAllAreaItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommBottomsheetDialogAllAreaItemGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent,
                                                                       boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root rather than the parent,
        // while a non-null parent still supplies layout parameters; attaching is then done by
        // hand.
        View root = inflater.inflate(R.layout.comm_bottomsheet_dialog_all_area_item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommBottomsheetDialogAllAreaItemGroupBinding bind(@NonNull View rootView) {
        TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
        // A null lookup is taken to mean the layout has no title view, so the id's name is logged
        // and null is returned instead of a holder.
        if (title == null) {
            DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            return null;
        }
        return new CommBottomsheetDialogAllAreaItemGroupBinding((RelativeLayout) rootView, title);
    }
}
