/*
 * Gives typed access to the color picker dialog layout: a LinearLayout root holding a color code
 * EditText, a ColorPickerView, a MaterialCardView preview box, a plain preview View and a tips
 * TextView. The inflate overloads build the tree and pass its root to bind. bind looks up each
 * view in a fixed order and returns either a holder with every field set or null after logging the
 * first id it could not find.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;
import com.jalnezo.comm.widget.global.view.ColorPickerView;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class CommDialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText colorCodeEt;

    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final MaterialCardView colorShowBox;

    /**
     * Typed as plain View, so unlike the other fields no cast in bind can fail for it; only its
     * absence stops binding.
     */
    @NonNull
    public final View colorShowView;

    @NonNull
    public final TextView tips;

    private CommDialogColorPickerBinding(@NonNull LinearLayout rootView,
                                         @NonNull EditText colorCodeEt, @NonNull ColorPickerView colorPicker,
                                         @NonNull MaterialCardView colorShowBox, @NonNull View colorShowView,
                                         @NonNull TextView tips) {
        this.rootView = rootView;
        this.colorCodeEt = colorCodeEt;
        this.colorPicker = colorPicker;
        this.colorShowBox = colorShowBox;
        this.colorShowView = colorShowView;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
        // layout's root attributes for size are not turned into params until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent;
        // attaching, when asked for, is done on the next lines.
        View root = inflater.inflate(R.layout.comm_dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommDialogColorPickerBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // falls out of the nested ifs, it holds the id that failed. For example, if color_show_box
        // is absent, id was last set to R.id.color_show_box, that name is logged, and
        // color_show_view and tips are never searched.
        int id;
        id = R.id.color_code_et;
        EditText colorCodeEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.color_code_et, rootView);
        if (colorCodeEt != null) {
            id = R.id.color_picker;
            ColorPickerView colorPicker = (ColorPickerView) DeviceUtils.findViewByIdRecursive(R.id.color_picker, rootView);
            if (colorPicker != null) {
                id = R.id.color_show_box;
                MaterialCardView colorShowBox = (MaterialCardView) DeviceUtils.findViewByIdRecursive(R.id.color_show_box, rootView);
                if (colorShowBox != null) {
                    id = R.id.color_show_view;
                    View colorShowView = DeviceUtils.findViewByIdRecursive(R.id.color_show_view, rootView);
                    if (colorShowView != null) {
                        id = R.id.tips;
                        TextView tips = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tips, rootView);
                        if (tips != null) {
                            // rootView is cast to LinearLayout here, so a root of another type
                            // throws ClassCastException rather than giving null.
                            return new CommDialogColorPickerBinding((LinearLayout) rootView, colorCodeEt, colorPicker, colorShowBox, colorShowView, tips);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its readable form, package:id/entry, so the
        // log names the absent view.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
