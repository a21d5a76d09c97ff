/*
 * Binds the appwidget_sentence_lyrics_activity_create layout: two EditTexts, an info TextView, an
 * AppCompatSpinner and a Toolbar under a LinearLayout root. inflate builds the tree and hands its
 * root to bind. bind looks up the five children in a fixed order and calls the private constructor
 * only once all are present. A missing child ends the lookups, logs that id's resource name and
 * yields null.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSentenceLyricsActivityCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final EditText edittextFrom;

    @NonNull
    public final TextView inputInfo;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final Toolbar toolbar;

    private AppwidgetSentenceLyricsActivityCreateBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edittext, @NonNull EditText edittextFrom, @NonNull TextView inputInfo,
            @NonNull AppCompatSpinner spinner, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.edittextFrom = edittextFrom;
        this.inputInfo = inputInfo;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind expects. The
        // later addView requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_sentence_lyrics_activity_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppwidgetSentenceLyricsActivityCreateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every failed lookup. Because id is reassigned
        // before each search, the error names the first absent view.
        missingId: {
            id = R.id.edittext;
            EditText edittext = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (edittext == null) {
                break missingId;
            }

            // The ids edittext and edittext_from are separate entries, and each must resolve to an
            // EditText, or the cast throws.
            id = R.id.edittext_from;
            EditText edittextFrom = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (edittextFrom == null) {
                break missingId;
            }

            id = R.id.input_info;
            TextView inputInfo = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (inputInfo == null) {
                break missingId;
            }

            // The cast assumes that the spinner in the layout is an AppCompatSpinner. A plain
            // Spinner would fail with ClassCastException.
            id = R.id.spinner;
            AppCompatSpinner spinner = (AppCompatSpinner) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast of the root is deferred until here, so it runs only after all
            // five lookups succeed.
            return new AppwidgetSentenceLyricsActivityCreateBinding((LinearLayout) rootView, edittext,
                    edittextFrom, inputInfo, spinner, toolbar);
        }
        // Produces a name such as package:id/input_info for the log line.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
