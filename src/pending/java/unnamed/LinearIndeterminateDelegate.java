/*
 * Drives the indeterminate linear progress bar as three adjacent segments whose boundaries move
 * while an ObjectAnimator sweeps animationFraction from 0 to 1, repeating forever. Starting or
 * resetting first creates the animator if it is missing, then paints every segment in the first
 * spec color and arms a color shift. On each frame the ANIMATION_FRACTION setter recomputes the
 * boundaries, shifts colors once after a reset, and invalidates the drawable.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.animation.Animation;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/**
 * This class animates the indeterminate linear indicator.
 */
public final class LinearIndeterminateDelegate
        extends IndeterminateDrawingDelegate<ObjectAnimator> {

    public final LinearProgressIndicatorSpec spec;

    /** The animation progress for entire indeterminate animation. */
    public float animationFraction;
    public ObjectAnimator animator;
    /**
     * Eases each segment boundary inside the property setter, since the animator itself runs
     * linearly.
     */
    public final TimeInterpolator2 interpolator;
    /**
     * Index into spec.colors for the color that enters segment 0 after a reset; it starts at 1
     * because resetSegments paints with colors[0].
     */
    public int segmentIndex = 1;
    /**
     * Set by resetSegments and cleared by the setter once it has shifted colors, so the shift
     * happens at most once per reset.
     */
    public boolean restarting;

    public LinearIndeterminateDelegate(LinearProgressIndicatorSpec spec) {
        super(3);
        this.spec = spec;
        interpolator = new TimeInterpolator2((byte) 1);
    }

    @Override
    public void cancelAnimatorImmediately() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void resetPropertiesForNextCycle() {
        ensureAnimatorSet();

        // Keeps the duration in step with spec.ϧ at each new cycle, because ensureAnimatorSet sets
        // it only when it creates the animator.
        animator.setDuration((long) (333.0F * spec.ϧ));

        resetSegments();
    }

    @Override
    public void startAnimator() {
        ensureAnimatorSet();
        resetSegments();
        animator.start();
    }

    public void ensureAnimatorSet() {
        if (animator == null) {
            // Created lazily so the start and reset paths share one animator, which writes into
            // this object through ANIMATION_FRACTION.
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            animator.setDuration((long) (333.0F * spec.ϧ));
            // A null interpolator gives linear timing, and the easing comes from TimeInterpolator2
            // in the setter instead.
            animator.setInterpolator(null);
            // Repeats until cancelAnimatorImmediately cancels it.
            animator.setRepeatCount(Animation.INFINITE);
            animator.addListener(new IndicatorAnimatorListener((byte) 5, this));
        }
    }

    public void resetSegments() {
        // Arms the color shift that the setter performs on a later frame.
        restarting = true;
        segmentIndex = 1;
        for (ProgressDrawingDelegate.DrawingState segment : drawingState) {
            // Every segment gets colors[0] and an offset of half the spec size.
            segment.color = spec.colors[0];
            segment.offset = spec.size / 2;
        }
    }

    /**
     * The animated property; each set recomputes all segment boundaries from the new fraction.
     */
    public static final Property<LinearIndeterminateDelegate, Float> ANIMATION_FRACTION =
            new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(LinearIndeterminateDelegate object) {
                    return object.animationFraction;
                }

                @Override
                public void set(LinearIndeterminateDelegate object, Float value) {
                    object.animationFraction = value;
                    // Splits the line into three segments driven by the animation fraction.
                    int currentPlayTime = (int) (object.animationFraction * 333.0F);
                    object.drawingState.get(0).startFraction = 0;
                    float fraction = getFraction(currentPlayTime, 0, 667);
                    float position0 = object.interpolator.getInterpolation(fraction);
                    // Segment 0's end and segment 1's start share one value, so the three segments
                    // tile the line from 0 to 1 with no gaps.
                    object.drawingState.get(0).endFraction = object.drawingState.get(1).startFraction = position0;
                    // The second boundary uses the same input shifted by a fixed 0.49925038, so it
                    // trails the first.
                    float position1 = object.interpolator.getInterpolation(fraction + 0.49925038F);
                    object.drawingState.get(1).endFraction = object.drawingState.get(2).startFraction = position1;
                    object.drawingState.get(2).endFraction = 1;
                    // After a reset, once segment 1 ends before the end of the line, each color
                    // moves one segment along and segment 0 takes spec.colors[segmentIndex].
                    if (object.restarting && object.drawingState.get(1).endFraction < 1) {
                        object.drawingState.get(2).color = object.drawingState.get(1).color;
                        object.drawingState.get(1).color = object.drawingState.get(0).color;
                        object.drawingState.get(0).color = object.spec.colors[object.segmentIndex];
                        object.restarting = false;
                    }
                    // Requests a redraw so the new boundaries show on the next frame.
                    object.drawable.invalidateSelf();
                }
            };
}
