/*
 * Same show/hide binding as the boolean-1 template, but on its own layout, reading and reporting
 * the "boolean_2" style value. onInit applies the optional labels and syncs the group with its
 * listener removed. It then attaches a RadioCheckedListener that gets the style and action code
 * 20. onStyleChange re-checks the matching option each time the style changes.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean2Binding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommTemplateBoolean2Feature extends AbsVBFeature<CommViewFeatureBoolean2Binding> {

    public final String title;
    public final String showText;
    public final String hideText;

    public CommTemplateBoolean2Feature(String title, String showText, String hideText) {
        this.title = title;
        this.showText = showText;
        this.hideText = hideText;
    }

    @Override
    public final void onInit(final JsonStore style) {
        vb.normalBooleanTitle.setText(this.title);
        vb.normalBooleanTitle.setVisibility(View.VISIBLE);
        vb.vipBooleanTitle.setVisibility(View.GONE);
        // Empty or null texts leave the layout's default labels in place.
        if (!TextUtils.isEmpty(showText)) {
            vb.templateBoolean2ShowRb.setText(this.showText);
        }
        if (!TextUtils.isEmpty(hideText)) {
            vb.templateBoolean2HideRb.setText(this.hideText);
        }

        // Removing the listener keeps the check() inside onStyleChange from being reported as a
        // user change during setup.
        vb.booleantoggleGroup2.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.booleantoggleGroup2.setOnCheckedChangeListener(new RadioCheckedListener(this, style, (byte) 20));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // A missing "boolean_2" reads as false, so the hide option is checked by default.
        boolean boolean1 = (boolean) style.getTyped(false, boolean.class, "boolean_2") == true;
        if (boolean1) {
            vb.booleantoggleGroup2.check(R.id.template_boolean2_show_rb);
        } else {
            vb.booleantoggleGroup2.check(R.id.template_boolean2_hide_rb);
        }

    }

}
