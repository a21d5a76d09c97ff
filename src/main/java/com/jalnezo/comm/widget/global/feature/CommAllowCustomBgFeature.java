/*
 * Binds a checkbox to the "allow_custom_bg" style flag, which defaults to false, under the title
 * given to the constructor. onInit shows the normal title and hides the VIP one. It then syncs the
 * checkbox from the store before attaching the listener, so that the initial setChecked happens
 * before the listener is set.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.CheckedChangeListener;
import unnamed.JsonStore;

public class CommAllowCustomBgFeature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {

    public final String titleText;

    public CommAllowCustomBgFeature(String titleText) {
        this.titleText = titleText;
    }

    public static boolean isCustomBgAllowed(JsonStore jsonStore) {
        return jsonStore.getTyped(false, boolean.class, "allow_custom_bg");
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.normalBooleanTitleTv.setText(titleText);
        vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
        vb.vipBooleanTitleTv.setVisibility(View.GONE);
        onStyleChange(jsonStore);
        vb.cbBoolean0.setOnCheckedChangeListener(new CheckedChangeListener(this, jsonStore, (byte) 2));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        vb.cbBoolean0.setChecked(isCustomBgAllowed(jsonStore));
    }

}
