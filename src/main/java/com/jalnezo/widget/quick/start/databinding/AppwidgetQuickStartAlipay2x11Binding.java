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
 * Binding for a 2x1 widget layout. The root RelativeLayout is also exposed as parentLayout.
 */
public final class AppwidgetQuickStartAlipay2x11Binding implements ViewBinding {
    public final ImageView imgHand;
    public final ImageView payBgImg;
    private final RelativeLayout rootView;
    public final RelativeLayout wgtViewLayout;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout parentLayout;

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetQuickStartAlipay2x11Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppwidgetQuickStartAlipay2x11Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks img_hand, pay_bg_img, wgt_top_layout and wgt_view_layout in that order. i keeps the
     * id of the first view not found.
     */
    public static AppwidgetQuickStartAlipay2x11Binding bind(View view) {
        int i;
        int i2 = R.id.img_hand;
        ImageView imageView = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.img_hand, view);
        if (imageView == null) {
            i = i2;
        } else {
          // The root is cast only after img_hand is found, so a non-RelativeLayout root throws
          // only then.
          RelativeLayout relativeLayout = (RelativeLayout) view;
            int i3 = R.id.pay_bg_img;
            ImageView imageView2 = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.pay_bg_img, view);
            if (imageView2 == null) {
                i = i3;
            } else {
              int i4 = R.id.wgt_top_layout;
                FrameLayout frameLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_top_layout, view);
                if (frameLayout != null) {
                    int i5 = R.id.wgt_view_layout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) DeviceUtils.findViewByIdRecursive( R.id.wgt_view_layout, view);
                    if (relativeLayout2 != null) {
                        // relativeLayout fills both the rootView and the parentLayout slots.
                        return new AppwidgetQuickStartAlipay2x11Binding(relativeLayout, imageView, relativeLayout, imageView2, frameLayout, relativeLayout2);
                    }
                    i = i5;
                } else {
                    i = i4;
                }
            }
        }
        // Reports the first missing view's full resource name. After DebugLog.fail, null is
        // returned.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    private AppwidgetQuickStartAlipay2x11Binding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, ImageView imageView2, FrameLayout frameLayout, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.imgHand = imageView;
        this.parentLayout = relativeLayout2;
        this.payBgImg = imageView2;
        this.wgtTopLayout = frameLayout;
        this.wgtViewLayout = relativeLayout3;
    }
}
