/*
 * Wraps the appwidget_sentence_iciba_detail layout, whose root must be a LinearLayout, together
 * with four ImageView children found by id. inflate creates the view tree and delegates to bind.
 * bind checks close_img, copy_img, poster_img and share_img in that order before calling the
 * private constructor. If one is absent, the first missing id is logged by resource name and null
 * is returned. Unlike the other bindings here, no field aliases the root.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceIcibaDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final ImageView copyImg;

    @NonNull
    public final ImageView posterImg;

    @NonNull
    public final ImageView shareImg;

    private AppwidgetSentenceIcibaDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImg, @NonNull ImageView copyImg, @NonNull ImageView posterImg,
            @NonNull ImageView shareImg) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.copyImg = copyImg;
        this.posterImg = posterImg;
        this.shareImg = shareImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceIcibaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceIcibaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which bind
        // requires. Adding it to parent afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.appwidget_sentence_iciba_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceIcibaDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null exits this block early. The order of the four lookups
        // decides which id is reported when several are missing.
        missingId: {
            id = R.id.close_img;
            ImageView closeImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.copy_img;
            ImageView copyImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (copyImg == null) {
                break missingId;
            }

            id = R.id.poster_img;
            ImageView posterImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (posterImg == null) {
                break missingId;
            }

            id = R.id.share_img;
            ImageView shareImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (shareImg == null) {
                break missingId;
            }

            // The root is cast only at this point, after all four lookups succeed. A root of
            // another type throws ClassCastException here instead of returning null.
            return new AppwidgetSentenceIcibaDetailBinding((LinearLayout) rootView, closeImg, copyImg, posterImg, shareImg);
        }
        // Converts the numeric id into its full resource name, such as package:id/share_img, for
        // the log message.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
