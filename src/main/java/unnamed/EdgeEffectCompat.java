package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    /**
     * Returns the pull distance of the effect on API level 31 and above, otherwise 0.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        // getDistance and onPullDistance exist only from API level 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0f;
    }

    /**
     * Pulls the edge effect by {@code deltaDistance} at the given displacement.
     *
     * @return The consumed distance; below API level 31 this is always {@code deltaDistance}.
     */
    public static float onPull(
            EdgeEffect edgeEffect,
            float deltaDistance,
            float displacement
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Each call catches Throwable, so a missing method or runtime error degrades to a zero result
     * instead of crashing.
     */
    public static final class EdgeEffectApi31 {
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable fallback) {
                // Treat a missing API as no pull
                return 0f;
            }
        }

        /**
         * The AttributeSet constructor exists only from API level 31.
         */
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            // Fall back to the context-only constructor if the attribute constructor fails
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable t) {
                return new EdgeEffect(context);
            }
        }

        /**
         * On the fallback path the reported consumption is 0, whereas the pre-31 path in onPull
         * reports the full deltaDistance.
         */
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable fallback) {
                // Fall back to the plain pull without reporting a consumed distance
                edgeEffect.onPull(deltaDistance, displacement);
                return 0f;
            }
        }
    }


    /**
     * The two-argument onPull is available from API level 21, so it serves as the path below 31.
     */
    public static final class EdgeEffectApi21 {
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }
}
