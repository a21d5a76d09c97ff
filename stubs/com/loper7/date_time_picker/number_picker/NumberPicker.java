// Stand-in for com.loper7.date_time_picker.number_picker.NumberPicker of loper7's DateTimePicker
// library (JitPack only, no registry here serves it): the framework's wheel picker, whose
// minValue/maxValue/value, setFormatter and setOnValueChangedListener the app uses as they are.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
