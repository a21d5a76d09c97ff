/*
 * Binds a text field to the count widget's "text_format" setting. Tapping the field hands the
 * click to a WidgetActionClickListener tagged with code 16. Each style change shows the stored
 * format.
 */
package com.jalnezo.widget.tool.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.tool.databinding.AppwidgetToolCountViewFeatureTextFormatBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 显示内容,默认 %d
 */
public class CountToolTextFormatFeature extends AbsVBFeature<AppwidgetToolCountViewFeatureTextFormatBinding> {

    @Override
    public void onInit(JsonStore jsonStore) {
        vb.textContent.setOnClickListener(new WidgetActionClickListener(
                (byte)16, this));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        // The literal "%d" is the fallback passed to getTyped, so it is shown when no
        // "text_format" is stored.
        vb.textContent.setText(viewJson.getTyped(
                "%d", String.class,
                "text_format"));
    }

}
