/*
 * Binds a LinearLayout-rooted configuration layout and exposes five children: a birth date
 * TextView, two RelativeLayouts and two Spinners. Callers either inflate the layout, which adds it
 * to a parent on request and then runs bind, or call bind on an existing view. bind resolves the
 * five children by id one after another and builds the binding only when all of them exist;
 * otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureRetirementConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView birthDateTv;

    @NonNull
    public final RelativeLayout clickLayout;

    @NonNull
    public final RelativeLayout femaleTypeLayout;

    @NonNull
    public final Spinner femaleTypeSpinner;

    @NonNull
    public final Spinner genderSpinner;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureRetirementConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params by passing a null parent and false.
        return inflate(inflater, null, false);
    }

    /**
     * Private, so instances are only created by bind after every lookup has succeeded.
     */
    private AppwidgetInterestingViewFeatureRetirementConfigBinding(@NonNull LinearLayout rootView,
            @NonNull TextView birthDateTv, @NonNull RelativeLayout clickLayout,
            @NonNull RelativeLayout femaleTypeLayout, @NonNull Spinner femaleTypeSpinner,
            @NonNull Spinner genderSpinner) {
        this.rootView = rootView;
        this.birthDateTv = birthDateTv;
        this.clickLayout = clickLayout;
        this.femaleTypeLayout = femaleTypeLayout;
        this.femaleTypeSpinner = femaleTypeSpinner;
        this.genderSpinner = genderSpinner;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureRetirementConfigBinding bind(@NonNull View view) {
        
        int id;
        // The lookup order is birth_date_tv, click_layout, female_type_layout,
        // female_type_spinner, gender_spinner. id is set before each one so the error path below
        // can name whichever failed first.
        missingId: {
            id = R.id.birth_date_tv;
            TextView birthDateTv = DeviceUtils.findViewByIdRecursive(R.id.birth_date_tv, view);
            if (birthDateTv == null) {
                break missingId;
            }

            id = R.id.click_layout;
            RelativeLayout clickLayout = DeviceUtils.findViewByIdRecursive(R.id.click_layout, view);
            if (clickLayout == null) {
                break missingId;
            }

            id = R.id.female_type_layout;
            RelativeLayout femaleTypeLayout = DeviceUtils.findViewByIdRecursive(R.id.female_type_layout, view);
            if (femaleTypeLayout == null) {
                break missingId;
            }

            id = R.id.female_type_spinner;
            Spinner femaleTypeSpinner = DeviceUtils.findViewByIdRecursive(R.id.female_type_spinner, view);
            if (femaleTypeSpinner == null) {
                break missingId;
            }

            id = R.id.gender_spinner;
            Spinner genderSpinner = DeviceUtils.findViewByIdRecursive(R.id.gender_spinner, view);
            if (genderSpinner == null) {
                break missingId;
            }

            return new AppwidgetInterestingViewFeatureRetirementConfigBinding((LinearLayout) view, birthDateTv,
                    clickLayout, femaleTypeLayout, femaleTypeSpinner, genderSpinner);
        }
        // Example: if female_type_spinner is missing, id is R.id.female_type_spinner and that name
        // is logged. gender_spinner is never searched, and the method returns null.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppwidgetInterestingViewFeatureRetirementConfigBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent without adding it. addView below is the only attach, and it requires parent
        // to be non-null.
        View view = inflater.inflate(R.layout.appwidget_interesting_view_feature_retirement_config, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
