/*
 * Mirrors the author_show flag as a show/hide toggle pair. The stored choice is restored before
 * the listener is attached, so the restore is not reported as a change.
 */
package com.jalnezo.widget.sentence.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureAuthorShowBinding;

import unnamed.RadioCheckedListener;
import unnamed.JsonStore;

public class AuthorShowFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureAuthorShowBinding> {

    @Override
    public final void onInit(JsonStore jsonStore) {
        // Cleared first, because check() in onStyleChange would otherwise notify whatever listener
        // an earlier onInit left in place.
        vb.showToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.showToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 9));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        boolean show = jsonStore.getTyped(Boolean.TRUE, boolean.class, "author_show");
        if (show) {
            vb.showToggleGroup.check(R.id.show);
        } else {
            vb.showToggleGroup.check(R.id.hide);
        }
    }
}
