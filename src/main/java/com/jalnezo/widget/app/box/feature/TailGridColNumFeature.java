/*
 * Shows and edits the tail_grid_col_num style value through eight radio buttons, col_1_rb to
 * col_8_rb, so only counts 1 to 8 can appear checked. onInit syncs the buttons while the group's
 * listener is detached, then attaches a StyleChoiceCheckListener built with this feature and code
 * 11.
 */
package com.jalnezo.widget.app.box.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureTailGridColNumBinding;

import java.util.Locale;

import unnamed.StyleChoiceCheckListener;
import unnamed.JsonStore;

/**
 * 下方格子列数
 */
public class TailGridColNumFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureTailGridColNumBinding> {

    public final int[] tailColNumButtonIds = new int[]{
            R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb,
            R.id.col_5_rb, R.id.col_6_rb, R.id.col_7_rb, R.id.col_8_rb,
    };

    @Override
    public final void onInit(JsonStore style) {
        // Detached so that the setChecked call in onStyleChange does not fire the check listener
        // during setup.
        vb.colNumToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.colNumToggleGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 11));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        int tailGridColNum = style.getTyped(5, int.class, "tail_grid_col_num");
        for (int i = 0; i < tailColNumButtonIds.length; i++) {
            RadioButton colRb = vb.colNumToggleGroup.findViewById(tailColNumButtonIds[i]);
            int number = i + 1;
            // Example: a stored 5 matches at i = 4, so col_5_rb reads 5列 and is checked. A stored
            // 9 matches no index in this eight-entry loop, so nothing is checked here.
            if (tailGridColNum == number) {
                colRb.setText(String.format(Locale.getDefault(), "%d列", number));
                colRb.setChecked(true);
            } else {
                colRb.setText(String.valueOf(number));
            }
        }
    }
}
