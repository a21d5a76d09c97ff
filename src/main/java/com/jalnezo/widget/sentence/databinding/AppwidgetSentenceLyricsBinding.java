/*
 * Gives typed access to the views of the appwidget_sentence_lyrics layout, so callers can reach
 * them without looking each one up again. A caller either inflates the layout through inflate,
 * which passes the new root to bind, or hands an already inflated root straight to bind. bind
 * looks up the required children in a fixed order and stops at the first one it cannot find. In
 * that case it logs that view's resource name and returns null instead of a partly filled binding.
 * The root must be a RelativeLayout, because it is cast to that type for both the root field and
 * parentLayout.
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

public final class AppwidgetSentenceLyricsBinding implements ViewBinding {
    /**
     * Root of the layout, reached only through getRoot; parentLayout holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final TextView content;

    /**
     * Not a looked-up child: bind fills it with the root view itself, so it is identical to
     * getRoot().
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final ImageView quotation;

    @NonNull
    public final FrameLayout wgtTopLayout;

    @NonNull
    public final RelativeLayout wgtViewLayout;

    private AppwidgetSentenceLyricsBinding(@NonNull RelativeLayout rootView, @NonNull TextView author, @NonNull FrameLayout bgLayout, @NonNull TextView content, @NonNull RelativeLayout parentLayout, @NonNull ImageView quotation, @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.author = author;
        this.bgLayout = bgLayout;
        this.content = content;
        this.parentLayout = parentLayout;
        this.quotation = quotation;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root.
        // Attaching is always left to the next step, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whatever bind returns goes back to the caller, which is null if a required child is
        // missing.
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.author;
            TextView author = DeviceUtils.findViewByIdRecursive(R.id.author, rootView);
            if (author == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = DeviceUtils.findViewByIdRecursive(R.id.content, rootView);
            if (content == null) {
                break missingId;
            }

            // Taken from the root, so this one cannot be missing; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.quotation;
            ImageView quotation = DeviceUtils.findViewByIdRecursive(R.id.quotation, rootView);
            if (quotation == null) {
                break missingId;
            }

            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }

            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups found their views.
            return new AppwidgetSentenceLyricsBinding((RelativeLayout) rootView, author, bgLayout, content, parentLayout, quotation, wgtTopLayout, wgtViewLayout);
        }
        // Every break lands here with id set to the lookup that failed. For example, if author was
        // found but bg_layout was not, id is R.id.bg_layout and its resource name is logged.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
