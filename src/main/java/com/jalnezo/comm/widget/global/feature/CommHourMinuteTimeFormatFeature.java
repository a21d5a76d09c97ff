/*
 * Same table-of-buttons picker as the seconds variant, bound to its own layout: every cell stores
 * its tag as "text_clock_format", and nothing marks the current choice.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHourMinuteFormatBinding;

import unnamed.JsonStore;

public class CommHourMinuteTimeFormatFeature extends AbsVBFeature<CommViewFeatureHourMinuteFormatBinding> implements View.OnClickListener {

    @Override
    public final void onInit(JsonStore store) {
        ViewGroup group = vb.clockTableLayout;
        int countTr = group.getChildCount();
        for (int i = 0; i < countTr; i++) {
            // Direct children of clockTableLayout are cast to ViewGroup, so the table may hold
            // only row groups.
            ViewGroup tr = (ViewGroup) group.getChildAt(i);
            int countTd = tr.getChildCount();
            for (int j = 0; j < countTd; j++) {
                tr.getChildAt(j).setOnClickListener(this);
            }
        }
        // The heading of the format table is hidden here.
        vb.timeFormatTableTv.setVisibility(View.GONE);
    }

    @Override
    public final void onStyleChange(JsonStore store) {

    }

    @Override
    public final void onClick(View view) {
        // Uses the cell's tag as the format string; each cell needs a tag, or a null tag throws
        // here.
        notifyStyle("text_clock_format",view.getTag().toString());
    }
}
