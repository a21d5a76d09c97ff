/*
 * Binds the views of the appwidget_quick_start_grid layout, whose root is a RelativeLayout.
 * inflate creates the tree from the resource and hands the root to bind. bind resolves five child
 * views by id in a fixed order and reuses the root itself as both rootView and parentLayout. A
 * null from any lookup ends bind early: it logs the resource name of the missing view and returns
 * null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartGridBinding implements ViewBinding {

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final FrameLayout content;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView square;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    /**
     * Only bind calls this, after it has checked every view for null.
     */
    private AppwidgetQuickStartGridBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bgLayout, @NonNull FrameLayout content, @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.content = content;
        this.parentLayout = parentLayout;
        this.square = square;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetQuickStartGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetQuickStartGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching happens in the
        // explicit addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_quick_start_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetQuickStartGridBinding bind(@NonNull View view) {
        // i tracks the id of the current lookup so the failure path can name it. For example, with
        // bg_layout and content present but square missing, i is R.id.square when the nesting
        // falls through.
        int i = R.id.bg_layout;
        FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, view);
        if (bgLayout != null) {
            i = R.id.content;
            FrameLayout content = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.content, view);
            if (content != null) {
                // The cast happens after bg_layout and content are found but before square is
                // looked up. A root that is not a RelativeLayout therefore throws
                // ClassCastException only when those first two views exist.
                RelativeLayout parentLayout = (RelativeLayout) view;
                i = R.id.square;
                ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, view);
                if (square != null) {
                    i = R.id.wgt_top_layout;
                    FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, view);
                    if (wgtTopLayout != null) {
                        i = R.id.wgt_view_layout;
                        RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, view);
                        if (wgtViewLayout != null) {
                            // parentLayout fills both the root slot and the parentLayout slot.
                            return new AppwidgetQuickStartGridBinding(parentLayout, bgLayout, content, parentLayout, square, wgtTopLayout, wgtViewLayout);
                        }
                    }
                }
            }
        }
        // Resolves the id recorded in i to its resource name for the log line.
        String missingId = view.getResources().getResourceName(i);
        DebugLog.log("Missing required view with ID: ".concat(missingId));
        // Returns null on any missing view, so callers must check the result.
        return null;
    }
}
