/*
 * On every size change, the list sets equal left and right padding from the DiscoverPreviewOffsets
 * metrics for the new width. It does this only when applyShelfPadding is on, and keeps the top and
 * bottom padding. It re-syncs the span count through DiscoverPreviewOffsets only when the width
 * actually changed.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewOffsets;

/**
 * 发现列表 {@link DiscoverRecyclerView}：左右 padding + span 数同步。
 */
public class DiscoverRecyclerView extends RecyclerView {

    /**
     * Read only in onSizeChanged, so changing it takes effect at the next size change.
     */
    public boolean applyShelfPadding = true;

    public DiscoverRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverRecyclerView(Context context) {
        super(context);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (applyShelfPadding) {
            int hp = DiscoverPreviewOffsets.metrics(w, getContext()).getRecyclerPadding();
            setPadding(hp, getPaddingTop(), hp, getPaddingBottom());
        }

        // A change in height alone leaves the span count untouched.
        if (w != oldw) {
            DiscoverPreviewOffsets.syncSpanCount(this);
        }
    }

    /** 是否在尺寸变化时写入水平 padding。 */
    public void setApplyShelfPadding(boolean apply) {
        this.applyShelfPadding = apply;
    }
}
