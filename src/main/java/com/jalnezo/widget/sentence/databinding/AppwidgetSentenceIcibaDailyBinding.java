/*
 * Binds the views of the appwidget_sentence_iciba_daily layout into one object with a
 * RelativeLayout root. The inflate overloads inflate that layout and hand its root to bind. bind
 * resolves seven children by id in a fixed order: bg_layout, caption_tv, content_tv, volume_btn,
 * volume_icon, wgt_top_layout, wgt_view_layout. It constructs the binding only if all seven are
 * found. The root doubles as parentLayout, and a missing id ends in a logged resource name and a
 * null result.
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

public final class AppwidgetSentenceIcibaDailyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final TextView captionTv;

    @NonNull
    public final TextView contentTv;

    /**
     * Refers to the same view as the root and is never looked up by id.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final FrameLayout volumeBtn;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    private AppwidgetSentenceIcibaDailyBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bgLayout, @NonNull TextView captionTv,
            @NonNull TextView contentTv, @NonNull RelativeLayout parentLayout,
            @NonNull FrameLayout volumeBtn, @NonNull ImageView volumeIcon,
            @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.captionTv = captionTv;
        this.contentTv = contentTv;
        this.parentLayout = parentLayout;
        this.volumeBtn = volumeBtn;
        this.volumeIcon = volumeIcon;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceIcibaDailyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceIcibaDailyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and attaching is done separately, so bind gets the inflated
        // root itself. Passing parent still lets inflate apply its layout params, and parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_sentence_iciba_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceIcibaDailyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id most recently requested. For example, if caption_tv is absent,
        // the break happens with id equal to R.id.caption_tv, and content_tv and the later views
        // are never searched.
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.caption_tv;
            TextView captionTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (captionTv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (contentTv == null) {
                break missingId;
            }

            // The root is cast directly, so the layout's top element must be a RelativeLayout or
            // this throws ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // The cast to FrameLayout assumes that volume_btn is a FrameLayout in the layout XML.
            // A different type fails with ClassCastException rather than taking the missing-id
            // path.
            id = R.id.volume_btn;
            FrameLayout volumeBtn = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (volumeBtn == null) {
                break missingId;
            }

            id = R.id.volume_icon;
            ImageView volumeIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (volumeIcon == null) {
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

            return new AppwidgetSentenceIcibaDailyBinding((RelativeLayout) rootView, bgLayout,
                    captionTv, contentTv, parentLayout, volumeBtn, volumeIcon, wgtTopLayout,
                    wgtViewLayout);
        }
        // Reached only through a break. The label and this local share the name missingId, which
        // Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
