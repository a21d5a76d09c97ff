/*
 * Mirrors the "layout_size" setting in a radio group, where 0 is normal and 1 is compact. User
 * changes are reported through a RadioCheckedListener tagged 6.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBox109SizeBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * 布局大小，0= 普通，1 = 紧凑
 */
public class AppUsageLayoutSizeFeature extends AbsVBFeature<AppwidgetAppBox109SizeBinding> {

    @Override
    public void onInit(JsonStore jsonStore) {
        // The listener is detached while the saved state is applied. Otherwise RadioGroup.check
        // would fire a change as if the user had picked it.
        vb.sizeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.sizeToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this,(byte)6));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        super.onStyleChange(viewJson);
        int appFrom = viewJson.getTyped(0, int.class, "layout_size");
        // Any value other than 0 or 1 leaves the group's current selection unchanged.
        if (appFrom == 0) {
            vb.sizeToggleGroup.check(R.id.size_normal);
        } else if (appFrom == 1) {
            vb.sizeToggleGroup.check(R.id.size_small);
        }
    }

}
