/*
 * Shows and edits the quick_row style value through twelve radio buttons listed in
 * rowNumButtonIds. getQuickRowNum is public and static, so the value can be read without an
 * instance. onInit syncs the buttons while the group's listener is detached, then attaches a
 * RadioCheckedListener built with this feature and code 26.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridRowNumBinding;

import java.util.Locale;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * 行数设置
 */
public class GridRowNumFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureGridRowNumBinding> {

    /**
     * Position i stands for a row count of i + 1, so row_1_rb shows 1 and row_12_rb shows 12.
     */
    public final int[] rowNumButtonIds = new int[]{
            R.id.row_1_rb, R.id.row_2_rb, R.id.row_3_rb, R.id.row_4_rb,
            R.id.row_5_rb, R.id.row_6_rb, R.id.row_7_rb, R.id.row_8_rb,
            R.id.row_9_rb, R.id.row_10_rb, R.id.row_11_rb, R.id.row_12_rb
    };

    public static int getQuickRowNum(JsonStore style) {
        return style.getTyped(3, int.class, "quick_row");
    }

    @Override
    public final void onInit(JsonStore style) {
        // Detaching first keeps the setChecked call in onStyleChange from triggering the listener
        // while syncing.
        vb.rowNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.rowNumToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 26));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        int rowNum = getQuickRowNum(style);
        for (int i = 0; i < rowNumButtonIds.length; i++) {
            RadioButton rowRb = vb.rowNumToggleGroup.findViewById(rowNumButtonIds[i]);
            int number = i + 1;
            // Example: quick_row 3 matches at i = 2, so row_3_rb reads 3行 and is checked. Any
            // value outside 1 to 12 checks no button here and leaves all labels as bare numbers.
            if (rowNum == number) {
                rowRb.setText(String.format(Locale.getDefault(), "%d行", number));
                rowRb.setChecked(true);
            } else {
                rowRb.setText(String.valueOf(number));
            }
        }
    }
}
