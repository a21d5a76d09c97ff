/*
 * Inflates the comm_remoteviews_bg_radius_9_container layout, or wraps an already inflated view,
 * and keeps its FrameLayout root along with the ImageViews with ids img_center_crop and
 * img_fit_center. Both inflate overloads route through bind. bind returns the full binding when
 * both ids resolve, and null, with the missing id logged, when either does not.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommRemoteviewsBgRadius9ContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgCenterCrop;

    @NonNull
    public final ImageView imgFitCenter;

    private CommRemoteviewsBgRadius9ContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgCenterCrop, @NonNull ImageView imgFitCenter) {
        this.rootView = rootView;
        this.imgCenterCrop = imgCenterCrop;
        this.imgFitCenter = imgFitCenter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommRemoteviewsBgRadius9ContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommRemoteviewsBgRadius9ContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the returned view is its own root, while parent only
        // supplies layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.comm_remoteviews_bg_radius_9_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommRemoteviewsBgRadius9ContainerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit. id is set before each lookup, so after
        // a break it names the first view that was not found.
        missingId: {
            id = R.id.img_center_crop;
            ImageView imgCenterCrop = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (imgCenterCrop == null) {
                break missingId;
            }

            id = R.id.img_fit_center;
            ImageView imgFitCenter = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (imgFitCenter == null) {
                break missingId;
            }

            // The root is assumed to be a FrameLayout, and any other type throws here.
            return new CommRemoteviewsBgRadius9ContainerBinding((FrameLayout) rootView, imgCenterCrop,
                    imgFitCenter);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        DebugLog.logError("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
