/*
 * Wraps one grid cell from the appwidget_quick_start_grid_cell layout: a LinearLayout root holding
 * an icon ImageView and a name TextView. inflate builds the cell and passes it to bind. bind casts
 * the root, then looks up the two child views; if either lookup returns null, it logs that view's
 * resource name and returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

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

public final class AppwidgetQuickStartGridCellBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the cast root in both positions.
     */
    @NonNull
    public final LinearLayout cellParentLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView quickStartItemIconImg;

    @NonNull
    public final TextView quickStartItemNameTv;

    private AppwidgetQuickStartGridCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellParentLayout, @NonNull ImageView quickStartItemIconImg, @NonNull TextView quickStartItemNameTv) {
        this.rootView = rootView;
        this.cellParentLayout = cellParentLayout;
        this.quickStartItemIconImg = quickStartItemIconImg;
        this.quickStartItemNameTv = quickStartItemNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetQuickStartGridCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the cell is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetQuickStartGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; the addView below attaches, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_quick_start_grid_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetQuickStartGridCellBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both child views exist.
        LinearLayout linearLayout = (LinearLayout) view;
        // i records the id being looked up. For example, if the icon is found but the name view is
        // not, i ends as R.id.quick_start_item_name_tv and that name is logged.
        int i = R.id.quick_start_item_icon_img;
        ImageView imageView = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.quick_start_item_icon_img, view);
        if (imageView != null) {
            i = R.id.quick_start_item_name_tv;
            TextView textView = (TextView) DeviceUtils.findViewByIdRecursive(R.id.quick_start_item_name_tv, view);
            if (textView != null) {
                // linearLayout is passed twice, once as the root and once as cellParentLayout.
                return new AppwidgetQuickStartGridCellBinding(linearLayout, linearLayout, imageView, textView);
            }
        }
        String missingId = view.getResources().getResourceName(i);
        DebugLog.log("Missing required view with ID: ".concat(missingId));
        // Callers receive null when a view is missing and must check for it.
        return null;
    }
}
