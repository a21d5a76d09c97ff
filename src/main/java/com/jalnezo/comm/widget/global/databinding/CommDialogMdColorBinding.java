/*
 * Gives typed access to the material color dialog layout: a LinearLayout root holding a Toolbar, a
 * RecyclerView and a ListView. The inflate overloads build the tree and hand its root to bind.
 * bind checks the views in order and returns either a complete holder or null, with the first
 * missing id logged.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class CommDialogMdColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView colorGroupRecyclerView;

    @NonNull
    public final ListView colorItemListView;

    /**
     * Not a separate child: bind sets it to the root view itself, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final Toolbar toolbar;

    private CommDialogMdColorBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView colorGroupRecyclerView,
                                     @NonNull ListView colorItemListView,
                                     @NonNull LinearLayout parentLayout,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.colorGroupRecyclerView = colorGroupRecyclerView;
        this.colorItemListView = colorItemListView;
        this.parentLayout = parentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommDialogMdColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommDialogMdColorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, not the parent; a
        // requested attach is done below with addView.
        View root = inflater.inflate(R.layout.comm_dialog_md_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommDialogMdColorBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up. If color_item_list_view is absent, id still holds
        // R.id.color_item_list_view when control reaches the error log, and toolbar is never
        // searched.
        int id;
        id = R.id.color_group_recycler_view;
        RecyclerView colorGroupRecyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.color_group_recycler_view, rootView);
        if (colorGroupRecyclerView != null) {
            id = R.id.color_item_list_view;
            ListView colorItemListView = (ListView) DeviceUtils.findViewByIdRecursive(R.id.color_item_list_view, rootView);
            if (colorItemListView != null) {
                // No lookup is made here because the root is reused; the cast throws
                // ClassCastException if the root is not a LinearLayout.
                LinearLayout parentLayout = (LinearLayout) rootView;
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
                if (toolbar != null) {
                    return new CommDialogMdColorBinding((LinearLayout) rootView, colorGroupRecyclerView, colorItemListView, parentLayout, toolbar);
                }
            }
        }
        // getResourceName gives the readable package:id/entry form of the failing id for the log.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
