/*
 * Shows a titled text field holding the float stored under "float_0", with the constructor's
 * defaultValue as the default argument. Clicking the field hands this feature to
 * WidgetActionClickListener with byte 4.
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
public class CommTemplateFloat0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final Float defaultValue;

    public CommTemplateFloat0Feature(String title, Float defaultValue) {
        this.title = title;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.featureTitleTv.setText(title);
        if (!TextUtils.isEmpty(null)) {
            vb.textContent.setHint(null);
        }
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 4, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        // Float.toString formats the value, so 1.5f shows as "1.5" and a whole number such as 3f
        // shows as "3.0".
        vb.textContent.setText(jsonStore.getTyped(defaultValue, Float.class, "float_0").toString());
    }

}
