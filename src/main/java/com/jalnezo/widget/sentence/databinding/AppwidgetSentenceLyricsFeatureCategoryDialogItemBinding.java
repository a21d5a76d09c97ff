/*
 * Binds the appwidget_sentence_lyrics_feature_category_dialog_item layout, which has count and
 * title text views under a LinearLayout root. inflate inflates the layout and passes its root to
 * bind. bind looks up count before title. If either is missing, it logs that ID's resource name
 * and returns null instead of a binding.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must exist for bind to succeed; it is checked before title.
     */
    @NonNull
    public final TextView count;

    @NonNull
    public final TextView title;

    private AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView count, @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature_category_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.count;
            // If this lookup fails, title is never looked up and R.id.count is logged.
            TextView count = DeviceUtils.findViewByIdRecursive(R.id.count, rootView);
            if (count == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            // Both views were found; the root cast assumes a LinearLayout.
            return new AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding((LinearLayout) rootView,
                    count, title);
        }
        // Logs the failed ID's full resource name: count if the first lookup missed, otherwise
        // title.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
