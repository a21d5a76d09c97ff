/*
 * Shows a titled text field holding the float stored under "float_1", with a fixed default of 2f.
 * Clicking the field hands this feature to WidgetActionClickListener with byte 5.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 功能模板 浮点数
 */
public class CommTemplateFloat1Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final Float defaultValue;

    public CommTemplateFloat1Feature(String title) {
        this.title = title;
        // If the store gives back this default, Float.toString in onStyleChange makes the field
        // read "2.0".
        this.defaultValue = 2f;
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.featureTitleTv.setText(title);
        if (!TextUtils.isEmpty(null)) {
            vb.textContent.setHint(null);
        }
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 5, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        vb.textContent.setText(jsonStore.getTyped(defaultValue, Float.class, "float_1").toString());
    }

}
