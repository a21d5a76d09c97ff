/*
 * Binds one appwidget_sentence_lyrics_activity_item layout, a RelativeLayout root holding from and
 * title TextViews inside a wrap_content CardView. inflate passes the new tree to bind. bind
 * resolves the three children in that order and returns a binding only when all exist. Otherwise
 * it logs the first missing id and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsActivityItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView from;

    @NonNull
    public final TextView title;

    @NonNull
    public final CardView wrapContent;

    private AppwidgetSentenceLyricsActivityItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView from, @NonNull TextView title, @NonNull CardView wrapContent) {
        this.rootView = rootView;
        this.from = from;
        this.title = title;
        this.wrapContent = wrapContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root itself. Attaching to parent
        // afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the logging code below, with id still set to the
        // id that was not found.
        missingId: {
            id = R.id.from;
            TextView from = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (from == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.wrap_content;
            // The cast to CardView assumes the layout declares wrap_content as a CardView or a
            // subclass of it.
            CardView wrapContent = (CardView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wrapContent == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the three lookups pass.
            return new AppwidgetSentenceLyricsActivityItemBinding((RelativeLayout) rootView, from,
                    title, wrapContent);
        }
        // Converts the failing id into its full resource name, such as package:id/title, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
