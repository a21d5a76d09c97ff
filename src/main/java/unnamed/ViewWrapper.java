package unnamed;

import android.view.View;

/**
 * Holds a view that DispatchTask type 15 takes off its parent.
 */
public final class ViewWrapper {
    public View view;
}
