/*
 * Makes the lyrics row a click target and does nothing else; it mirrors no stored setting.
 */
package com.jalnezo.widget.sentence.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureBinding;

import unnamed.JsonStore;
import unnamed.ViewClickHandler;

public class LyricsManagerFeature extends AbsVBFeature<AppwidgetSentenceLyricsFeatureBinding> {


    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.lyricsLayout.setOnClickListener(new ViewClickHandler((byte) 8, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) { }
}
