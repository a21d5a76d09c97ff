/*
 * Binds the lunar checkbox to the boolean "show_lunar" style value, with false passed as the
 * fallback argument.
 */
package com.jalnezo.widget.todo.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureShowLunarBinding;

import unnamed.CheckedChangeListener;
import unnamed.JsonStore;

public class LunarFeature extends AbsVBFeature<AppwidgetTodoViewFeatureShowLunarBinding>{
    @Override
    public final void onInit(JsonStore style) {
        onStyleChange(style);

        // Attached only after the initial sync, so restoring the stored state at init does not
        // reach the listener.
        vb.lunarCb.setOnCheckedChangeListener(new CheckedChangeListener((byte) 6, this));

    }

    @Override
    public final void onStyleChange(JsonStore style) {
        vb.lunarCb.setChecked(style.getTyped(false, boolean.class, "show_lunar"));
    }
}
