/*
 * Mirrors the boolean style entry app_box_show_title in showAppTitleCb, then attaches a
 * CheckedChangeListener built with code 0 and this feature.
 */
package com.jalnezo.widget.app.box.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowTitleBinding;

import unnamed.CheckedChangeListener;
import unnamed.JsonStore;

/**
 * 显示标题
 */
public class AppBoxShowTitleFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureShowTitleBinding> {

    @Override
    public final void onInit(JsonStore style) {
        // Cleared first so that the setChecked call in onStyleChange does not reach a listener
        // while the stored value is applied.
        vb.showAppTitleCb.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.showAppTitleCb.setOnCheckedChangeListener(new CheckedChangeListener((byte) 0, AppBoxShowTitleFeatureView.this));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean showTitle = style.getTyped(Boolean.FALSE, boolean.class, "app_box_show_title");
        vb.showAppTitleCb.setChecked(showTitle);
    }
}
