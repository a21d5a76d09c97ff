/*
 * Mirrors the "rss_preview_mode" boolean, defaulting to true, as a choice between the default and
 * inner buttons. onInit syncs the group first and attaches its StyleChoiceCheckListener
 * afterwards.
 */
package com.jalnezo.widget.news.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssPreviewBinding;

import unnamed.StyleChoiceCheckListener;
import unnamed.JsonStore;

public class RssPreviewFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssPreviewBinding> {
    @Override
    public final void onInit(JsonStore style) {
        // The listener is cleared before syncing so that the check in onStyleChange does not act
        // as a selection.
        vb.rssLoadToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.rssLoadToggleGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 6));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean previewMode = style.getTyped(Boolean.TRUE, boolean.class, "rss_preview_mode");
        if(previewMode){
            vb.rssLoadToggleGroup.check(R.id.default_rb);
        }else{
            vb.rssLoadToggleGroup.check(R.id.inner_rb);
        }
    }
}
