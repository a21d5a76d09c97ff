/*
 * Inflates the comm_remoteviews_bubble_bottom layout, or binds an already inflated copy, and holds
 * references to its RelativeLayout root and six children: the ImageViews chat_bubble_tail,
 * chat_img and round_bg_img, the TextView chat_content, and the FrameLayout and RelativeLayout
 * containers wgt_top_layout and wgt_view_layout. Both inflate overloads hand the inflated root to
 * bind. bind resolves each id in a fixed order and constructs the binding only when every lookup
 * succeeds; otherwise it logs the first missing id and returns null. parentLayout is the root
 * itself, so it and getRoot refer to the same view.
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

public final class CommRemoteviewsBubbleBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chatBubbleTail;

    @NonNull
    public final TextView chatContent;

    @NonNull
    public final ImageView chatImg;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final ImageView roundBgImg;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    private CommRemoteviewsBubbleBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView chatBubbleTail, @NonNull TextView chatContent,
            @NonNull ImageView chatImg, @NonNull RelativeLayout parentLayout,
            @NonNull ImageView roundBgImg, @NonNull FrameLayout wgtTopLayout,
            @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.chatBubbleTail = chatBubbleTail;
        this.chatContent = chatContent;
        this.chatImg = chatImg;
        this.parentLayout = parentLayout;
        this.roundBgImg = roundBgImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommRemoteviewsBubbleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommRemoteviewsBubbleBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, which is what bind
        // expects; parent only supplies layout params. Attaching happens explicitly through
        // addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.comm_remoteviews_bubble_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommRemoteviewsBubbleBottomBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is chat_bubble_tail, chat_content, chat_img, round_bg_img, wgt_top_layout,
        // wgt_view_layout. Each null breaks out with id set to that view's id, so only the first
        // missing view is reported. For example, if only round_bg_img is absent, the first three
        // lookups succeed, the fourth breaks, and the log names round_bg_img.
        missingId: {
            id = R.id.chat_bubble_tail;
            ImageView chatBubbleTail = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (chatBubbleTail == null) {
                break missingId;
            }

            id = R.id.chat_content;
            TextView chatContent = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.chat_img;
            ImageView chatImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (chatImg == null) {
                break missingId;
            }

            // The root view itself serves as the parent layout
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // The lookup for round_bg_img follows the parentLayout assignment, but that assignment
            // cannot fail, so it does not change which id a failure reports.
            id = R.id.round_bg_img;
            ImageView roundBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (roundBgImg == null) {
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

            // The arguments must follow the constructor's parameter order exactly. Several of them
            // share a type, for example three ImageViews, so swapping two would still compile but
            // would bind the wrong views. The root must also be a RelativeLayout, or the casts
            // throw.
            return new CommRemoteviewsBubbleBottomBinding((RelativeLayout) rootView, chatBubbleTail,
                    chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
        }
        // Reached only after a break. The resource name of the id that failed is logged and null
        // is returned, so callers must check the result of bind, and of inflate, for null.
        final String missingId = rootView.getResources().getResourceName(id);
        DebugLog.logError("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
