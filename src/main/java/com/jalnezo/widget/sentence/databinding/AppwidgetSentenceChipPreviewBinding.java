/*
 * Gives typed access to the views of the appwidget_sentence_chip_preview layout; it holds only the
 * root and three looked-up views, with no parentLayout or wgt layouts. bind returns that holder,
 * or it logs the first missing ID and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetSentenceChipPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView chipBgImg;
    public final TextView contentTv;
    public final ImageView headImg;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetSentenceChipPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetSentenceChipPreviewBinding(RelativeLayout rootView, ImageView chipBgImg, TextView contentTv, ImageView headImg) {
        this.rootView = rootView;
        this.chipBgImg = chipBgImg;
        this.contentTv = contentTv;
        this.headImg = headImg;
    }

    /**
     * The order is chip_bg_img, content_tv, head_img, and each is searched only if the previous
     * one was found; for example, a null content_tv means head_img is never looked up. The root is
     * cast only once all three are found, and it throws ClassCastException if it is not a
     * RelativeLayout.
     */
    public static AppwidgetSentenceChipPreviewBinding bind(View view) {
        // ID of the first required view that could not be found
        int missingId;

        ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, view);
        if (chipBgImg != null) {
            TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_tv, view);
            if (contentTv != null) {
                ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, view);
                if (headImg != null) {
                    return new AppwidgetSentenceChipPreviewBinding((RelativeLayout) view, chipBgImg, contentTv, headImg);
                }
                missingId = R.id.head_img;
            } else {
                missingId = R.id.content_tv;
            }
        } else {
            missingId = R.id.chip_bg_img;
        }
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static AppwidgetSentenceChipPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself reaches bind. When attachToParent is
        // true, the view is added to viewGroup first and stays there even if bind returns null.
        View inflate = layoutInflater.inflate(R.layout.appwidget_sentence_chip_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
