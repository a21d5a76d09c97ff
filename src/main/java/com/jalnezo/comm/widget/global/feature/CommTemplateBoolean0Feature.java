/*
 * Binds a single checkbox to the boolean "boolean_0" style value, with a caller-supplied title and
 * default. vipStyle picks which of two title views is shown. onInit syncs the checkbox first and
 * attaches the FeatureCheckedListener afterwards, so that first setChecked is not reported. Later
 * onStyleChange calls update the checkbox while the listener is attached.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.FeatureCheckedListener;
import unnamed.JsonStore;

public class CommTemplateBoolean0Feature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {

    /**
     * 是否 vip 风格
     */
    public final boolean vipStyle;

    public final String title;

    /**
     * Used by onStyleChange when "boolean_0" is absent; for example, true checks the box for a
     * style that never stored the key.
     */
    public final boolean defaultValue;

    /**
     * @param vipStyle 是否带有 VIP 风格
     */
    public CommTemplateBoolean0Feature(String title, boolean vipStyle, boolean defaultValue) {
        this.vipStyle = vipStyle;
        this.title = title;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onInit(final JsonStore style) {

        // Exactly one title view is visible, and only that one gets the title text.
        if (vipStyle) {
            vb.vipBooleanTitleTv.setText(this.title);
            vb.vipBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.normalBooleanTitleTv.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitleTv.setText(this.title);
            vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.vipBooleanTitleTv.setVisibility(View.GONE);
        }

        onStyleChange(style);

        vb.cbBoolean0.setOnCheckedChangeListener(new FeatureCheckedListener(this, style, (byte) 2));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean boolean0 = readBoolean0(style, defaultValue);
        vb.cbBoolean0.setChecked(boolean0);
    }

    public static boolean readBoolean0(JsonStore style, boolean def) {
        return (boolean) style.getTyped(def, boolean.class, "boolean_0") == true;
    }



}
