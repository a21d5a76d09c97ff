/*
 * Binds the layout appwidget_interesting_dice_single_img to its FrameLayout root and one
 * ImageView, img. inflate hands the inflated root to bind. bind returns a binding only when img is
 * found, and otherwise it logs the ID's resource name and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingDiceSingleImgBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView img;

    private AppwidgetInterestingDiceSingleImgBinding(FrameLayout rootView,
            ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingDiceSingleImgBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingDiceSingleImgBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot false returns the layout root itself, which bind requires;
        // parent only supplies layout params, and addView below needs it to be non-null.
        View root = inflater.inflate(R.layout.appwidget_interesting_dice_single_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingDiceSingleImgBinding bind(View rootView) {
        int id = R.id.img;
        ImageView img = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (img == null) {
            DebugLog.logError("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return null;
        }

        // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
        // instead of returning null.
        return new AppwidgetInterestingDiceSingleImgBinding((FrameLayout) rootView, img);
    }
}
