/*
 * Shows whether the head is visible as a two-button radio group bound to the "show_head" boolean,
 * whose default is true, and forwards user changes through RadioCheckedListener.
 */
package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadShowBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommHeadShowFeature extends AbsVBFeature<CommViewFeatureHeadShowBinding> {

    @Override
    public final void onInit(JsonStore store) {
        // check() fires the group's listener, so it is detached while onStyleChange sets the saved
        // state. The user listener is attached only after that, so startup does not echo the
        // stored value back as a change.
        vb.headShowToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(store);
        vb.headShowToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this,(byte) 16));
    }

    @Override
    public final void onStyleChange(JsonStore store) {
        boolean showHead = store.getTyped(true, boolean.class, "show_head");
        if (showHead) {
            vb.headShowToggleGroup.check(R.id.show_rb);
        } else {
            vb.headShowToggleGroup.check(R.id.hide_rb);
        }
    }
}
