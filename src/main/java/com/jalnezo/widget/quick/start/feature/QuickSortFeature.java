/*
 * Supplies the stored order of quick items and attaches a click handler to the sort row, passing
 * it the settings.
 */
package com.jalnezo.widget.quick.start.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureQuickItemSortBinding;

import java.util.Map;
import java.util.Set;

import unnamed.JsonStore;
import unnamed.MiniAppCache;
import unnamed.WidgetClickListener;

public class QuickSortFeature extends AbsVBFeature<AppwidgetQuickStartViewFeatureQuickItemSortBinding> {

    /**
     * Returns "quick_ids" as stored. When that is null or empty, it builds a list from every key
     * of MiniAppCache.itemMap in the map's iteration order, each key followed by a comma. Keys a
     * and b give "a,b,", and an empty map gives "".
     */
    public static String getQuickIds(JsonStore settings) {
        String quickIds = settings.getTyped(null, String.class, "quick_ids");
        if (TextUtils.isEmpty(quickIds)) {
            // Default: every known item key, comma-separated
            StringBuilder builder = new StringBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) MiniAppCache.itemMap.entrySet()) {
                builder.append(entry.getKey()).append(",");
            }
            quickIds = builder.toString();
        }
        return quickIds;
    }

    @Override
    public final void onInit(JsonStore settings) {
        vb.itemSortLayout.setOnClickListener(new WidgetClickListener(this, settings, (byte) 9));
    }
}
