package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureNetworkStatsStyleBinding;

import unnamed.ActionClickListener2;
import unnamed.JsonStore;

public class CommNetworkStatsStyleFeature extends AbsVBFeature<CommViewFeatureNetworkStatsStyleBinding> {
    public final ActionClickListener2 networkStatsClickListener = new ActionClickListener2((byte) 29,this);
    @Override
    public final void onInit(JsonStore store) {
        // Every direct child of styleLayout shares one listener, so a child added to the layout
        // becomes clickable without code changes.
        int count = vb.styleLayout.getChildCount();
        for(int i=0;i<count;i++){
            vb.styleLayout.getChildAt(i).setOnClickListener(networkStatsClickListener);
        }
    }
}
