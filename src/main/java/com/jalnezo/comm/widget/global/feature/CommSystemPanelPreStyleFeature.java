/*
 * Wires every preset style entry in a container to one shared click listener built with action
 * code 3.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSystemPanelPreStyleBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 系统面板预设样式
 */
public class CommSystemPanelPreStyleFeature extends AbsVBFeature<CommViewFeatureSystemPanelPreStyleBinding> {

    @Override
    public final void onInit(JsonStore style) {
        // Only the direct children present when onInit runs get the listener; children added later
        // get none.
        int childCount = vb.styleLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            vb.styleLayout.getChildAt(i).setOnClickListener(styleClickListener);
        }
    }

    /**
     * 各样式项的点击监听
     */
    public final WidgetActionClickListener styleClickListener = new WidgetActionClickListener((byte) 3, this);
}
