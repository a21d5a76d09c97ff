package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSortBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * Binds a two-option ascending/descending radio group to the boolean "comm_sort" style value,
 * defaulting to descending.
 */
public class CommSortFeature extends AbsVBFeature<CommViewFeatureSortBinding> {

    /**
     * 是否升序，默认关闭
     */
    public static boolean isSortAscending(JsonStore style) {
        // The stored value, or false when absent, is cast to boolean, so anything other than true
        // means descending.
        return (boolean) style.getTyped(false, boolean.class, "comm_sort") == true;
    }

    @Override
    public final void onInit(JsonStore style) {
        // The listener is removed during the sync and attached afterwards. RadioGroup.check fires
        // the change listener, and this keeps the initial state from being reported as a user
        // choice.
        vb.sortToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.sortToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 17));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        boolean sortAsc = isSortAscending(style);
        if (sortAsc) {
            vb.sortToggleGroup.check(R.id.asc);
        } else {
            vb.sortToggleGroup.check(R.id.desc);
        }

    }
}
