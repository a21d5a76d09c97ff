/*
 * Keeps typed references to the views of the appwidget_chronometer_view_feature_icon_color layout:
 * three LinearLayout chips, a ColorListPickerView and a title TextView. inflate builds the view
 * tree and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves the five ids in a fixed order and constructs the object only if every one is found.
 * Otherwise it logs the first missing id and returns null.
 */
package com.jalnezo.widget.chronometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetChronometerViewFeatureIconColorBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot; no public field points to
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout allTpChip;

    @NonNull
    public final LinearLayout colorLibChip;

    @NonNull
    public final ColorListPickerView colorPicker;

    @NonNull
    public final TextView featureTitleTv;

    @NonNull
    public final LinearLayout paletteChip;

    /**
     * Private, so the only way to get an instance is bind, after all five views were found.
     */
    private AppwidgetChronometerViewFeatureIconColorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allTpChip, @NonNull LinearLayout colorLibChip,
            @NonNull ColorListPickerView colorPicker, @NonNull TextView featureTitleTv,
            @NonNull LinearLayout paletteChip) {
        this.rootView = rootView;
        this.allTpChip = allTpChip;
        this.colorLibChip = colorLibChip;
        this.colorPicker = colorPicker;
        this.featureTitleTv = featureTitleTv;
        this.paletteChip = paletteChip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetChronometerViewFeatureIconColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppwidgetChronometerViewFeatureIconColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but false defers attaching, so the returned view is
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.appwidget_chronometer_view_feature_icon_color, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static AppwidgetChronometerViewFeatureIconColorBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that after a break it names the view that failed.
        int id;
        // A null lookup breaks to the logging code below; falling through to the return means all
        // five views exist.
        missingId: {
            id = R.id.all_tp_chip;
            LinearLayout allTpChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (allTpChip == null) {
                break missingId;
            }
            id = R.id.color_lib_chip;
            LinearLayout colorLibChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (colorLibChip == null) {
                break missingId;
            }
            id = R.id.color_picker;
            // The cast needs the found view to be a ColorListPickerView; a view of another class
            // with this id throws ClassCastException rather than taking the missing-view path.
            ColorListPickerView colorPicker = (ColorListPickerView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (colorPicker == null) {
                break missingId;
            }
            id = R.id.feature_title_tv;
            TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }
            id = R.id.palette_chip;
            LinearLayout paletteChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (paletteChip == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout only here, after every lookup has passed; a root of
            // another type throws ClassCastException at this point.
            return new AppwidgetChronometerViewFeatureIconColorBinding((LinearLayout) rootView, allTpChip, colorLibChip,
                    colorPicker, featureTitleTv, paletteChip);
        }
        // Logs the resource name of the last id tried, then returns null in place of a partly
        // filled binding.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
