package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The header pinned above the discover list. Scrolling the list collapses it (ScrollHideListener),
 * which hides headerView; paddingView is the list whose padding the header lines up with.
 */
public class DiscoverStickyHeaderLayout extends FrameLayout {

    /**
     * Only read (DispatchRunnable reads it before using the layout); nothing depends on its value.
     */
    public static int stickyFlag;

    public View headerView;

    public View paddingView;

    public boolean expanded = true;

    public DiscoverStickyHeaderLayout(Context context) {
        super(context);
    }

    public DiscoverStickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (headerView != null) {
            headerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
