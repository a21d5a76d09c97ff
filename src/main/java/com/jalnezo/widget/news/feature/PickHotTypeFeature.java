/*
 * Lets the user choose which hot-list sources a news widget shows. The choice is stored as an int
 * bit mask under "hot_type_flag", where a set bit hides a source. onInit checks the boxes in the
 * flow layout from the mask through onStyleChange, then attaches typeListener. onTypeToggled
 * rewrites the mask for a toggled box and refreshes the timeline. The static helpers turn the mask
 * into a sorted list of source names, and fetchHotData returns hot data for such a list, from
 * cache when it is fresh.
 */
package com.jalnezo.widget.news.feature;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeaturePickHotTypeBinding;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AlphaConverter;
import unnamed.CheckedChangeListener;
import unnamed.DataLoadTask;
import unnamed.HotCache;
import unnamed.JsonStore;
import unnamed.SingleCache;
import unnamed.DeviceUtils;
import io.reactivex.rxjava3.core.Single;

public class PickHotTypeFeature extends AbsVBFeature<AppwidgetNewsViewFeaturePickHotTypeBinding> {
    public final CheckedChangeListener typeListener = new CheckedChangeListener((byte) 8, this);

    public static Single<AllInOneHotResp.DataDTO> fetchHotData(List<String> list) {
        // Sorting in place changes the caller's list, but it makes any order of the same sources
        // produce the same joined cache key.
        Collections.sort(list);
        final String joined = DeviceUtils.joinWithComma(list);
        AllInOneHotResp.DataDTO dataDTO = HotCache.get(joined);
        // cached data is reused for one minute
        boolean isExpired = Math.abs(System.currentTimeMillis() - HotCache.prefs.getLong("hot_cache_time_" + joined, 0)) > 60 * 1000;
        // A missing timestamp falls back to 0 and so counts as expired. Because of Math.abs, a
        // stored time up to one minute in the future also counts as fresh.
        if (dataDTO != null && !isExpired) {
            return Single.just(dataDTO);
        } else {
            return SingleCache.cache("news_hot_" + joined,
                    new SingleCreate<>(new DataLoadTask(joined, (byte) 2))
            );
        }
    }

    public static int readFlags(JsonStore style) {
        // 62 is the fallback value passed to getTyped when the style has no mask yet.
        return style.getTyped(62, int.class, "hot_type_flag");
    }

    // a set bit in the flags hides that source
    public static ArrayList<String> enabledTypes(JsonStore style) {
        // For example, a mask of 5 (bits 1 and 4) hides weibo and baidu, so after sorting the
        // result is [bili, douyin, sspai, zhihu].
        int flags = style.getTyped(62, int.class, "hot_type_flag");
        ArrayList<String> types = new ArrayList<>();
        if (!AlphaConverter.hasFlag(flags, 1)) {
            types.add("weibo");
        }
        if (!AlphaConverter.hasFlag(flags, 2)) {
            types.add("douyin");
        }
        if (!AlphaConverter.hasFlag(flags, 4)) {
            types.add("baidu");
        }
        if (!AlphaConverter.hasFlag(flags, 8)) {
            types.add("zhihu");
        }
        if (!AlphaConverter.hasFlag(flags, 16)) {
            types.add("bili");
        }
        if (!AlphaConverter.hasFlag(flags, 32)) {
            types.add("sspai");
        }
        // If every source bit is set, as with a mask of 63, weibo is used so the list is never
        // empty.
        if (types.isEmpty()) {
            types.add("weibo");
        }
        // The sort keeps the order that fetchHotData uses for its key.
        Collections.sort(types);
        return types;
    }

    /**
     * If current's bit is set, the method returns the first source bit that is not set, checked in
     * the order 1, 2, 4 … 32. For example, with mask 3 and current 2 it returns 4. If current's
     * bit is clear, or all six bits are set, current comes back unchanged.
     */
    public static int nextFlag(JsonStore style, int current) {
        int flags = readFlags(style);
        if (AlphaConverter.hasFlag(flags, current)) {
            if (!AlphaConverter.hasFlag(flags, 1)) {
                return 1;
            }
            if (!AlphaConverter.hasFlag(flags, 2)) {
                return 2;
            }
            if (!AlphaConverter.hasFlag(flags, 4)) {
                return 4;
            }
            if (!AlphaConverter.hasFlag(flags, 8)) {
                return 8;
            }
            if (!AlphaConverter.hasFlag(flags, 16)) {
                return 16;
            }
            if (!AlphaConverter.hasFlag(flags, 32)) {
                return 32;
            }
        }
        return current;
    }

    @Override
    public final void onInit(JsonStore style) {
        // The boxes are checked before the listener is attached, so this first sync does not reach
        // typeListener.
        onStyleChange(style);
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            if (vb.flowLayout.getChildAt(i) instanceof CheckBox) {
                ((CheckBox) vb.flowLayout.getChildAt(i)).setOnCheckedChangeListener(typeListener);
            }
        }
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        super.onStyleChange(style);
        int flags = readFlags(style);
        int childCount = vb.flowLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (vb.flowLayout.getChildAt(i) instanceof CheckBox) {
                CheckBox child = (CheckBox) vb.flowLayout.getChildAt(i);
                // Each checkbox tag holds its source bit as decimal text, and a box is checked
                // when that bit is clear. A tag that is null or not numeric throws here.
                child.setChecked(!AlphaConverter.hasFlag(flags, Integer.parseInt(child.getTag().toString())));
            }
        }
    }

    public final void onTypeToggled(CompoundButton button, boolean isChecked) {
        // The count is taken after the toggle has already changed the box's state.
        int checkedCnt = 0;
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            if ((vb.flowLayout.getChildAt(i) instanceof CheckBox) && ((CheckBox) vb.flowLayout.getChildAt(i)).isChecked()) {
                ++checkedCnt;
            }
        }
        // at least one type has to stay checked
        if (checkedCnt == 0) {
            // Re-checking the box undoes the change, and the early return leaves the mask
            // unwritten.
            button.setChecked(true);
            return;
        }
        int type = Integer.parseInt(button.getTag().toString());
        if (isChecked) {
            // XOR is applied to the newly checked bit. For example, mask 6 with tag 2 gives 4, so
            // that source is shown again.
            postNotifyStyle("hot_type_flag", type ^ readFlags(getStyle()));
        } else {
            // OR sets the bit to hide the source. For example, 4 | 8 gives 12.
            postNotifyStyle("hot_type_flag", type | readFlags(getStyle()));
        }
        refreshTimeline();
    }
}
