/*
 * Binds the views of an inflated layout whose root is a FrameLayout and exposes its three EditText
 * children as final fields. The three-argument inflate inflates the layout, optionally attaches
 * it, and then hands the root to bind. bind looks up each child by id and builds the object only
 * if all three are found.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding implements ViewBinding {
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
    public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding(@NonNull FrameLayout rootView,
            @NonNull EditText miEdit, @NonNull EditText preEdit, @NonNull EditText sufEdit) {
        this.rootView = rootView;
        this.miEdit = miEdit;
        this.preEdit = preEdit;
        this.sufEdit = sufEdit;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding bind(@NonNull View view) {
        
        int id;
        // Any failed lookup breaks out of this labeled block to the logging below. id is set
        // before each lookup, so it names the child being searched when the break happens.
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

            return new AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding((FrameLayout) view, miEdit,
                    preEdit, sufEdit);
        }
        // Example: if mi_edit is found but pre_edit is missing, id stays at R.id.pre_edit, so that
        // name is logged, suf_edit is never searched, and null is returned.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding inflate(


            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent to give the root its layout params.
        // Because the root is added here instead, parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_2_add_question_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
