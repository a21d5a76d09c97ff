/*
 * Inflates the comm_remoteviews_block layout, or binds an existing instance, and exposes typed
 * references to its RelativeLayout root and five views inside it: two ImageViews, a TextView, a
 * FrameLayout and a RelativeLayout. Both inflate overloads pass the inflated root to bind. bind
 * looks up every child id in a fixed order and builds the binding only when all of them are found;
 * otherwise it logs the first missing id and returns null. parentLayout is not looked up, because
 * bind assigns it the root itself, so it is always the same object that getRoot returns.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommRemoteviewsBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView blockBgImg;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    private CommRemoteviewsBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView blockBgImg, @NonNull ImageView headImg,
            @NonNull RelativeLayout parentLayout, @NonNull TextView titleTv,
            @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.blockBgImg = blockBgImg;
        this.headImg = headImg;
        this.parentLayout = parentLayout;
        this.titleTv = titleTv;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommRemoteviewsBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommRemoteviewsBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that bind receives the layout's root
        // view rather than the parent, while parent still supplies layout params. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.comm_remoteviews_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommRemoteviewsBlockBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order block_bg_img, head_img, title_tv, wgt_top_layout,
        // wgt_view_layout. The first null breaks out with id still set to the id that failed. For
        // example, if block_bg_img and head_img are found but title_tv is not, the log names
        // title_tv and the last two ids are never looked up.
        missingId: {
            id = R.id.block_bg_img;
            ImageView blockBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (blockBgImg == null) {
                break missingId;
            }

            id = R.id.head_img;
            ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (headImg == null) {
                break missingId;
            }

            // The root view itself serves as the parent layout
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // parentLayout needs no lookup, so it can never trigger the missing-id path; only the
            // five ids searched here can cause bind to return null.
            id = R.id.title_tv;
            TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }

            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout both here and for parentLayout above, so a layout
            // whose root is of another type throws ClassCastException instead of returning null.
            return new CommRemoteviewsBlockBinding((RelativeLayout) rootView, blockBgImg, headImg,
                    parentLayout, titleTv, wgtTopLayout, wgtViewLayout);
        }
        // This is reached only through a break. The id's resource name is logged and null is
        // returned, so callers of bind and inflate must handle a null binding.
        final String missingId = rootView.getResources().getResourceName(id);
        DebugLog.logError("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
