/*
 * Binds the appwidget_sentence_lyrics_dialog_del_category layout, which has a CheckBox under a
 * LinearLayout root. inflate inflates the layout and hands its root to bind. bind needs only the
 * checkbox lookup to succeed. parentLayout is taken from the root itself, so the binding either
 * holds both or bind returns null after logging the missing checkbox ID.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsDialogDelCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Same object as rootView, set from the root by bind.
     */
    @NonNull
    public final LinearLayout parentLayout;

    private AppwidgetSentenceLyricsDialogDelCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkbox, @NonNull LinearLayout parentLayout) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsDialogDelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsDialogDelCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false always returns the layout's own root, which bind
        // requires; attaching happens by hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_dialog_del_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetSentenceLyricsDialogDelCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.checkbox;
            // The only real lookup here; a null result sends control to the logging path below.
            CheckBox checkbox = DeviceUtils.findViewByIdRecursive(R.id.checkbox, rootView);
            if (checkbox == null) {
                break missingId;
            }

            // Taken from the root, so it cannot be missing; the cast needs a LinearLayout root.
            LinearLayout parentLayout = (LinearLayout) rootView;

            return new AppwidgetSentenceLyricsDialogDelCategoryBinding((LinearLayout) rootView, checkbox,
                    parentLayout);
        }
        // id can only be R.id.checkbox here, since that is the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: " + missingId);
        return null;
    }
}
