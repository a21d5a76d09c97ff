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
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        // Only this first sync runs with the listener detached; later onStyleChange calls run
        // check() with it attached.
        vb.genderToggleGroup.setOnCheckedChangeListener(null);

        onStyleChange(json);

        vb.genderToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 15));
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        boolean isGirl = isGirl(data);
        if (isGirl) {
            vb.genderToggleGroup.check(R.id.girl_rb);
        } else {
            vb.genderToggleGroup.check(R.id.boy_rb);
        }
    }

    public static boolean isGirl(JsonStore data) {
        // "gender_type" true means girl; a missing value reads as boy.
        return (Boolean) data.getTyped(Boolean.FALSE, boolean.class, "gender_type");
    }

}
