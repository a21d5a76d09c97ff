/*
 * Shows a titled on/off switch whose checked state is read from the store key "boolean_switch_0",
 * with defaultChecked as the default argument. onInit puts the title in one of two title views,
 * then syncs the switch through onStyleChange, and only after that attaches the change listener.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBooleanSwitch0Binding;

import unnamed.BooleanSwitchCheckedListener;
import unnamed.JsonStore;

/**
 * 功能模板 布尔 开关
 */
public class CommTemplateBooleanSwitch0Feature extends AbsVBFeature<CommViewFeatureBooleanSwitch0Binding> {

    public final String title;
    public final boolean isVip;
    public final boolean defaultChecked;

    public CommTemplateBooleanSwitch0Feature(String title) {
        this.title = title;
        this.defaultChecked = true;
        this.isVip = true;
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        // The constructor fixes isVip to true, so the title goes to the vip title view and the
        // normal title view is hidden.
        if (isVip) {
            vb.vipBooleanTitleTv.setText(title);
            vb.vipBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.normalBooleanTitleTv.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitleTv.setText(title);
            vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.vipBooleanTitleTv.setVisibility(View.GONE);
        }
        // The switch is set before the listener is attached, so this first setChecked does not
        // reach BooleanSwitchCheckedListener.
        onStyleChange(jsonStore);
        vb.cbBooleanSwitch0.setOnCheckedChangeListener(new BooleanSwitchCheckedListener(this, jsonStore, (byte) 3));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        vb.cbBooleanSwitch0.setChecked(jsonStore.getTyped(defaultChecked, boolean.class, "boolean_switch_0"));
    }
}
