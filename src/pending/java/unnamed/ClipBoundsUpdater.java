/*
 * Updates a rounded clip on each animation frame. It blends eight corner radii between one shared
 * radius and per-corner start values by the animated fraction. It then passes those radii, with
 * bounds fixed at construction, to the clip layout reached through the outer object.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.math.MathUtils;

/**
 * Animator listener that updates the clip bounds and corner radii of the clip container.
 */
public final class ClipBoundsUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float[] startCorners;
    public final float radius;
    public final Rect bounds;
    public final com.google.android.material.search.u3cf.u376 host;

    public ClipBoundsUpdater(com.google.android.material.search.u3cf.u376 outer, float radius,
                             float[] startCorners, Rect bounds) {
        host = outer;
        this.radius = radius;
        this.startCorners = startCorners;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // The interpolated fraction runs from 0 at the start to 1 at the end, and can leave that
        // range with an overshooting interpolator.
        float progress = anim.getAnimatedFraction();
        // Interpolates each of the 8 corner radii by the animated fraction.
        float r = radius;
        // lerp(a, b, t) is a + (b - a) * t, so at t = 0 every corner equals radius and at t = 1
        // each equals startCorners[i]. For example, radius 0, start 24 and t 0.5 give 12.
        // startCorners needs at least eight entries, or indexing throws.
        float[] newCorners = {
                MathUtils.lerp(r, startCorners[0], progress),
                MathUtils.lerp(r, startCorners[1], progress),
                MathUtils.lerp(r, startCorners[2], progress),
                MathUtils.lerp(r, startCorners[3], progress),
                MathUtils.lerp(r, startCorners[4], progress),
                MathUtils.lerp(r, startCorners[5], progress),
                MathUtils.lerp(r, startCorners[6], progress),
                MathUtils.lerp(r, startCorners[7], progress)
        };
        ClippableRoundedCornerLayout clipLayout = host.this$0.ͳ;
        // The same bounds captured in the constructor are passed on every frame; only the radii
        // change.
        clipLayout.Ͱ(bounds.left, bounds.top, bounds.right, bounds.bottom, newCorners);
    }
}
