/*
 * Lets the user pick one of several WeChat 2x1 styles from a grid and marks the stored one. In
 * each grid container, the second child is the selection marker whose tag holds the style number,
 * and the first child receives the click. onInit binds each click to that style, and onStyleChange
 * makes only the marker matching the stored style visible.
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartWechat2x1StyleFeatureBinding;

import unnamed.JsonStore;
import unnamed.StyleClickListener;

public class QuickStartWechat2x1StyleFeature extends AbsVBFeature<AppwidgetQuickStartWechat2x1StyleFeatureBinding> {

    @Override
    public final void onInit(JsonStore settings) {
        // Every grid child has to be a ViewGroup holding at least two children, with a numeric tag
        // on the second one, or the cast or parseInt throws.
        int childCount = vb.gridLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            ViewGroup container = (ViewGroup) vb.gridLayout.getChildAt(i);
            // The style id is stored in the tag of the selection marker
            int style = Integer.parseInt(container.getChildAt(1).getTag().toString());
            container.getChildAt(0).setOnClickListener(
                    new StyleClickListener(this, style, (byte) 3));
        }
    }

    @Override
    public final void onStyleChange(JsonStore settings) {
        // Reads "wechat_2x1_style" with 0 as the fallback argument. For a stored 0 and tags 0, 1,
        // 2, only the first marker is visible; if no tag matches, all markers are hidden.
        int selectedStyle = (int) settings.getTyped(0, int.class, "wechat_2x1_style");
        int childCount = vb.gridLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            ViewGroup container = (ViewGroup) vb.gridLayout.getChildAt(i);
            View flag = container.getChildAt(1);
            int styleVal = Integer.parseInt(flag.getTag().toString());
            if (selectedStyle == styleVal) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.GONE);
            }
        }
    }
}
