/*
 * Extends the nested-scroll callbacks with one hook reporting scroll deltas, position, type and an
 * array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher extends NestedScrollCallbacks {
    void onScrollDispatched(final View view, final int deltaX, final int deltaY, final int x, final int y, final int type, final int[] pos);
}
