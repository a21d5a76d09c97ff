/*
 * Shows the boolean "gender_type" as a girl/boy radio choice: true checks girl, and false or
 * missing checks boy. The change listener is attached only after each sync, so check() calls made
 * from the style never reach it.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureGenderBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommGenderFeature extends AbsVBFeature<CommViewFeatureGenderBinding> {

    @Override
    public final void onInit(JsonStore json) {
        // Only the plain title is used; the vip title is always hidden here.
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        // Every sync, this first one included, runs check() with the listener detached.
        vb.genderToggleGroup.setOnCheckedChangeListener(null);

        onStyleChange(json);

        vb.genderToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 15));
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        vb.genderToggleGroup.setOnCheckedChangeListener(null);
        boolean isGirl = isGirl(data);
        if (isGirl) {
            vb.genderToggleGroup.check(R.id.girl_rb);
        } else {
            vb.genderToggleGroup.check(R.id.boy_rb);
        }
        vb.genderToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 15));
    }

    /**
     * Defaults to false, so a store without the key reads as boy.
     */
    public static boolean isGirl(JsonStore data) {
        return data.getTyped(Boolean.FALSE, boolean.class, "gender_type");
    }

}
