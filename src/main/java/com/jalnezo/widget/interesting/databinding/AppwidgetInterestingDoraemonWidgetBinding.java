/*
 * Binds the layout appwidget_interesting_doraemon_widget to its RelativeLayout root and eight view
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * seven children by ID in order and stops at the first missing one, logging its resource name and
 * returning null. parentLayout is not looked up because it is the root itself, so it equals
 * getRoot() on every built binding.
 */
package com.jalnezo.widget.interesting.databinding;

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

/**
 * Built only by bind after every lookup succeeds, so no public field is null.
 */
public final class AppwidgetInterestingDoraemonWidgetBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout clickLayout;

    public final TextView contentTv;

    public final ImageView doraemBgImg;

    public final ImageView imgIcon;

    /**
     * The same object as the root, set by a cast in bind and not by an ID lookup.
     */
    public final RelativeLayout parentLayout;

    public final ImageView square;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    private AppwidgetInterestingDoraemonWidgetBinding(RelativeLayout rootView,
            FrameLayout clickLayout, TextView contentTv,
            ImageView doraemBgImg, ImageView imgIcon,
            RelativeLayout parentLayout, ImageView square,
            FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.clickLayout = clickLayout;
        this.contentTv = contentTv;
        this.doraemBgImg = doraemBgImg;
        this.imgIcon = imgIcon;
        this.parentLayout = parentLayout;
        this.square = square;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingDoraemonWidgetBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingDoraemonWidgetBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, reaches bind; parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.appwidget_interesting_doraemon_widget, parent, false);
        // Requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingDoraemonWidgetBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out here with id naming that view. For example, if
        // click_layout and content_tv are present but doraem_bg_img is absent, id is
        // R.id.doraem_bg_img when control reaches the log.
        missingId: {
            id = R.id.click_layout;
            FrameLayout clickLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (clickLayout == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.doraem_bg_img;
            ImageView doraemBgImg = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (doraemBgImg == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (imgIcon == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after four
            // lookups, instead of taking the null path.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.square;
            ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (square == null) {
                break missingId;
            }

            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }

            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }

            return new AppwidgetInterestingDoraemonWidgetBinding((RelativeLayout) rootView,
                    clickLayout, contentTv, doraemBgImg, imgIcon, parentLayout, square,
                    wgtTopLayout, wgtViewLayout);
        }
        DebugLog.logError("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Null signals a missing view, so callers must check it before using any field.
        return null;
    }
}
