/*
 * Adds to the nested-scrolling parent contract overloads that carry an extra int type for each
 * scroll phase.
 */
package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent;

/**
 * Nested-scrolling callbacks with a type argument; onStopNestedScroll takes type before the view.
 */
public interface NestedScrollCallbacks
        extends NestedScrollingParent {

    void onStopNestedScroll(int type, View view);

    void onNestedScroll(View view, int consumedX, int consumedY, int unconsumedX, int unconsumedY, int type);

    boolean onStartNestedScroll(View child, View curr, int axes, int type);

    void onNestedScrollAccepted(View view, View curr, int axes, int type);

    /**
     * The consumed array is an output that the parent fills with the distance it takes before the
     * child scrolls.
     */
    void onNestedPreScroll(View curr, int dx, int dy, int[] consumed, int type);
}
