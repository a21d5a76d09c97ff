/*
 * Shows an untitled text field with the string stored under "string_3", passing null as the
 * default argument. Clicking the field hands this feature to WidgetActionClickListener with byte
 * 13.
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
public class CommTemplateString3Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public CommTemplateString3Feature() {
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        // TextView treats null text as empty, so the title view stays blank.
        vb.featureTitleTv.setText(null);
        if (!TextUtils.isEmpty(null)) {
            vb.textContent.setHint(null);
        }
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 13, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        // If the store gives back the null default, setText shows an empty field.
        vb.textContent.setText((String) jsonStore.getTyped(null, String.class, "string_3"));
    }

}
