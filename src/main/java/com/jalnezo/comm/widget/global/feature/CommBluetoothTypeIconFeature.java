/*
 * Mirrors the int "bluetooth_type_icon" (default 1) onto a radio group whose buttons hold their
 * value as a numeric tag. The button whose tag equals the stored value is checked, and the others
 * are cleared.
 */
package com.jalnezo.comm.widget.global.feature;

import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBluetoothTyleIconBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommBluetoothTypeIconFeature extends AbsVBFeature<CommViewFeatureBluetoothTyleIconBinding> {

    public final int[] radioIds = new int[]{R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb};

    @Override
    public final void onInit(JsonStore json) {
        // The listener is detached while syncing so the initial checks don't fire
        // RadioCheckedListener; it is attached again afterwards.
        vb.toggleGroup.setOnCheckedChangeListener(null);

        onStyleChange(json);

        vb.toggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 13));
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        int bluetoothTypeIcon = data.getTyped(1, int.class, "bluetooth_type_icon");
        for (int i = 0; i < radioIds.length; i++) {
            int childCount = vb.toggleGroup.getChildCount();
            for (int j = 0; j < childCount; j++) {
                RadioButton radioButton = (RadioButton) vb.toggleGroup.getChildAt(i);
                // Each tag must parse as an int, otherwise parseInt throws.
                int v = Integer.parseInt(radioButton.getTag().toString());
                radioButton.setChecked(v == bluetoothTypeIcon);
            }
        }
    }
}
