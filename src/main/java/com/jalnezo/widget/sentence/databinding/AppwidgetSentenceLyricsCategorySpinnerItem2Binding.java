/*
 * Binds the appwidget_sentence_lyrics_category_spinner_item2 layout, which pairs a title text view
 * with an image view named allow under a LinearLayout root. Callers get an instance from inflate,
 * which inflates and then calls bind, or from bind on a root they already have. bind looks up
 * allow before title and gives up at the first one it cannot find, logging its resource name and
 * returning null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsCategorySpinnerItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Image view looked up by R.id.allow; it must exist in the layout or bind returns null.
     */
    @NonNull
    public final ImageView allow;

    @NonNull
    public final TextView title;

    private AppwidgetSentenceLyricsCategorySpinnerItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView allow, @NonNull TextView title) {
        this.rootView = rootView;
        this.allow = allow;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsCategorySpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsCategorySpinnerItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that one code path serves both cases; addView below
        // attaches only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_category_spinner_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No extra check here; a null from bind reaches the caller unchanged.
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsCategorySpinnerItem2Binding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.allow;
            // Looked up first, so a layout missing both views logs only the allow ID.
            ImageView allow = DeviceUtils.findViewByIdRecursive(R.id.allow, rootView);
            if (allow == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            // Reaching this point means both views were found; the root cast assumes a
            // LinearLayout at the top of the layout.
            return new AppwidgetSentenceLyricsCategorySpinnerItem2Binding((LinearLayout) rootView, allow, title);
        }
        // Resolves the failed ID to its full resource name for the log message; getResourceName
        // throws if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
