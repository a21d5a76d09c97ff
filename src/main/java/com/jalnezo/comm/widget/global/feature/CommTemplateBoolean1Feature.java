/*
 * Binds a show/hide radio pair to the boolean "boolean_1" style value, with a custom title and
 * optional custom labels for the two options. onInit sets the labels, then syncs the group with
 * its listener removed. It then attaches a RadioCheckedListener that gets the style and action
 * code 19. Each later onStyleChange re-checks the matching option.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean1Binding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommTemplateBoolean1Feature extends AbsVBFeature<CommViewFeatureBoolean1Binding> {

    public final String title;
    public final String showText;
    public final String hideText;

    public CommTemplateBoolean1Feature(String title, String showText, String hideText) {
        this.title = title;
        this.showText = showText;
        this.hideText = hideText;
    }

    @Override
    public final void onInit(final JsonStore style) {
        vb.normalBooleanTitle.setText(this.title);
        vb.normalBooleanTitle.setVisibility(View.VISIBLE);
        vb.vipBooleanTitle.setVisibility(View.GONE);
        // A null or empty label keeps the button's layout text, so each label can be left as null
        // on its own.
        if (!TextUtils.isEmpty(showText)) {
            vb.templateBoolean1ShowRb.setText(this.showText);
        }
        if (!TextUtils.isEmpty(hideText)) {
            vb.templateBoolean1HideRb.setText(this.hideText);
        }

        // RadioGroup.check would fire a listener that was still attached, so it is removed for the
        // sync and added back after it.
        vb.booleantoggleGroup1.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.booleantoggleGroup1.setOnCheckedChangeListener(new RadioCheckedListener(this, style, (byte) 19));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean boolean1 = readBoolean1(style);
        // A stored true checks the show option; false or a missing key checks hide.
        if (boolean1) {
            vb.booleantoggleGroup1.check(R.id.template_boolean1_show_rb);
        } else {
            vb.booleantoggleGroup1.check(R.id.template_boolean1_hide_rb);
        }

    }

    public static boolean readBoolean1(JsonStore style) {
        return (boolean) style.getTyped(false, boolean.class, "boolean_1") == true;
    }

}
