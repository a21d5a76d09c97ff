/*
 * Mirrors the "grid_col" column count, which defaults to 2, in a two-button radio group. onInit
 * applies the saved value with the listener detached, then attaches a RadioCheckedListener tagged
 * 7.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridColBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * 网格列数，默认 2
 */
public class AppUsageStatsGridColFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureGridColBinding> {


    @Override
    public void onInit(JsonStore jsonStore) {
        vb.gridColToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.gridColToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this,(byte)7));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        int appFrom = viewJson.getTyped(2, int.class, "grid_col");
        // Only 1 selects the first button. The default 2 and any other value, such as 3 or 0,
        // select the second button.
        if (appFrom == 1) {
            vb.gridColToggleGroup.check(R.id.grid_col_rb_0);
        } else {
            vb.gridColToggleGroup.check(R.id.grid_col_rb_1);
        }
    }

}
