/*
 * Shows a titled button row whose taps go to a WidgetActionClickListener with code 15. The title
 * can be set through the public field after construction.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureVdeioBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

public class CommVideoFeature extends AbsVBFeature<CommViewFeatureVdeioBinding> {

    public String title;

    public CommVideoFeature() {
        title = null;
    }

    public CommVideoFeature(int ignored) {
    }

    @Override
    public final void onInit(JsonStore style) {
        // A null or empty title leaves the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.btnLayout.setOnClickListener(new WidgetActionClickListener((byte) 15, this));
    }

}
