package com.dalsatec.core.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side drawer: the first child is the menu, pinned to the left; the second child is the content
 * laid over it. Opening slides the content right by the menu's width to uncover the menu.
 */
public class SlidingLayout extends FrameLayout {

    private boolean opened;

    public SlidingLayout(Context context) {
        super(context);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        if (getChildCount() < 2) {
            return;
        }
        View content = getChildAt(1);
        content.animate().translationX(opened ? getChildAt(0).getWidth() : 0f).setDuration(200).start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keeps an open drawer open across layout passes, such as a rotation.
        if (getChildCount() >= 2) {
            getChildAt(1).setTranslationX(opened ? getChildAt(0).getWidth() : 0f);
        }
    }
}
