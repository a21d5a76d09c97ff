/*
 * Keeps two toggle groups, sort order and sort field, in step with the stored "comm_sort" and
 * "sort_field" values, and reports user changes through ToggleCheckListener. onStyleChange checks
 * the matching buttons, and onInit runs it with both listeners detached before attaching one
 * listener per group.
 */
package com.jalnezo.widget.time.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureSortBinding;

import unnamed.JsonStore;
import unnamed.ToggleCheckListener;

public class ListTimeSortFeature extends AbsVBFeature<AppwidgetTimeViewFeatureSortBinding> {

    /**
     * Passed to getTyped when reading "sort_field", but onStyleChange compares against the literal
     * "create_time", so editing only this field does not change which result checks create_time.
     */
    public final String defaultSortField = "create_time";

    @Override
    public final void onInit(JsonStore jsonStore) {
        // Listeners are removed so the check() calls in onStyleChange run with none attached; only
        // changes after the new listeners are set can reach them.
        vb.sortToggleGroup.setOnCheckedChangeListener(null);
        vb.fieldToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        // 0 selects the sort order group, 1 the sort field group
        vb.sortToggleGroup.setOnCheckedChangeListener(new ToggleCheckListener(this, (byte) 0));
        vb.fieldToggleGroup.setOnCheckedChangeListener(new ToggleCheckListener(this, (byte) 1));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        boolean commSort = jsonStore.<Boolean>getTyped(false,boolean.class, "comm_sort");
        if(commSort){
            vb.sortToggleGroup.check(R.id.asc);
        } else {
            vb.sortToggleGroup.check(R.id.desc);
        }
        String sortField = jsonStore.getTyped(defaultSortField, String.class,"sort_field");
        // Exact, case-sensitive match: "create_time" checks create_time, and every other string,
        // unknown ones included, checks count.
        if(sortField.equals("create_time")){
            vb.fieldToggleGroup.check(R.id.create_time);
        } else {
            vb.fieldToggleGroup.check(R.id.count);
        }
    }
}
