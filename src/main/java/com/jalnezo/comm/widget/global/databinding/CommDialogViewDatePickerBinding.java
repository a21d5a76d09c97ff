/*
 * Holds typed references to the seventeen views of the date picker dialog layout under a
 * LinearLayout root: TextViews, MaterialButtonToggleGroups, MaterialButtons, one DateTimePicker,
 * NumberPickers and LinearLayouts. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the views one by one in alphabetical id order and returns either a holder with
 * every field set or null after logging the first missing id. The class sets no values or
 * listeners on these views; it only stores final references.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class CommDialogViewDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView curLunarTv;

    @NonNull
    public final MaterialButtonToggleGroup dateModeGroup;

    @NonNull
    public final MaterialButton lunarModeMb;

    /**
     * NumberPicker here is the date_time_picker library's class from its number_picker package,
     * not android.widget.NumberPicker. A layout that puts the platform widget under this id would
     * fail the cast in bind.
     */
    @NonNull
    public final NumberPicker monthDp;

    /**
     * Unlike the other buttons this id has no _mb suffix; bind looks it up as month_mode_absolute,
     * so renaming the id in the layout requires changing bind as well.
     */
    @NonNull
    public final MaterialButton monthModeAbsolute;

    @NonNull
    public final MaterialButtonToggleGroup repeatModeGroup;

    /**
     * Typed as the library's DateTimePicker rather than a NumberPicker, so the view under
     * single_dp must be that class or a subclass.
     */
    @NonNull
    public final DateTimePicker singleDp;

    @NonNull
    public final MaterialButton singleModeMb;

    @NonNull
    public final MaterialButton solarModeMb;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NumberPicker weekDp;

    @NonNull
    public final MaterialButton weekModeMb;

    @NonNull
    public final LinearLayout wrapInputAppid;

    @NonNull
    public final NumberPicker yearDayDp;

    @NonNull
    public final MaterialButton yearModeMb;

    @NonNull
    public final NumberPicker yearMonthDp;

    @NonNull
    public final LinearLayout yearPickerGroup;

    /**
     * Private, so instances come only from bind, which passes every argument already checked for
     * null. The parameter order must match bind's constructor call, since several parameters share
     * a type and a swap would still compile.
     */
    private CommDialogViewDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView curLunarTv,
                                            @NonNull MaterialButtonToggleGroup dateModeGroup,
                                            @NonNull MaterialButton lunarModeMb, @NonNull NumberPicker monthDp,
                                            @NonNull MaterialButton monthModeAbsolute,
                                            @NonNull MaterialButtonToggleGroup repeatModeGroup,
                                            @NonNull DateTimePicker singleDp, @NonNull MaterialButton singleModeMb,
                                            @NonNull MaterialButton solarModeMb, @NonNull TextView tvTitle,
                                            @NonNull NumberPicker weekDp, @NonNull MaterialButton weekModeMb,
                                            @NonNull LinearLayout wrapInputAppid, @NonNull NumberPicker yearDayDp,
                                            @NonNull MaterialButton yearModeMb, @NonNull NumberPicker yearMonthDp,
                                            @NonNull LinearLayout yearPickerGroup) {
        this.rootView = rootView;
        this.curLunarTv = curLunarTv;
        this.dateModeGroup = dateModeGroup;
        this.lunarModeMb = lunarModeMb;
        this.monthDp = monthDp;
        this.monthModeAbsolute = monthModeAbsolute;
        this.repeatModeGroup = repeatModeGroup;
        this.singleDp = singleDp;
        this.singleModeMb = singleModeMb;
        this.solarModeMb = solarModeMb;
        this.tvTitle = tvTitle;
        this.weekDp = weekDp;
        this.weekModeMb = weekModeMb;
        this.wrapInputAppid = wrapInputAppid;
        this.yearDayDp = yearDayDp;
        this.yearModeMb = yearModeMb;
        this.yearMonthDp = yearMonthDp;
        this.yearPickerGroup = yearPickerGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommDialogViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommDialogViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root rather than the parent,
        // which bind needs as its LinearLayout root; a requested attach is done by hand below.
        View root = inflater.inflate(R.layout.comm_dialog_view_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static CommDialogViewDatePickerBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so it always names the view being searched. For
        // example, if week_dp is absent: cur_lunar_tv through tv_title are found, id becomes
        // R.id.week_dp, weekDp is null, every enclosing if is skipped, and the log names week_dp.
        // week_mode_mb and later ids are never searched.
        int id;
        id = R.id.cur_lunar_tv;
        // Each lookup is cast to the field's declared type. A view of another class under the id
        // throws ClassCastException, which nothing here catches, so only a missing view leads to
        // the null result.
        TextView curLunarTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cur_lunar_tv, rootView);
        if (curLunarTv != null) {
            id = R.id.date_mode_group;
            MaterialButtonToggleGroup dateModeGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(R.id.date_mode_group, rootView);
            if (dateModeGroup != null) {
                id = R.id.lunar_mode_mb;
                MaterialButton lunarModeMb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.lunar_mode_mb, rootView);
                if (lunarModeMb != null) {
                    id = R.id.month_dp;
                    NumberPicker monthDp = (NumberPicker) DeviceUtils.findViewByIdRecursive(R.id.month_dp, rootView);
                    if (monthDp != null) {
                        id = R.id.month_mode_absolute;
                        MaterialButton monthModeAbsolute = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.month_mode_absolute, rootView);
                        if (monthModeAbsolute != null) {
                            id = R.id.repeat_mode_group;
                            MaterialButtonToggleGroup repeatModeGroup = (MaterialButtonToggleGroup) DeviceUtils.findViewByIdRecursive(R.id.repeat_mode_group, rootView);
                            if (repeatModeGroup != null) {
                                id = R.id.single_dp;
                                DateTimePicker singleDp = (DateTimePicker) DeviceUtils.findViewByIdRecursive(R.id.single_dp, rootView);
                                if (singleDp != null) {
                                    id = R.id.single_mode_mb;
                                    MaterialButton singleModeMb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.single_mode_mb, rootView);
                                    if (singleModeMb != null) {
                                        id = R.id.solar_mode_mb;
                                        MaterialButton solarModeMb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.solar_mode_mb, rootView);
                                        if (solarModeMb != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tv_title, rootView);
                                            if (tvTitle != null) {
                                                id = R.id.week_dp;
                                                NumberPicker weekDp = (NumberPicker) DeviceUtils.findViewByIdRecursive(R.id.week_dp, rootView);
                                                if (weekDp != null) {
                                                    id = R.id.week_mode_mb;
                                                    MaterialButton weekModeMb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.week_mode_mb, rootView);
                                                    if (weekModeMb != null) {
                                                        id = R.id.wrap_input_appid;
                                                        LinearLayout wrapInputAppid = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.wrap_input_appid, rootView);
                                                        if (wrapInputAppid != null) {
                                                            id = R.id.year_day_dp;
                                                            NumberPicker yearDayDp = (NumberPicker) DeviceUtils.findViewByIdRecursive(R.id.year_day_dp, rootView);
                                                            if (yearDayDp != null) {
                                                                id = R.id.year_mode_mb;
                                                                MaterialButton yearModeMb = (MaterialButton) DeviceUtils.findViewByIdRecursive(R.id.year_mode_mb, rootView);
                                                                if (yearModeMb != null) {
                                                                    id = R.id.year_month_dp;
                                                                    NumberPicker yearMonthDp = (NumberPicker) DeviceUtils.findViewByIdRecursive(R.id.year_month_dp, rootView);
                                                                    if (yearMonthDp != null) {
                                                                        id = R.id.year_picker_group;
                                                                        LinearLayout yearPickerGroup = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.year_picker_group, rootView);
                                                                        if (yearPickerGroup != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null. The root cast requires a LinearLayout
                                                                            // and throws otherwise.
                                                                            return new CommDialogViewDatePickerBinding((LinearLayout) rootView, curLunarTv, dateModeGroup, lunarModeMb, monthDp, monthModeAbsolute, repeatModeGroup, singleDp, singleModeMb, solarModeMb, tvTitle, weekDp, weekModeMb, wrapInputAppid, yearDayDp, yearModeMb, yearMonthDp, yearPickerGroup);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its package:id/entry name, so the log
        // shows exactly which view ended the binding.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
