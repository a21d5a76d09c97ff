/*
 * Binds the appwidget_sentence_lyrics_category_spinner_item layout, where title is the only
 * required child and the root is a LinearLayout. inflate inflates the layout and passes the root
 * to bind. bind does one lookup and returns null after logging if title is absent.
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

public final class AppwidgetSentenceLyricsCategorySpinnerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private AppwidgetSentenceLyricsCategorySpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsCategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsCategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true it must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_category_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsCategorySpinnerItemBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed: a miss is handled inline below.
        TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
        if (title == null) {
            // Logs the full resource name of R.id.title so the log shows which layout lacks the
            // view.
            DebugLog.error("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
            return null;
        }
        // Cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
        return new AppwidgetSentenceLyricsCategorySpinnerItemBinding((LinearLayout) rootView, title);
    }
}
