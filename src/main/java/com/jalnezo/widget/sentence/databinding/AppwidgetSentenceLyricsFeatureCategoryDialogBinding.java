/*
 * Binds the appwidget_sentence_lyrics_feature_category_dialog layout, a FrameLayout root holding a
 * RecyclerView. inflate inflates the layout and passes the root to bind. bind requires the
 * recycler_view lookup to succeed, and otherwise logs its resource name and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsFeatureCategoryDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The dialog's list; a binding exists only if the layout has a RecyclerView with this ID.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private AppwidgetSentenceLyricsFeatureCategoryDialogBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsFeatureCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by the addView below, so a true flag requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_feature_category_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsFeatureCategoryDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The only lookup, so any failure reports R.id.recycler_view.
            RecyclerView recyclerView = DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast needs the layout's root to be a FrameLayout and throws ClassCastException if it
            // is not.
            return new AppwidgetSentenceLyricsFeatureCategoryDialogBinding((FrameLayout) rootView,
                    recyclerView);
        }
        // id can only be R.id.recycler_view at this point.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
