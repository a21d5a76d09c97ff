/*
 * Gives typed access to the appwidget_quick_start_list_col_2 layout: a RelativeLayout root with
 * background and top containers, an icon container, a GridView, a Button and an ImageView. inflate
 * builds the tree and passes its root to bind. bind checks seven child ids in a fixed order and
 * stores the root twice, as rootView and as parentLayout. Any null lookup makes bind log that
 * view's resource name and return null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartListCol2Binding implements ViewBinding {

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final FrameLayout quickIconLayout;

    /**
     * GridView found under quick_list; bind only stores it and sets nothing on it.
     */
    @NonNull
    public final GridView quickList;

    /**
     * Same object as rootView; bind hands the cast root to both parameters.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * Returned by getRoot; it must be a RelativeLayout because bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button refreshBtn;

    @NonNull
    public final ImageView square;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    /**
     * parentLayout is the second parameter, not the fourth as in the field list, so the call in
     * bind must follow this order.
     */
    private AppwidgetQuickStartListCol2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout, @NonNull FrameLayout quickIconLayout, @NonNull GridView quickList, @NonNull Button refreshBtn, @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.parentLayout = parentLayout;
        this.quickIconLayout = quickIconLayout;
        this.quickList = quickList;
        this.refreshBtn = refreshBtn;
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
    public static AppwidgetQuickStartListCol2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetQuickStartListCol2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here; the parent only shapes layout params, and attaching is done
        // by the addView below.
        View root = inflater.inflate(R.layout.appwidget_quick_start_list_col_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetQuickStartListCol2Binding bind(@NonNull View view) {
        // i tracks the id being resolved, so the failure path reports the view that stopped the
        // chain. For example, if everything up to refresh_btn is found but square is not, the log
        // names square.
        int i = R.id.bg_layout;
        FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, view);
        if (bgLayout != null) {
            // The cast comes only after bg_layout is found; a root of another type throws
            // ClassCastException at this point.
            RelativeLayout parentLayout = (RelativeLayout) view;
            i = R.id.quick_icon_layout;
            FrameLayout quickIconLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.quick_icon_layout, view);
            if (quickIconLayout != null) {
                i = R.id.quick_list;
                GridView quickList = (GridView) DeviceUtils.findViewByIdRecursive(R.id.quick_list, view);
                if (quickList != null) {
                    i = R.id.refresh_btn;
                    Button refreshBtn = (Button) DeviceUtils.findViewByIdRecursive(R.id.refresh_btn, view);
                    if (refreshBtn != null) {
                        i = R.id.square;
                        ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, view);
                        if (square != null) {
                            i = R.id.wgt_top_layout;
                            FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, view);
                            if (wgtTopLayout != null) {
                                i = R.id.wgt_view_layout;
                                RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, view);
                                if (wgtViewLayout != null) {
                                    // The same parentLayout object fills the root and parentLayout
                                    // arguments.
                                    return new AppwidgetQuickStartListCol2Binding(parentLayout, bgLayout, parentLayout, quickIconLayout, quickList, refreshBtn, square, wgtTopLayout, wgtViewLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves i to its full resource name for the log line.
        String missingId = view.getResources().getResourceName(i);
        DebugLog.log("Missing required view with ID: ".concat(missingId));
        // A missing view yields null, which callers must handle.
        return null;
    }
}
