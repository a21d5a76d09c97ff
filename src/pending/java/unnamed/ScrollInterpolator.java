/*
 * Interpolator backed by a MotionCurve. configure sets the curve up from a start and an end
 * offset, and getInterpolation and getVelocity read whichever curve activeCurve points at.
 */
package unnamed;
import androidx.constraintlayout.core.motion.utils.StopEngine;
import androidx.constraintlayout.motion.widget.MotionInterpolator;

public final class ScrollInterpolator extends MotionInterpolator {
    public SpringInterpolator updateListener;
    public final MotionCurve physicsCurve;
    public StopEngine activeCurve;

    public ScrollInterpolator() {
        MotionCurve curve = new MotionCurve();
        curve.reverse = false;
        physicsCurve = curve;
        activeCurve = physicsCurve;
    }

    @Override
    public final float getInterpolation(float time) {
        return activeCurve.getInterpolation(time);
    }

    @Override
    public final float getVelocity() {
        return activeCurve.getVelocity();
    }

    public final void configure(
            float startOffset,
            float endOffset,
            float velocity,
            float mass,
            float stiffness,
            float dampness
    ) {
        // Points activeCurve back at the physics curve before it is reconfigured.
        activeCurve = physicsCurve;
        physicsCurve.origin = startOffset;
        // When moving toward a smaller offset, the curve runs reversed with a negated velocity and
        // a positive distance. For example, start 100, end 40 and velocity -5 give configure(5,
        // 60, ...).
        physicsCurve.reverse = startOffset > endOffset;
        if (physicsCurve.reverse) {
            // The curve takes stiffness, dampness and mass in that order, which differs from this
            // method's parameter order.
            physicsCurve.configure(-velocity, startOffset - endOffset, stiffness, dampness, mass);
        } else {
            physicsCurve.configure(velocity, endOffset - startOffset, stiffness, dampness, mass);
        }

    }
}
