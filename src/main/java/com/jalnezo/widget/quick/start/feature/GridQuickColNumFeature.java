/*
 * Keeps a group of five radio buttons in step with the stored grid column count and labels the
 * selected one with a unit suffix.
 */
package com.jalnezo.widget.quick.start.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureGridColNumBinding;

import java.util.Locale;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class GridQuickColNumFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureGridColNumBinding> {

    /**
     * Reads "quick_col" as an int, with 3 as the fallback argument to getTyped.
     */
    public static int getColNum(JsonStore settings) {
        return (int) settings.getTyped(3, int.class, "quick_col");
    }

    /**
     * Index i holds the button for i+1 columns, so this order must match the counts 1 to 5.
     */
    public final int[] colNumRadioIds = new int[]{R.id.col_1_rb, R.id.col_2_rb,
            R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb};

    @Override
    public final void onInit(JsonStore settings) {
        // The listener is removed while the buttons are set from stored settings, so restoring the
        // state does not fire it. A fresh listener is attached afterwards.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(settings);
        vb.colNumToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 24));
    }

    @Override
    public final void onStyleChange(JsonStore settings) {
        int colNum = getColNum(settings);
        Locale locale = Locale.getDefault();
        for (int i=0; i<colNumRadioIds.length; i++) {
            RadioButton selectedRB = vb.colNumToggleGroup.findViewById(colNumRadioIds[i]);
            // With colNum 3, button 3 reads "3列" and is checked, while the others show plain "1",
            // "2", "4", "5". A count outside 1 to 5 leaves the check state untouched.
            if (colNum == i+1) {
                selectedRB.setText(String.format(locale, "%d列", i+1));
                selectedRB.setChecked(true);
            } else {
                selectedRB.setText(String.valueOf(i+1));
            }
        }
    }
}
