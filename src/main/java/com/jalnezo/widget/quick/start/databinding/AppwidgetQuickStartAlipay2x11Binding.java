/*
 * Binds a 2x1 widget layout: a RelativeLayout root holding a hand image, a background image, a top
 * frame and an inner view layout. Both inflate overloads inflate the layout and pass it to bind.
 * bind checks each child in turn and stops at the first missing one. It then reports that view
 * through DebugLog.fail and returns null; otherwise it returns typed references.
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

public final class AppwidgetQuickStartAlipay2x11Binding implements ViewBinding {
    public final ImageView imgHand;
    public final ImageView payBgImg;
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

    public static AppwidgetQuickStartAlipay2x11Binding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppwidgetQuickStartAlipay2x11Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, supplies layout params; attaching happens by hand below, so it must
        // be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks img_hand, pay_bg_img, wgt_top_layout and wgt_view_layout in that order. missingId keeps the
     * id of the first view not found.
     */
    public static AppwidgetQuickStartAlipay2x11Binding bind(View view) {
        int missingId;
        ImageView imgHand = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.img_hand, view);
        if (imgHand == null) {
            missingId = R.id.img_hand;
        } else {
          // The cast runs once img_hand is found but before the other lookups, so a root of the
          // wrong type throws before a missing pay_bg_img is reported.
          RelativeLayout parentLayout = (RelativeLayout) view;
            ImageView payBgImg = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.pay_bg_img, view);
            if (payBgImg == null) {
                missingId = R.id.pay_bg_img;
            } else {
                FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_top_layout, view);
                if (wgtTopLayout != null) {
                    RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_view_layout, view);
                    if (wgtViewLayout != null) {
                        // The root fills both the rootView and the parentLayout slots.
                        return new AppwidgetQuickStartAlipay2x11Binding(parentLayout, imgHand, parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
                    }
                    missingId = R.id.wgt_view_layout;
                } else {
                    missingId = R.id.wgt_top_layout;
                }
            }
        }
        // getResourceName gives the full name of the first missing id; after DebugLog.fail the
        // method returns null.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The argument order differs from the field order: rootView, hand image, parentLayout,
     * background image, top frame, inner layout.
     */
    private AppwidgetQuickStartAlipay2x11Binding(RelativeLayout rootView, ImageView imgHand, RelativeLayout parentLayout, ImageView payBgImg, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.imgHand = imgHand;
        this.parentLayout = parentLayout;
        this.payBgImg = payBgImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }
}
