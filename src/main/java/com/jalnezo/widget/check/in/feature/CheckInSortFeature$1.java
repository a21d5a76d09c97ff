package com.jalnezo.widget.check.in.feature;

import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.ResultCallback;

// Refreshes the widget when the callback fires.
public final class CheckInSortFeature$1 implements ResultCallback<Integer, Intent> {
    public final CheckInSortFeature feature;

    public CheckInSortFeature$1(CheckInSortFeature feature) {
        this.feature = feature;
    }

    @Override
    public final void onResult(Integer integer, Intent intent) {
        // Both arguments are ignored: every result, whatever code or intent it carries, triggers
        // the same widget refresh.
        AppWidgetCenter.get().notifyWidget(feature.getSuperFragment().getSerialId());
    }
}
