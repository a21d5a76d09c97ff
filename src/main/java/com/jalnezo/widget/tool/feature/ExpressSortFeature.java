/*
 * Wires the sort button so that a tap goes to a WidgetActionClickListener with this feature and
 * code 23. The class adds no style handling of its own.
 */
package com.jalnezo.widget.tool.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.tool.databinding.AppwidgetToolViewFeatureListSortBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

public class ExpressSortFeature extends AbsVBFeature<AppwidgetToolViewFeatureListSortBinding> {

    @Override
    public void onInit(JsonStore jsonStore) {
        vb.sortBtn.setOnClickListener(new WidgetActionClickListener((byte)23, this));
    }
}
