/*
 * Keeps a group of five radio buttons matched to the stored grid row count and adds a unit suffix
 * to the chosen one.
 */
package com.jalnezo.widget.quick.start.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureGridRowNumBinding;

import java.util.Locale;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class GridQuickRowNumFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureGridRowNumBinding> {

    /**
     * Index i is the button for i+1 rows, so this order must follow the counts 1 to 5.
     */
    public final int[] rowNumRadioIds = new int[]{R.id.row_1_rb, R.id.row_2_rb,
            R.id.row_3_rb, R.id.row_4_rb, R.id.row_5_rb};

    @Override
    public final void onInit(JsonStore settings) {
        // The listener is detached while the stored value is applied, so setChecked does not
        // trigger it, and is reattached afterwards.
        vb.rowNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(settings);
        vb.rowNumToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 25));
    }

    @Override
    public final void onStyleChange(JsonStore settings) {
        // Reads "quick_row" directly here, with 3 as the fallback argument.
        int rowNum = (int) settings.getTyped(3, int.class, "quick_row");
        Locale locale = Locale.getDefault();
        for (int i=0; i<rowNumRadioIds.length; i++) {
            RadioButton selectedRB = vb.rowNumToggleGroup.findViewById(rowNumRadioIds[i]);
            // With rowNum 2, the second button reads "2行" and is checked, and the rest show bare
            // numbers. Values outside 1 to 5 check nothing new.
            if (rowNum == i+1) {
                selectedRB.setText(String.format(locale, "%d行", i+1));
                selectedRB.setChecked(true);
            } else {
                selectedRB.setText(String.valueOf(i+1));
            }
        }
    }
}
