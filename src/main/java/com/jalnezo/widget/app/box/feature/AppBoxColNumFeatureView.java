/*
 * Shows and edits the app_box_col style value through twelve radio buttons whose IDs are listed in
 * colNumButtonIds. onInit fills the buttons from the style while the group's check listener is
 * detached. It then attaches a RadioCheckedListener built with this feature and code 3.
 * onStyleChange can be called again later to redraw the buttons from a new style.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureColNumBinding;

import java.util.Locale;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * 列数设置
 */
public class AppBoxColNumFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureColNumBinding> {

    /**
     * Index i holds the button for column count i + 1, so the order here decides which number each
     * button shows.
     */
    public final int[] colNumButtonIds = new int[]{
            R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb,
            R.id.col_5_rb, R.id.col_6_rb, R.id.col_7_rb, R.id.col_8_rb,
            R.id.col_9_rb, R.id.col_10_rb, R.id.col_11_rb, R.id.col_12_rb
    };

    @Override
    public final void onInit(JsonStore style) {
        // Detached first so that the setChecked call in onStyleChange does not fire a listener
        // during setup.
        vb.colToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.colToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 3));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        int colNum = style.getTyped(3, int.class, "app_box_col");
        for (int i = 0; i < colNumButtonIds.length; i++) {
            RadioButton colRb = vb.colToggleGroup.findViewById(colNumButtonIds[i]);
            int number = i + 1;
            // Example: a stored value of 4 matches at i = 3, so col_4_rb reads 4列 and is checked
            // while the others show their bare numbers. A value outside 1 to 12 checks no button
            // here.
            if (colNum == number) {
                colRb.setText(String.format(Locale.getDefault(), "%d列", number));
                colRb.setChecked(true);
            } else {
                colRb.setText(String.valueOf(number));
            }
        }
    }
}
