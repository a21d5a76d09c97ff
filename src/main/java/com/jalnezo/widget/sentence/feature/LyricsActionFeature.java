/*
 * Shows the stored lyrics_action value as a choice between a refresh button and a manager button,
 * and offers a static reader for the same value.
 */
package com.jalnezo.widget.sentence.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureLyricsActionBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class LyricsActionFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureLyricsActionBinding> {

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.gravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.gravityToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 29));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        int action = getLyricsAction(jsonStore);
        // Only 0 and 1 select a button; any other stored number leaves the group as it was.
        if (action == 0) {
            vb.gravityToggleGroup.check(R.id.refresh);
        } else if (action == 1) {
            vb.gravityToggleGroup.check(R.id.manager);
        }
    }

    /**
     * Static, so callers can read the setting without an instance. A missing key yields 1, the
     * manager choice.
     */
    public static int getLyricsAction(JsonStore jsonStore) {
        return jsonStore.getTyped(1, int.class, "lyrics_action");
    }
}
