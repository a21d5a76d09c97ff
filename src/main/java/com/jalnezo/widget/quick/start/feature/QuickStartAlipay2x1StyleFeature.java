/*
 * Lets the user pick one of several Alipay 2x1 styles from a grid and marks the stored one. Each
 * grid child is a container: its second child carries the style number in its tag and acts as the
 * selection marker, and its first child takes the click. onInit binds each click to its style, and
 * onStyleChange shows only the marker whose tag matches the stored value.
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartAlipay2x1StyleFeatureBinding;

import unnamed.JsonStore;
import unnamed.StyleClickListener;

public class QuickStartAlipay2x1StyleFeature extends AbsVBFeature<AppwidgetQuickStartAlipay2x1StyleFeatureBinding> {

    @Override
    public final void onInit(JsonStore settings) {
        // Every grid child must be a ViewGroup with at least two children and a numeric tag on the
        // second one, or the cast or parseInt throws.
        int childCount = vb.gridLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            ViewGroup container = (ViewGroup) vb.gridLayout.getChildAt(i);
            // The style id is stored in the tag of the selection marker
            int style = Integer.parseInt(container.getChildAt(1).getTag().toString());
            container.getChildAt(0).setOnClickListener(
                    new StyleClickListener(this, style, (byte) 1));
        }
    }

    @Override
    public final void onStyleChange(JsonStore settings) {
        // Reads "alipay_2x1_style" with 0 as the fallback argument. If the stored value is 2 and
        // the tags are 0, 1, 2, only the third marker is visible; a value matching no tag hides
        // all of them.
        int selectedStyle = (int) settings.getTyped(0, int.class, "alipay_2x1_style");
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
