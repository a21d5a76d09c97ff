package com.jalnezo.comm.widget.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container whose first child is a header kept pinned over the scrolling content below it.
 */
public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the header out again after the content changed: at once, or on the next frame.
     */
    public void updateStickyHeader(boolean now) {
        if (now) {
            requestLayout();
        } else {
            post(this::requestLayout);
        }
    }
}
