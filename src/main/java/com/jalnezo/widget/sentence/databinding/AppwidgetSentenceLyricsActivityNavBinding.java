/*
 * Binds the appwidget_sentence_lyrics_activity_nav layout: a RecyclerView and a Toolbar under a
 * LinearLayout root. inflate builds the tree and calls bind. bind is also called by the lyrics
 * activity binding on its nav subtree. It looks up recycler_view and then toolbar, and builds the
 * binding only if both exist. Otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsActivityNavBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private AppwidgetSentenceLyricsActivityNavBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the result equal to the layout root. When
        // attachToParent is true, a non-null parent is needed for addView.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityNavBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If recycler_view is missing, the toolbar lookup is skipped and recycler_view is the
            // id reported.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups have succeeded.
            return new AppwidgetSentenceLyricsActivityNavBinding((LinearLayout) rootView, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
