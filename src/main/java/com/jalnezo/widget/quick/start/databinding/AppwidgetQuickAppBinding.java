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

/**
 * Binding for the quick app widget layout. The root RelativeLayout is also exposed as
 * parentLayout.
 */
public final class AppwidgetQuickAppBinding implements ViewBinding {
    public final ImageView appIconImg;
    public final FrameLayout bgLayout;
    private final RelativeLayout rootView;
    public final RelativeLayout wgtViewLayout;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout parentLayout;

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetQuickAppBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppwidgetQuickAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_app, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks app_icon_img, bg_layout, wgt_top_layout and wgt_view_layout in that order, and the
     * first one missing is the one reported.
     */
    public static AppwidgetQuickAppBinding bind(View view) {
        int i;
        int i2 = R.id.app_icon_img;
        ImageView imageView = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.app_icon_img, view);
        if (imageView == null) {
            i = i2;
        } else {
          int i3 = R.id.bg_layout;
            FrameLayout frameLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive( R.id.bg_layout, view);
            if (frameLayout != null) {
                // The cast to RelativeLayout happens only after the first two views are found, so
                // a root of the wrong type throws only in that case.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                int i4 = R.id.wgt_top_layout;
                FrameLayout frameLayout2 = (FrameLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_top_layout, view);
                if (frameLayout2 == null) {
                    i = i4;
                } else {
                  int i5 = R.id.wgt_view_layout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_view_layout, view);
                    if (relativeLayout2 != null) {
                        // relativeLayout is passed twice: once as the root and once as
                        // parentLayout.
                        return new AppwidgetQuickAppBinding(relativeLayout, imageView, frameLayout, relativeLayout, frameLayout2, relativeLayout2);
                    }
                    i = i5;
                }
            } else {
                i = i3;
            }
        }
        // i holds the id of the first view not found. After DebugLog.fail, null is returned.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    private AppwidgetQuickAppBinding(RelativeLayout relativeLayout, ImageView imageView, FrameLayout frameLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout2, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.appIconImg = imageView;
        this.bgLayout = frameLayout;
        this.parentLayout = relativeLayout2;
        this.wgtTopLayout = frameLayout2;
        this.wgtViewLayout = relativeLayout3;
    }
}
