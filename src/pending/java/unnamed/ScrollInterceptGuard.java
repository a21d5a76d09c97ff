/*
 * Gesture listener tied to one list item layout. Each scroll callback asks the layout's parent,
 * and through ViewGroup behaviour its ancestors, to stop intercepting the touch stream.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.listitem.ListItemLayout;

/**
 * 列表项开始滚动时，禁止父容器拦截触摸事件
 */
public final class ScrollInterceptGuard extends GestureDetector.SimpleOnGestureListener {

    public final ListItemLayout layout;

    public ScrollInterceptGuard(ListItemLayout layout) {
        super();

        this.layout = layout;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View view = layout;

        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Returning false reports the scroll as unconsumed.
        return false;
    }
}
