/*
 * Binds the appwidget_sentence_lyrics_feature_category layout: a title, a subtitle and a
 * RelativeLayout container under a LinearLayout root. inflate inflates the layout and always hands
 * the root to bind. bind runs three lookups in the order title, container, subtitle. At the first
 * one that is not found it logs that view's resource name and returns null. A returned binding
 * therefore holds all three views.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsFeatureCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    /**
     * RelativeLayout here, while the plain feature binding treats the same ID as a FrameLayout;
     * the view type in this layout must match this field.
     */
    @NonNull
    public final RelativeLayout lyricsLayout;

    @NonNull
    public final TextView subtitle;

    private AppwidgetSentenceLyricsFeatureCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTv, @NonNull RelativeLayout lyricsLayout,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.lyricsLayout = lyricsLayout;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: null parent, root not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so inflate behaves the same with or without a parent;
        // addView below needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsFeatureCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.feature_title_tv;
            // First lookup: if it fails, the later ones are skipped and this ID is logged.
            TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.lyrics_layout;
            // The result is assigned to a RelativeLayout variable, so the view with this ID must
            // be a RelativeLayout in this layout.
            RelativeLayout lyricsLayout = DeviceUtils.findViewByIdRecursive(R.id.lyrics_layout, rootView);
            if (lyricsLayout == null) {
                break missingId;
            }

            id = R.id.subtitle;
            // Looked up last, so it is reported only when the title and container were both found.
            TextView subtitle = DeviceUtils.findViewByIdRecursive(R.id.subtitle, rootView);
            if (subtitle == null) {
                break missingId;
            }

            // All three lookups succeeded; the root must be a LinearLayout for this cast.
            return new AppwidgetSentenceLyricsFeatureCategoryBinding((LinearLayout) rootView,
                    featureTitleTv, lyricsLayout, subtitle);
        }
        // id holds whichever of the three IDs was assigned last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
