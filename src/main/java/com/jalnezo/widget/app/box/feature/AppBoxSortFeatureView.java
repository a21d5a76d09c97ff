/*
 * Wires a click on appSortLayout to a SharedActionClickListener built with code 6 and this
 * feature, and sets that listener again after every style change.
 */
package com.jalnezo.widget.app.box.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureSortBinding;

import unnamed.SharedActionClickListener;
import unnamed.JsonStore;

public class AppBoxSortFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureSortBinding> {

    @Override
    public final void onInit(JsonStore style) {
        vb.appSortLayout.setOnClickListener(new SharedActionClickListener((byte) 6, AppBoxSortFeatureView.this));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // The base handling runs first, then onInit replaces the click listener with a fresh one.
        super.onStyleChange(style);
        onInit(style);
    }
}
