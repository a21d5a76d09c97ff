/*
 * Gives typed access to the views of the appwidget_sentence_card_default layout. inflate builds it
 * and hands the root to bind, which looks up three views by ID. bind returns a holder only when
 * all three are found; otherwise it logs the first missing ID and returns null.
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

public final class AppwidgetSentenceCardDefaultBinding implements ViewBinding {
    /**
     * Same object as parentLayout; both come from the single cast in bind.
     */
    private final RelativeLayout rootView;

    public final TextView authorRightTv;
    public final ImageView bgImg;
    public final TextView contentCenterTv;
    public final RelativeLayout parentLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetSentenceCardDefaultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetSentenceCardDefaultBinding(RelativeLayout rootView, TextView authorRightTv, ImageView bgImg, TextView contentCenterTv, RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.authorRightTv = authorRightTv;
        this.bgImg = bgImg;
        this.contentCenterTv = contentCenterTv;
        this.parentLayout = parentLayout;
    }

    /**
     * The order is author_right_tv, bg_img, content_center_tv, and a null stops the chain, so if
     * bg_img is missing, content_center_tv is never looked up. The root cast comes last and throws
     * ClassCastException for a non-RelativeLayout root.
     */
    public static AppwidgetSentenceCardDefaultBinding bind(View view) {
        // ID of the first required view that could not be found
        int missingId;

        TextView authorRightTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.author_right_tv, view);
        if (authorRightTv != null) {
            ImageView bgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.bg_img, view);
            if (bgImg != null) {
                TextView contentCenterTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_center_tv, view);
                if (contentCenterTv != null) {
                    RelativeLayout parentLayout = (RelativeLayout) view;
                    return new AppwidgetSentenceCardDefaultBinding(parentLayout, authorRightTv, bgImg, contentCenterTv, parentLayout);
                }
                missingId = R.id.content_center_tv;
            } else {
                missingId = R.id.bg_img;
            }
        } else {
            missingId = R.id.author_right_tv;
        }
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static AppwidgetSentenceCardDefaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not viewGroup, is returned and bound.
        // Attaching is left to the addView below, which runs even if bind will return null.
        View inflate = layoutInflater.inflate(R.layout.appwidget_sentence_card_default, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
