/*
 * Shows the "init_val" setting as text and routes taps on it to a ViewClickHandler tagged with
 * code 0.
 */
package com.jalnezo.widget.tool.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.tool.databinding.AppwidgetToolCountViewFeatureInitValBinding;

import unnamed.JsonStore;
import unnamed.ViewClickHandler;

/**
 * 初始值 ，默认 0
 */
public class InitValFeature extends AbsVBFeature<AppwidgetToolCountViewFeatureInitValBinding> {

    @Override
    public void onInit(JsonStore jsonStore) {
        vb.textContent.setOnClickListener(new ViewClickHandler(
                (byte)0, this));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        // The default is 0, so a missing key shows "0" and a stored 5 shows "5". The cast turns
        // the generic result into a plain int first.
        vb.textContent.setText(String.valueOf((int) viewJson.getTyped(0, int.class, "init_val")));
    }

}
