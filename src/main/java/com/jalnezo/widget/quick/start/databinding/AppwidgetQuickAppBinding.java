/*
 * Binds the quick-app widget layout: a RelativeLayout root holding an app icon image, a background
 * frame, a top frame and an inner view layout. Both inflate overloads inflate the layout and pass
 * it to bind. bind looks up app_icon_img, bg_layout, wgt_top_layout and wgt_view_layout in that
 * order and stops at the first one it cannot find. In that case it reports the view through
 * DebugLog.fail and returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickAppBinding implements ViewBinding {
    public final ImageView appIconImg;
    public final FrameLayout bgLayout;
    /**
     * The same object as parentLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout wgtViewLayout;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout parentLayout;

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetQuickAppBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppwidgetQuickAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, supplies layout params only; attaching is done by hand below, so
        // attachToParent with a null parent throws there.
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppwidgetQuickAppBinding bind(View view) {
        int missingId;
        ImageView appIconImg = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.app_icon_img, view);
        if (appIconImg == null) {
            missingId = R.id.app_icon_img;
        } else {
            FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive( R.id.bg_layout, view);
            if (bgLayout != null) {
                // The root is cast only after the icon and background are found, so a missing icon
                // on a root of another type reaches DebugLog.fail instead of a ClassCastException.
                RelativeLayout parentLayout = (RelativeLayout) view;
                FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_top_layout, view);
                if (wgtTopLayout == null) {
                    missingId = R.id.wgt_top_layout;
                } else {
                    RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_view_layout, view);
                    if (wgtViewLayout != null) {
                        // The root is passed twice: once as rootView and once as
                        // parentLayout.
                        return new AppwidgetQuickAppBinding(parentLayout, appIconImg, bgLayout, parentLayout, wgtTopLayout, wgtViewLayout);
                    }
                    missingId = R.id.wgt_view_layout;
                }
            } else {
                missingId = R.id.bg_layout;
            }
        }
        // missingId holds the id of the first view not found. After DebugLog.fail, null is returned.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The argument order differs from the field order: rootView, icon, background, parentLayout,
     * top frame, inner layout.
     */
    private AppwidgetQuickAppBinding(RelativeLayout rootView, ImageView appIconImg, FrameLayout bgLayout, RelativeLayout parentLayout, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.appIconImg = appIconImg;
        this.bgLayout = bgLayout;
        this.parentLayout = parentLayout;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }
}
