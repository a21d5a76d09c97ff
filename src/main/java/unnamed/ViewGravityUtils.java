/*
 * Decides whether a view sits at the right edge once its gravity is resolved for the current
 * layout direction.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewGravityUtils {
    public static boolean isEndAligned(View view) {
        // Falls back to Gravity.END when no gravity is set
        int gravity =
                view.getLayoutParams() instanceof FrameLayout.LayoutParams
                                && ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity
                                        != -1
                        ? ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity
                        : 8388613;
        // Params that are not FrameLayout params are treated as END as well; 7 masks the
        // horizontal bits and 5 is RIGHT. Example: END in a right-to-left layout resolves to LEFT
        // (3), so the result is false.
        return (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 7) == 5;
    }
}
