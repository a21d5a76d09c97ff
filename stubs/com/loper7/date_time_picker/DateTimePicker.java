// Stand-in for com.loper7.date_time_picker.DateTimePicker of loper7's DateTimePicker library
// (JitPack only, no registry here serves it): a row of the framework's wheel pickers for year,
// month, day, hour, minute and second, of which setDisplayType shows a chosen few.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {
    /** Display types, in column order: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String UNITS = "年月日时分秒";

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private Function1<? super Long, Unit> onDateTimeChanged;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            String unit = UNITS.substring(i, i + 1);
            NumberPicker picker = new NumberPicker(context);
            picker.setFormatter(value -> value + unit);
            picker.setOnValueChangedListener((view, oldValue, newValue) -> onPicked(field, newValue));
            pickers[i] = picker;
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setDisplayType(new int[]{0, 1, 2, 3, 4});
        refresh();
    }

    /** Shows only the columns listed, by display type. */
    public void setDisplayType(int[] types) {
        for (int i = 0; i < pickers.length; i++) {
            boolean shown = false;
            for (int type : types) {
                shown |= type == i;
            }
            pickers[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        refresh();
    }

    /** The chosen time, in epoch milliseconds. */
    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /** Called with the new time in milliseconds after each turn of a wheel. */
    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        onDateTimeChanged = listener;
    }

    private void onPicked(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            calendar.set(field, value);
        } else {
            // A new year or month keeps the day, cut to the length of the new month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, field == Calendar.MONTH ? value - 1 : value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        if (onDateTimeChanged != null) {
            onDateTimeChanged.invoke(calendar.getTimeInMillis());
        }
    }

    private void refresh() {
        int year = calendar.get(Calendar.YEAR);
        set(0, Math.min(1900, year), Math.max(2100, year), year);
        set(1, 1, 12, calendar.get(Calendar.MONTH) + 1);
        set(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, calendar.get(Calendar.MINUTE));
        set(5, 0, 59, calendar.get(Calendar.SECOND));
    }

    private void set(int column, int min, int max, int value) {
        NumberPicker picker = pickers[column];
        // The range is widened before it is narrowed, so the picker never clamps the new value.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setValue(value);
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }
}
