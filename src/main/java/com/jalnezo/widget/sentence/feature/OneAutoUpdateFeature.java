/*
 * Reflects the auto_update flag as a choice between automatic and click-to-update buttons,
 * restoring the stored value before the StyleChoiceCheckListener is attached.
 */
package com.jalnezo.widget.sentence.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureOneAutoUpdateBinding;

import unnamed.JsonStore;
import unnamed.StyleChoiceCheckListener;

public class OneAutoUpdateFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureOneAutoUpdateBinding> {

    @Override
    public final void onInit(JsonStore jsonStore) {
        // Detached so that the check() done while restoring is not reported as a user choice.
        vb.updateToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.updateToggleGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte) 2));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        boolean show = isAutoUpdate(jsonStore);
        if (show) {
            vb.updateToggleGroup.check(R.id.auto_rb);
        } else {
            vb.updateToggleGroup.check(R.id.click_rb);
        }
    }

    /**
     * Static reader for other callers. True is supplied for a missing key, so a widget with no
     * stored value starts in automatic mode.
     */
    public static boolean isAutoUpdate(JsonStore jsonStore) {
        return jsonStore.getTyped(Boolean.TRUE, boolean.class, "auto_update");
    }
}
