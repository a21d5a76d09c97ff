/*
 * Shows whether RSS items load pictures as a two-button choice read from "rss_load_picture", which
 * defaults to true. onInit syncs the group before attaching its StyleChoiceCheckListener.
 */
package com.jalnezo.widget.news.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssLoadImgBinding;

import unnamed.StyleChoiceCheckListener;
import unnamed.JsonStore;

public class RssLoadImgFeature extends AbsVBFeature<AppwidgetNewsViewFeatureRssLoadImgBinding> {

    @Override
    public final void onInit(JsonStore style) {
        // Detaching the listener keeps the initial programmatic check from firing it.
        vb.rssLoadImgGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.rssLoadImgGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 5));

    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean picture = style.getTyped(Boolean.TRUE, boolean.class, "rss_load_picture");

        if (picture) {
            vb.rssLoadImgGroup.check(R.id.rb_load);
        } else {
            vb.rssLoadImgGroup.check(R.id.rb_not_load);
        }
    }
}
