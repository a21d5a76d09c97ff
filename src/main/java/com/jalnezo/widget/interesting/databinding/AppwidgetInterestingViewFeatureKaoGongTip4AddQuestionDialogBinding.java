/*
 * Gives typed access to the three EditText children of an inflated dialog layout whose root is a
 * FrameLayout. bind searches the given view for each child and wraps them with the root. inflate
 * builds the view from the layout resource, optionally adds it to a parent, and finishes through
 * bind.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText miEdit;

    @NonNull
    public final EditText preEdit;

    @NonNull
    public final EditText sufEdit;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding(@NonNull FrameLayout rootView,
            @NonNull EditText miEdit, @NonNull EditText preEdit, @NonNull EditText sufEdit) {
        this.rootView = rootView;
        this.miEdit = miEdit;
        this.preEdit = preEdit;
        this.sufEdit = sufEdit;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding bind(@NonNull View view) {
        
        int id;
        // The ids are checked in the order mi_edit, pre_edit, suf_edit. The first null breaks here
        // to the logging, with id still holding the failing id.
        missingId: {
            id = R.id.mi_edit;
            EditText miEdit = DeviceUtils.findViewByIdRecursive(R.id.mi_edit, view);
            if (miEdit == null) {
                break missingId;
            }

            id = R.id.pre_edit;
            EditText preEdit = DeviceUtils.findViewByIdRecursive(R.id.pre_edit, view);
            if (preEdit == null) {
                break missingId;
            }

            id = R.id.suf_edit;
            EditText sufEdit = DeviceUtils.findViewByIdRecursive(R.id.suf_edit, view);
            if (sufEdit == null) {
                break missingId;
            }

            return new AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding((FrameLayout) view, miEdit,
                    preEdit, sufEdit);
        }
        // For example, if only suf_edit is absent, the first two lookups pass and id is
        // R.id.suf_edit, so its resource name is logged and null comes back.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that addView below is the only attach step. parent
        // still lets the inflater size the root, and it is dereferenced only when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_4_add_question_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
