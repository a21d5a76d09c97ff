/*
 * Shows a titled text field with the string stored under "string_0" and shows the hint when it is
 * not empty. Clicking the field hands this feature to WidgetActionClickListener with byte 10.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 全局模板组件 设置字符串 hint (样式)
 */
public class CommTemplateString0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String hint;
    public final String valueKey;

    public CommTemplateString0Feature(String title, String valueKey, String hint) {
        this.title = title;
        this.valueKey = valueKey;
        this.hint = hint;
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.featureTitleTv.setText(title);
        if (!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 10, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        // The constructor's valueKey is passed as the default-value argument, while the store key
        // is always the fixed "string_0".
        vb.textContent.setText((String) jsonStore.getTyped(valueKey, String.class, "string_0"));
    }

}
