/*
 * Shows a time-format text in the widget's view binding and sets it from the style store on each
 * style change. A click on it goes to a shared handler under code 28. The text comes from the
 * "text_format" entry, read with getTyped together with countFormat.
 */
package com.jalnezo.widget.time.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureDateFromatBinding;

import unnamed.JsonStore;
import unnamed.ViewClickHandler;

public class TimeFormatFeature extends AbsVBFeature<AppwidgetTimeViewFeatureDateFromatBinding>{
    /**
     * Format text with a "%d" slot for a count; the no-argument constructor supplies a fixed one.
     */
    public final String countFormat;

    public TimeFormatFeature(String countFormat) {
        this.countFormat = countFormat;
    }

    public TimeFormatFeature() {
        this.countFormat = "在一起已有%d天❤️";
    }

    @Override
    public void onInit(JsonStore store) {
        vb.targetTimeFormat.setOnClickListener(new ViewClickHandler((byte) 28, this));
    }

    @Override
    public void onStyleChange(JsonStore store){
        vb.targetTimeFormat.setText(store.getTyped(countFormat, String.class, "text_format"));
    }

}
