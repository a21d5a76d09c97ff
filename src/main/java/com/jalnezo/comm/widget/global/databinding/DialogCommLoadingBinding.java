/*
 * Holds typed references to an image and a text whose root is a FrameLayout. The inflate methods
 * create that tree and defer to bind. bind finds progress_img and then progress_text, and returns
 * null after logging the missing ID if either is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogCommLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView progressImg;

    public final TextView progressText;

    private DialogCommLoadingBinding(FrameLayout rootView, ImageView progressImg,
            TextView progressText) {
        this.rootView = rootView;
        this.progressImg = progressImg;
        this.progressText = progressText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogCommLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_comm_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommLoadingBinding bind(View rootView) {
        int id;
        // Lookup order is progress_img, then progress_text; if the image is missing, the text is
        // never looked up and id names the image in the log.
        missingId: {
            id = R.id.progress_img;
            ImageView progressImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (progressImg == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (progressText == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new DialogCommLoadingBinding((FrameLayout) rootView, progressImg, progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
