/*
 * Shows the usage text format stored under "text_format" and forwards taps on it to a
 * SharedActionClickListener tagged 9.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureTextFromatBinding;

import unnamed.JsonStore;
import unnamed.SharedActionClickListener;

/**
 * 显示的文本格式，默认=  应用使用时长"已使用%s"
 */
public class AppUsageStatsTextFormatFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureTextFromatBinding> {

    /**
     * Fallback format used when the stored config has no "text_format". The %s placeholder is left
     * unfilled here.
     */
    public final String textFormat = "已使用%s";

    @Override
    public void onInit(JsonStore jsonStore) {
        vb.targetTextFormat.setOnClickListener(new SharedActionClickListener((byte)9,
                this));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        vb.targetTextFormat.setText(
                viewJson.getTyped(textFormat, String.class, "text_format"));
    }

}
