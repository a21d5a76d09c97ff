/*
 * Wraps the item_float_ball_icon layout, keeping its FrameLayout root plus the icon_item_root
 * frame and the icon_iv image found under it. inflate creates and optionally attaches the tree
 * before handing it to bind, which returns null after logging if either child id is not found.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemFloatBallIconBinding implements ViewBinding {
    public final ImageView iconIv;
    /**
     * Resolved by id from the root in bind. It is stored separately from rootView even though both
     * are FrameLayouts.
     */
    public final FrameLayout iconItemRoot;
    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemFloatBallIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemFloatBallIconBinding(FrameLayout rootView, FrameLayout iconItemRoot, ImageView iconIv) {
        this.rootView = rootView;
        this.iconItemRoot = iconItemRoot;
        this.iconIv = iconIv;
    }

    /**
     * Checks icon_item_root first, then icon_iv. A missing child yields null, not an exception, so
     * callers must check. A root that is not a FrameLayout throws ClassCastException.
     */
    public static ItemFloatBallIconBinding bind(View rootView) {
        // i ends up naming the lookup that failed. If icon_item_root is missing, icon_iv is never
        // searched and the log names icon_item_root.
        int i = R.id.icon_item_root;
        FrameLayout iconItemRoot = (FrameLayout) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (iconItemRoot != null) {
            i = R.id.icon_iv;
            ImageView iconIv = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (iconIv != null) {
                return new ItemFloatBallIconBinding((FrameLayout) rootView, iconItemRoot, iconIv);
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static ItemFloatBallIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and the root is added to it by hand below.
        // With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_float_ball_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
