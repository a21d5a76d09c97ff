/*
 * Shows whether the RSS action bar is visible as a two-button choice read from
 * "rss_show_action_bar", which defaults to true when absent. onInit fills in the current value
 * first, then attaches a StyleChoiceCheckListener.
 */
package com.jalnezo.widget.news.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssActionBarBinding;

import unnamed.StyleChoiceCheckListener;
import unnamed.JsonStore;

public class RssActionBarFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssActionBarBinding> {

    @Override
    public final void onInit(JsonStore style) {
        // The listener is cleared first so that the check made by onStyleChange is not reported as
        // a user choice.
        vb.rssTitleToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.rssTitleToggleGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 4));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean showTitle = style.getTyped(Boolean.TRUE, boolean.class, "rss_show_action_bar");
        if (showTitle) {
            vb.rssTitleToggleGroup.check(R.id.show_rb);
        } else {
            vb.rssTitleToggleGroup.check(R.id.hide_rb);
        }
    }
}
