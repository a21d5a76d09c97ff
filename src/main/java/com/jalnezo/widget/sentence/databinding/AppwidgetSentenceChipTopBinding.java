/*
 * Holds typed references to the views of the appwidget_sentence_chip_top layout, so callers reach
 * them without repeating lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id and builds the immutable binding only after every
 * lookup succeeds. The root must be a RelativeLayout, which serves both as getRoot() and as
 * parentLayout. If a child id is not found, bind logs the resource name of the first missing id
 * and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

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

public final class AppwidgetSentenceChipTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chipBgImg;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView headImg;

    /**
     * Same object as the private root: bind takes it from the root cast, not from an id lookup.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    private AppwidgetSentenceChipTopBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView chipBgImg, @NonNull TextView contentTv,
            @NonNull ImageView headImg, @NonNull RelativeLayout parentLayout,
            @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.chipBgImg = chipBgImg;
        this.contentTv = contentTv;
        this.headImg = headImg;
        this.parentLayout = parentLayout;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceChipTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false creates the root detached, so it gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceChipTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand, so bind always
        // receives the layout's own root rather than the parent that inflate would return when
        // attaching. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.appwidget_sentence_chip_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceChipTopBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below. Because id
        // is set just before each lookup, the log names the first missing view, and the views
        // after it are never searched.
        missingId: {
            id = R.id.chip_bg_img;
            ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (chipBgImg == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.head_img;
            ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (headImg == null) {
                break missingId;
            }

            // The root itself is used here with no lookup, so a root that is not a RelativeLayout
            // fails with ClassCastException before the remaining lookups run.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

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

            return new AppwidgetSentenceChipTopBinding((RelativeLayout) rootView, chipBgImg,
                    contentTv, headImg, parentLayout, wgtTopLayout, wgtViewLayout);
        }
        // getResourceName returns the full name, such as package:id/wgt_top_layout, which makes it
        // clear which lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
