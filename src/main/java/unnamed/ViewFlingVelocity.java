/*
 * Passes fling-velocity queries straight through to ViewConfiguration's scaled maximum and minimum
 * methods, which take an input device id, source and axis.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewFlingVelocity {

    public static int getMaxFlingVelocity(ViewConfiguration configuration, int vid, int source, int axis) {
        return configuration.getScaledMaximumFlingVelocity(vid, source, axis);
    }

    public static int getMinFlingVelocity(ViewConfiguration configuration, int vid, int source, int axis) {
        return configuration.getScaledMinimumFlingVelocity(vid, source, axis);
    }
}
