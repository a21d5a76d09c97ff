/*
 * Exposes the delete and modify containers of the appwidget_sentence_lyrics_dialog_category_func
 * layout as typed FrameLayout fields. inflate builds the layout and passes its root to bind. bind
 * finds delete, then modify, and returns null after logging the name of whichever is missing
 * first. parentLayout is not a lookup: it is the FrameLayout root itself, so the root must be a
 * FrameLayout.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsDialogCategoryFuncBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Must be a FrameLayout in the layout, because the lookup result is assigned to a FrameLayout
     * variable.
     */
    @NonNull
    public final FrameLayout delete;

    @NonNull
    public final FrameLayout modify;

    /**
     * Same object as rootView; bind sets it from the root, not from a lookup.
     */
    @NonNull
    public final FrameLayout parentLayout;

    private AppwidgetSentenceLyricsDialogCategoryFuncBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout delete, @NonNull FrameLayout modify, @NonNull FrameLayout parentLayout) {
        this.rootView = rootView;
        this.delete = delete;
        this.modify = modify;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsDialogCategoryFuncBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: null parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsDialogCategoryFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred to the addView below so that bind sees the inflated root
        // itself rather than the parent. A true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_dialog_category_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsDialogCategoryFuncBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.delete;
            // Looked up before modify, so if both are missing only delete's name is logged.
            FrameLayout delete = DeviceUtils.findViewByIdRecursive(R.id.delete, rootView);
            if (delete == null) {
                break missingId;
            }

            id = R.id.modify;
            FrameLayout modify = DeviceUtils.findViewByIdRecursive(R.id.modify, rootView);
            if (modify == null) {
                break missingId;
            }

            // Cannot be missing; the cast throws ClassCastException if the root is some other
            // ViewGroup.
            FrameLayout parentLayout = (FrameLayout) rootView;

            return new AppwidgetSentenceLyricsDialogCategoryFuncBinding((FrameLayout) rootView, delete, modify,
                    parentLayout);
        }
        // id is the ID of the lookup that returned null, either R.id.delete or R.id.modify.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
