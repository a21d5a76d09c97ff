/*
 * Holds the delete icon, main icon, icon wrapper frame and name text of the
 * item_float_ball_panel_cell layout, whose root is a RelativeLayout. The inflate overloads produce
 * the tree, add it to the parent on request, and pass it to bind. bind looks up four child ids in
 * order and reuses the root for the panel-cell root field, so only those four ids decide success.
 * It returns null after logging when one is absent.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemFloatBallPanelCellBinding implements ViewBinding {
    public final ImageView panelCellDelete;
    public final ImageView panelCellIcon;
    public final FrameLayout panelCellIconWrap;
    public final TextView panelCellName;
    /**
     * bind always sets this to the same object as rootView, so it and getRoot() return one view.
     * It is never looked up by its own id.
     */
    public final RelativeLayout panelCellRoot;
    private final RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static ItemFloatBallPanelCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemFloatBallPanelCellBinding(RelativeLayout rootView, ImageView panelCellDelete, ImageView panelCellIcon, FrameLayout panelCellIconWrap, TextView panelCellName, RelativeLayout panelCellRoot) {
        this.rootView = rootView;
        this.panelCellDelete = panelCellDelete;
        this.panelCellIcon = panelCellIcon;
        this.panelCellIconWrap = panelCellIconWrap;
        this.panelCellName = panelCellName;
        this.panelCellRoot = panelCellRoot;
    }

    /**
     * Null is returned instead of an exception when a child is missing, so callers must check.
     * Both casts of the root to RelativeLayout throw ClassCastException if the root has another
     * type.
     */
    public static ItemFloatBallPanelCellBinding bind(View rootView) {
        // i is reassigned before each lookup, so the log names the first id not found. For
        // example, if panel_cell_icon_wrap is missing, panel_cell_name is never searched and the
        // message names the wrap's id.
        int i = R.id.panel_cell_delete;
        ImageView panelCellDelete = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (panelCellDelete != null) {
            i = R.id.panel_cell_icon;
            ImageView panelCellIcon = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (panelCellIcon != null) {
                i = R.id.panel_cell_icon_wrap;
                FrameLayout panelCellIconWrap = (FrameLayout) DeviceUtils.findViewByIdRecursive(i, rootView);
                if (panelCellIconWrap != null) {
                    i = R.id.panel_cell_name;
                    TextView panelCellName = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                    if (panelCellName != null) {
                        // the root view is also the panel_cell_root view
                        return new ItemFloatBallPanelCellBinding((RelativeLayout) rootView, panelCellDelete, panelCellIcon, panelCellIconWrap, panelCellName, (RelativeLayout) rootView);
                    }
                }
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static ItemFloatBallPanelCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so it returns the inflated cell root rather
        // than the parent. Adding to the parent is done separately, and a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_float_ball_panel_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
