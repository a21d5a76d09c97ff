/*
 * Kotlin one-argument predicate telling whether a snapshot job belongs to the stored anchor view,
 * delegating to WidgetPreviewLoader.isJobForAnchor.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PreviewSnapshotFunction implements Function1 {
    public final View anchorView;

    public PreviewSnapshotFunction(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final Object invoke(Object snapshotJob) {
        return WidgetPreviewLoader.isJobForAnchor(anchorView, (WidgetPreviewLoader.SnapshotJob) snapshotJob);
    }
}
