package com.jalnezo.widget.check.in.feature;

import android.content.Intent;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInViewFeatureListSortBinding;

import unnamed.SharedActionClickListener;
import unnamed.JsonStore;
import unnamed.ResultCallback;

/**
 * Wires only the sort button; the action runs in SharedActionClickListener with this feature
 * as its target.
 */
public class CheckInSortFeature extends AbsVBFeature<AppwidgetCheckInViewFeatureListSortBinding> {
    @Override
    public final void onInit(JsonStore configStore) {
        // 14 selects this feature's action in the shared click listener
        vb.sortBtn.setOnClickListener(new SharedActionClickListener((byte) 14, this));
    }

    // Refreshes the widget when the callback fires.
    public static final class SortResultCallback implements ResultCallback<Integer, Intent> {
        public final CheckInSortFeature feature;

        public SortResultCallback(CheckInSortFeature feature) {
            this.feature = feature;
        }

        @Override
        public final void onResult(Integer integer, Intent intent) {
            // Both arguments are ignored: every result, whatever code or intent it carries, triggers
            // the same widget refresh.
            AppWidgetCenter.get().notifyWidget(feature.getSuperFragment().getSerialId());
        }
    }
}
