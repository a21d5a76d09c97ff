/*
 * Shows and edits the quick_col style value through twelve radio buttons listed in
 * colNumButtonIds. getQuickColNum is public and static, so the value can be read without an
 * instance. onInit syncs the buttons while the group's listener is detached, then attaches a
 * RadioCheckedListener built with this feature and code 23.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridColNumBinding;

import java.util.Locale;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class GridColNumFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureGridColNumBinding> {

    /**
     * Position i stands for a count of i + 1; the last four entries are the buttons for 9 to 12.
     */
    public final int[] colNumButtonIds = new int[]{
            R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb,
            R.id.col_5_rb, R.id.col_6_rb, R.id.col_7_rb, R.id.col_8_rb,
            R.id.row_9_rb, R.id.row_10_rb, R.id.row_11_rb, R.id.row_12_rb
    };

    public static int getQuickColNum(JsonStore style) {
        return style.getTyped(3, int.class, "quick_col");
    }

    @Override
    public final void onInit(JsonStore style) {
        // Detaching first keeps the setChecked call in onStyleChange from triggering the listener
        // while syncing.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.colNumToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 23));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        int colNum = getQuickColNum(style);
        for (int i = 0; i < colNumButtonIds.length; i++) {
            RadioButton colRb = vb.colNumToggleGroup.findViewById(colNumButtonIds[i]);
            int number = i + 1;
            // Example: quick_col 2 matches at i = 1, so col_2_rb reads 2列 and is checked. Any
            // value outside 1 to 12 leaves every button with a bare number and checks none here.
            if (colNum == number) {
                colRb.setText(String.format(Locale.getDefault(), "%d列", number));
                colRb.setChecked(true);
            } else {
                colRb.setText(String.valueOf(number));
            }
        }
    }
}
