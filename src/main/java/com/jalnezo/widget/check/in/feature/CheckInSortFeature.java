package com.jalnezo.widget.check.in.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInViewFeatureListSortBinding;

import unnamed.SharedActionClickListener;
import unnamed.JsonStore;

/**
 * Wires only the sort button; the action runs in the shared SharedActionClickListener with this feature
 * as its target.
 */
public class CheckInSortFeature extends AbsVBFeature<AppwidgetCheckInViewFeatureListSortBinding> {
    @Override
    public final void onInit(JsonStore configStore) {
        // 14 selects this feature's action in the shared click listener
        vb.sortBtn.setOnClickListener(new SharedActionClickListener((byte) 14, this));
    }
}
