/*
 * Maps the int "rss_update_rate" style value onto a toggle group with buttons for 0, 1, 2 and -1
 * (manual). getUpdateRate exposes the stored value with a default of 0. onInit syncs the group
 * before attaching its StyleChoiceCheckListener, the same order used by the other RSS features.
 */
package com.jalnezo.widget.news.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssUpdateRateBinding;

import unnamed.StyleChoiceCheckListener;
import unnamed.JsonStore;

public class RssUpdateRateFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssUpdateRateBinding> {

    public static int getUpdateRate(JsonStore style) {
        // A missing key reads as 0, which selects rb_0.
        return style.getTyped(0, int.class, "rss_update_rate");
    }

    @Override
    public final void onInit(JsonStore style) {
        // Cleared first so that the sync below is not reported to a listener.
        vb.rssUpdateRateToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.rssUpdateRateToggleGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 7));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        int updateRate = getUpdateRate(style);
        // Any value other than 0, 1, 2 or -1 matches no branch and leaves the group's current
        // selection as it is.
        if(updateRate == 0) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_0);
        } else if(updateRate == 1) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_1);
        } else if(updateRate == 2) {
            vb.rssUpdateRateToggleGroup.check(R.id.rb_2);
        } else if(updateRate == -1){
            vb.rssUpdateRateToggleGroup.check(R.id.rb_manual);
        }
    }
}
