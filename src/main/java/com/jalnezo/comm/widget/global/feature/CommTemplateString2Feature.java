/*
 * Shows a titled text field with the string read from the store key "string_2". Clicking the field
 * hands this feature to WidgetActionClickListener with byte 12.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 全局模板组件 设置字符串 (样式)
 */
public class CommTemplateString2Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String valueKey;

    public CommTemplateString2Feature(String title, String valueKey) {
        this.title = title;
        this.valueKey = valueKey;
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.featureTitleTv.setText(title);
        if (!TextUtils.isEmpty(null)) {
            vb.textContent.setHint(null);
        }
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 12, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        // valueKey is the default argument here, and the key read is always the fixed "string_2",
        // whatever valueKey holds.
        vb.textContent.setText((String) jsonStore.getTyped(valueKey, String.class, "string_2"));
    }

}
