/*
 * Holds direct references to the three EditText fields of an inflated dialog layout rooted at a
 * FrameLayout. Instances come from bind, which checks each child in turn, or from the inflate
 * overloads, which inflate the layout and then delegate to bind.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding implements ViewBinding {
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
    public static AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    private AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding(@NonNull FrameLayout rootView,
            @NonNull EditText miEdit, @NonNull EditText preEdit, @NonNull EditText sufEdit) {
        this.rootView = rootView;
        this.miEdit = miEdit;
        this.preEdit = preEdit;
        this.sufEdit = sufEdit;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding bind(@NonNull View view) {
        
        int id;
        // Each lookup records its id first, and a null result breaks to the shared error path. The
        // logged name is therefore the first child that could not be found, and later lookups are
        // skipped.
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

            // Reached only when all three lookups succeeded. The root is cast to FrameLayout, so
            // binding a view of another class throws ClassCastException.
            return new AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding((FrameLayout) view, miEdit,
                    preEdit, sufEdit);
        }
        // The error is logged with the resource name of id, and the method returns null rather
        // than throwing.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_3_add_question_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
