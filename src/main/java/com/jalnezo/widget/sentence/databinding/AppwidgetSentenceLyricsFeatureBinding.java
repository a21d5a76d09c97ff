/*
 * Binds the appwidget_sentence_lyrics_feature layout: a title text view and a FrameLayout named
 * lyricsLayout under a LinearLayout root. inflate creates the layout and passes the root to bind.
 * bind looks up feature_title_tv and then lyrics_layout, and returns null after logging the first
 * one it cannot find. A returned binding therefore holds both views.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView featureTitleTv;

    /**
     * Typed as FrameLayout here; the category feature binding looks up the same ID as a
     * RelativeLayout, so each layout must use the type its binding expects.
     */
    @NonNull
    public final FrameLayout lyricsLayout;

    private AppwidgetSentenceLyricsFeatureBinding(@NonNull LinearLayout rootView,
            @NonNull TextView featureTitleTv, @NonNull FrameLayout lyricsLayout) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.lyricsLayout = lyricsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the manual addView below runs only for a true
        // flag and then needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsFeatureBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.feature_title_tv;
            // Checked first; if both views are missing, the title ID is the one logged.
            TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.lyrics_layout;
            // Assigned to a FrameLayout, so the view with this ID must be a FrameLayout in this
            // layout.
            FrameLayout lyricsLayout = DeviceUtils.findViewByIdRecursive(R.id.lyrics_layout, rootView);
            if (lyricsLayout == null) {
                break missingId;
            }

            // Both lookups succeeded; the root is cast to LinearLayout and throws
            // ClassCastException if it is not one.
            return new AppwidgetSentenceLyricsFeatureBinding((LinearLayout) rootView, featureTitleTv,
                    lyricsLayout);
        }
        // Turns the failed ID into its resource name, e.g. the lyrics_layout name if the title was
        // found but the container was not.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
