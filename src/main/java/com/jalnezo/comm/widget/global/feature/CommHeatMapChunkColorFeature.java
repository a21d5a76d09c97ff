/*
 * Attaches one shared SharedActionClickListener to every direct child of styleLayout, so each
 * chunk-colour option reports its clicks through the same handler.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeatMapChunkColorBinding;

import unnamed.SharedActionClickListener;
import unnamed.JsonStore;

public class CommHeatMapChunkColorFeature extends AbsVBFeature<CommViewFeatureHeatMapChunkColorBinding> {

    /**
     * Built along with the instance, so it exists before onInit hands it to the children.
     */
    public final SharedActionClickListener chunkClickListener = new SharedActionClickListener((byte) 26,this);
    @Override
    public final void onInit(JsonStore store) {
        int count = vb.styleLayout.getChildCount();
        // Only children present at init get the listener; views added to styleLayout later get
        // none.
        for(int i=0;i<count;i++){
            vb.styleLayout.getChildAt(i).setOnClickListener(chunkClickListener);
        }
    }
}
