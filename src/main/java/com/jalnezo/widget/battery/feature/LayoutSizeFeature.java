/*
 * Keeps a size toggle group in step with the stored layout_size value and sends later user changes
 * to a RadioCheckedListener.
 */
package com.jalnezo.widget.battery.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.battery.databinding.AppwidgetBatteryFeatureLayoutSizeBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class LayoutSizeFeature extends AbsVBFeature<AppwidgetBatteryFeatureLayoutSizeBinding> {

    @Override
    public final void onInit(JsonStore json) {
        // Detached first so the check() calls made by onStyleChange during setup do not reach the
        // listener; it is attached again afterwards.
        vb.sizeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(json);
        vb.sizeToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 27));
    }

    @Override
    public final void onStyleChange(JsonStore json) {
        super.onStyleChange(json);

        int layoutSize = json.getTyped(0, int.class, "layout_size");
        // 0 checks size_normal and 1 checks size_small; any other value leaves the current
        // selection as it is.
        if (layoutSize == 0) {
            vb.sizeToggleGroup.check(R.id.size_normal);
        } else if (layoutSize == 1) {
            vb.sizeToggleGroup.check(R.id.size_small);
        }
    }
}
