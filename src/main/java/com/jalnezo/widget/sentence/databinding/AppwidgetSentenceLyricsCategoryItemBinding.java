/*
 * Holds the count and title text views of the appwidget_sentence_lyrics_category_item layout,
 * whose root must be a LinearLayout. inflate builds the view tree and passes it to bind. bind
 * checks count first and then title, and returns null after logging the first ID it could not
 * find. A non-null binding therefore always holds both views.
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

public final class AppwidgetSentenceLyricsCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView title;

    /**
     * Private, so the only way to get an instance is through inflate or bind, and only after both
     * lookups have succeeded.
     */
    private AppwidgetSentenceLyricsCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull TextView title) {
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
    public static AppwidgetSentenceLyricsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root keeps no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the root is added by hand below; a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsCategoryItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.count;
            TextView count = DeviceUtils.findViewByIdRecursive(R.id.count, rootView);
            if (count == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new AppwidgetSentenceLyricsCategoryItemBinding((LinearLayout) rootView, count, title);
        }
        // id still names the view whose lookup returned null: R.id.count if the first lookup
        // failed, otherwise R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
