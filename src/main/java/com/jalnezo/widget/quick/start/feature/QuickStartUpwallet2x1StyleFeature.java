/*
 * Lets the user pick one of several UnionPay wallet 2x1 styles from a grid and marks the stored
 * one. Each grid child is a container whose second child holds the style number as its tag and
 * works as the selection marker, while its first child takes the click. onInit ties each click to
 * its style, and onStyleChange shows only the matching marker.
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartUpwallet2x1StyleFeatureBinding;

import unnamed.JsonStore;
import unnamed.StyleClickListener;

public class QuickStartUpwallet2x1StyleFeature extends AbsVBFeature<AppwidgetQuickStartUpwallet2x1StyleFeatureBinding> {

    @Override
    public final void onInit(JsonStore settings) {
        // Each grid child must be a ViewGroup with two or more children and a numeric tag on the
        // second, or the cast or parseInt fails.
        int childCount = vb.gridLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            ViewGroup container = (ViewGroup) vb.gridLayout.getChildAt(i);
            // The style id is stored in the tag of the selection marker
            int style = Integer.parseInt(container.getChildAt(1).getTag().toString());
            container.getChildAt(0).setOnClickListener(
                    new StyleClickListener(this, style, (byte) 2));
        }
    }

    @Override
    public final void onStyleChange(JsonStore settings) {
        // Reads "upwallet_2x1_style" with 0 as the fallback argument. With a stored 1 and tags 0,
        // 1, 2, only the second marker shows; a value matching no tag leaves every marker hidden.
        int selectedStyle = (int) settings.getTyped(0, int.class, "upwallet_2x1_style");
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
