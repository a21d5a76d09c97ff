/*
 * Gives typed access to the views of the appwidget_sentence_bubble_left layout. inflate builds the
 * layout and passes its root to bind. bind looks up six views by ID and, only if all are non-null,
 * returns a holder of them plus the root in final fields. Otherwise it logs the first missing ID
 * and returns null, which inflate hands straight back to its caller.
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

public final class AppwidgetSentenceBubbleLeftBinding implements ViewBinding {
    /**
     * Same object as parentLayout, because bind casts the passed view once and uses it for both.
     */
    private final RelativeLayout rootView;

    public final ImageView chatBubbleTail;
    public final TextView chatContent;
    public final ImageView chatImg;
    public final RelativeLayout parentLayout;
    public final ImageView roundBgImg;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetSentenceBubbleLeftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetSentenceBubbleLeftBinding(RelativeLayout rootView, ImageView chatBubbleTail, TextView chatContent, ImageView chatImg, RelativeLayout parentLayout, ImageView roundBgImg, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.chatBubbleTail = chatBubbleTail;
        this.chatContent = chatContent;
        this.chatImg = chatImg;
        this.parentLayout = parentLayout;
        this.roundBgImg = roundBgImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    /**
     * Each lookup runs only after the previous one returned non-null, so at most one missing ID is
     * ever recorded. A found view of another type, or a root that is not a RelativeLayout, throws
     * ClassCastException instead of returning null.
     */
    public static AppwidgetSentenceBubbleLeftBinding bind(View view) {
        // ID of the first required view that could not be found
        int missingId;

        ImageView chatBubbleTail = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chat_bubble_tail,view);
        if (chatBubbleTail != null) {
            TextView chatContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.chat_content,view);
            if (chatContent != null) {
                ImageView chatImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chat_img,view);
                if (chatImg != null) {
                    RelativeLayout parentLayout = (RelativeLayout) view;
                    ImageView roundBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.round_bg_img,view);
                    if (roundBgImg != null) {
                        FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout,view);
                        if (wgtTopLayout != null) {
                            RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout,view);
                            if (wgtViewLayout != null) {
                                // parentLayout fills both the rootView and the parentLayout slots.
                                return new AppwidgetSentenceBubbleLeftBinding(parentLayout, chatBubbleTail, chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
                            }
                            missingId = R.id.wgt_view_layout;
                        } else {
                            missingId = R.id.wgt_top_layout;
                        }
                    } else {
                        missingId = R.id.round_bg_img;
                    }
                } else {
                    missingId = R.id.chat_img;
                }
            } else {
                missingId = R.id.chat_content;
            }
        } else {
            missingId = R.id.chat_bubble_tail;
        }
        // Example: with chat_bubble_tail found and chat_content null, missingId is chat_content,
        // the four later lookups never run, and the full resource name of chat_content is logged.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static AppwidgetSentenceBubbleLeftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that LayoutInflater returns the inflated root rather than
        // viewGroup. A non-null viewGroup still supplies the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.appwidget_sentence_bubble_left, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before binding, so the view stays in viewGroup even when bind
            // returns null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
