/*
 * Gives typed access to the views of the appwidget_sentence_chip_left layout. inflate creates the
 * layout and forwards its root to bind, which finds five views by ID. bind returns a holder of
 * them and the root only when none is null. Otherwise the first missing ID is logged and null
 * comes back through inflate as well.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetSentenceChipLeftBinding implements ViewBinding {
    /**
     * Identical to parentLayout, since both are the view passed to bind, cast once.
     */
    private final RelativeLayout rootView;

    public final ImageView chipBgImg;
    public final TextView contentTv;
    public final ImageView headImg;
    public final RelativeLayout parentLayout;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root stays detached and gets no parent layout params.
     */
    public static AppwidgetSentenceChipLeftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetSentenceChipLeftBinding(RelativeLayout rootView, ImageView chipBgImg, TextView contentTv, ImageView headImg, RelativeLayout parentLayout, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.chipBgImg = chipBgImg;
        this.contentTv = contentTv;
        this.headImg = headImg;
        this.parentLayout = parentLayout;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    /**
     * Each lookup is nested under the success of the one before, so a failure reports only the
     * first missing view. A ClassCastException results if a found view, or the root, is not of the
     * cast type.
     */
    public static AppwidgetSentenceChipLeftBinding bind(View view) {
        // ID of the first required view that could not be found
        int missingId;

        ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, view);
        if (chipBgImg != null) {
            TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_tv, view);
            if (contentTv != null) {
                ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, view);
                if (headImg != null) {
                    RelativeLayout parentLayout = (RelativeLayout) view;
                    FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, view);
                    if (wgtTopLayout != null) {
                        RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, view);
                        if (wgtViewLayout != null) {
                            // The root appears twice, as rootView and as parentLayout.
                            return new AppwidgetSentenceChipLeftBinding(parentLayout, chipBgImg, contentTv, headImg, parentLayout, wgtTopLayout, wgtViewLayout);
                        }
                        missingId = R.id.wgt_view_layout;
                    } else {
                        missingId = R.id.wgt_top_layout;
                    }
                } else {
                    missingId = R.id.head_img;
                }
            } else {
                missingId = R.id.content_tv;
            }
        } else {
            missingId = R.id.chip_bg_img;
        }
        // Example: with only wgt_view_layout missing, all four earlier lookups succeed, missingId
        // is wgt_view_layout, and its full resource name is logged.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static AppwidgetSentenceChipLeftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value even when there is a parent,
        // which only contributes layout params. Attaching is done by the addView below, before
        // bind runs.
        View inflate = layoutInflater.inflate(R.layout.appwidget_sentence_chip_left, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
