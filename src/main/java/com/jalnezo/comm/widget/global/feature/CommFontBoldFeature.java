/*
 * Shows the "font_bold" flag (default false) as a choice between a bold radio button and a default
 * one.
 */
package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontBoldBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommFontBoldFeature extends AbsVBFeature<CommViewFeatureFontBoldBinding> {

    public CommFontBoldFeature() {
    }

    /**
     * The int argument is ignored.
     */
    public CommFontBoldFeature(int i) {
    }

    /**
     * There is nothing to set up here; all syncing happens in onStyleChange.
     */
    @Override
    public final void onInit(JsonStore json) {
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        // The listener is removed before check() and added back afterwards, so syncing from the
        // style is not reported as a user change.
        vb.fontTypeToggleGroup.setOnCheckedChangeListener(null);

        boolean bold = isBold(data);
        if (bold) {
            vb.fontTypeToggleGroup.check(R.id.bold_rb);
        } else {
            vb.fontTypeToggleGroup.check(R.id.def_rb);
        }

        vb.fontTypeToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 14));
    }

    public static boolean isBold(JsonStore data) {
        return data.getTyped(Boolean.FALSE, boolean.class, "font_bold");
    }
}
