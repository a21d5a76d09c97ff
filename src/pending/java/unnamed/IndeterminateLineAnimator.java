/*
 * Runs the indeterminate animation of a linear progress indicator by animating one fraction
 * property. Each drawing state's start and end positions are derived from that fraction. A
 * repeating animator moves the fraction from 0 to 1 over a cycle of durationScale times 1800 ms.
 * On each step the property setter turns the fraction into a time in ms, passes it through
 * per-line offsets and interpolators, updates colors when asked, and invalidates the drawable.
 * startIndeterminate and updateDurations create the animators lazily, and startFinish replaces the
 * repeating run with a one-shot run to fraction 1.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.progressindicator.BaseProgressIndicator$3;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndeterminateLineAnimator extends IndeterminateDrawingDelegate<ObjectAnimator> {

    /**
     * Index 2i is used for a state's start edge and 2i+1 for its end edge, each paired with
     * LINE_END_OFFSETS at the same index. Four entries allow at most two drawing states.
     */
    public static final int[] LINE_START_OFFSETS = new int[]{533, 567, 850, 750};
    public static final int[] LINE_END_OFFSETS = new int[]{1267, 1000, 333, 0};

    public final LinearProgressIndicatorSpec spec;
    /**
     * When true, the next fraction update paints every state with spec.colors[colorIndex] and then
     * clears the flag.
     */
    public boolean resetColors;
    public ObjectAnimator endAnimator;
    public ObjectAnimator indeterminateAnimator;
    public final Interpolator[] interpolators;
    public float fraction;
    public int colorIndex = 0;

    public ProgressAnimationCallback indicatorListener = null;

    public static final Property ANIMATION_FRACTION = new Property(Float.class, "animationFraction") {
        @Override
        public Object get(Object object) {
            return ((IndeterminateLineAnimator) object).fraction;
        }

        @Override
        public void set(Object object, Object value) {
            IndeterminateLineAnimator animator = (IndeterminateLineAnimator) object;
            animator.fraction = (float) value;
            // Turns the fraction into ms within an 1800 ms cycle. For example, 0.5 gives 900.
            // State 0's start edge then comes from 900, 1267 and 533 through interpolator 0, and
            // its end edge from 900, 1000 and 567 through interpolator 1.
            int time = (int) ((float) value * 1800.0f);

            for (int i = 0, listSize = animator.drawingStates.size(); i < listSize; i++) {
                IndicatorDrawingDelegate.DrawingState singleDrawingState = (IndicatorDrawingDelegate.DrawingState) animator.drawingStates.get(i);

                int firstStart = IndeterminateLineAnimator.LINE_END_OFFSETS[i * 2];
                int firstEnd = IndeterminateLineAnimator.LINE_START_OFFSETS[i * 2];

                float singleFraction = IndeterminateDrawingDelegate.interpolate(time, firstStart, firstEnd);
                // The clamp keeps the result within 0 to 1 whatever the loaded interpolator
                // returns.
                singleDrawingState.startFraction = CalendarHelper.clamp(animator.interpolators[i * 2].getInterpolation(singleFraction), 0.0f, 1.0f);

                firstStart = IndeterminateLineAnimator.LINE_END_OFFSETS[i * 2 + 1];
                firstEnd = IndeterminateLineAnimator.LINE_START_OFFSETS[i * 2 + 1];

                singleFraction = IndeterminateDrawingDelegate.interpolate(time, firstStart, firstEnd);
                singleDrawingState.endFraction = CalendarHelper.clamp(animator.interpolators[i * 2 + 1].getInterpolation(singleFraction), 0.0f, 1.0f);
            }

            if (animator.resetColors) {
                for (Object singleDrawingState : animator.drawingStates) {
                    ((IndicatorDrawingDelegate.DrawingState) singleDrawingState).color = animator.spec.colors[animator.colorIndex];
                }

                animator.resetColors = false;
            }
            animator.drawable.invalidateSelf();
        }
    };

    public IndeterminateLineAnimator(Context context, LinearProgressIndicatorSpec spec) {
        super(2);
        this.spec = spec;
        interpolators = new Interpolator[4];
        interpolators[0] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator);
        interpolators[1] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator);
        interpolators[2] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator);
        interpolators[3] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator);
    }

    @Override
    public void startIndeterminate() {
        ensureAnimators();
        resetLineColors();
        indeterminateAnimator.start();
    }

    public void ensureAnimators() {
        if (indeterminateAnimator == null) {
            indeterminateAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            indeterminateAnimator.setDuration((long) (spec.durationScale * 1800.0f));
            // A null interpolator makes the animator run linearly, so all easing comes from the
            // per-line interpolators. A repeat count of -1 repeats forever.
            indeterminateAnimator.setInterpolator(null);
            indeterminateAnimator.setRepeatCount(-1);
            indeterminateAnimator.addListener(new IndeterminateAnimatorListener(this, (byte) 0));
        }

        if (endAnimator == null) {
            // With a single value the animator starts from the property's current fraction;
            // startFinish later sets explicit values.
            endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1.0f);
            endAnimator.setDuration((long) (spec.durationScale * 1800.0f));
            endAnimator.setInterpolator(null);
            endAnimator.addListener(new IndeterminateAnimatorListener(this, (byte) 1));
        }
    }

    public void resetLineColors() {
        // Puts the first palette color on every state and restarts color cycling from index 0.
        colorIndex = 0;
        for (Object drawingState : drawingStates) {
            ((IndicatorDrawingDelegate.DrawingState) drawingState).color = spec.colors[0];
        }
    }

    @Override
    public void startFinish() {
        // Does nothing while a finish run is in progress or before the animators exist. The
        // repeating run is cancelled even if the drawable is hidden, and in that case no finish
        // run starts.
        if (endAnimator != null && !endAnimator.isRunning()) {
            cancelAnimators();
            if (drawable.isVisible()) {
                endAnimator.setFloatValues(new float[]{fraction, 1.0f});
                // Sets the duration to what remains of one cycle. For example, fraction 0.25 gives
                // 0.75 × 1800 = 1350 ms.
                endAnimator.setDuration((long) ((1.0f - fraction) * 1800.0f));
                endAnimator.start();
            }
        }
    }

    @Override
    public void cancelAnimators() {
        if (indeterminateAnimator != null) {
            indeterminateAnimator.cancel();
        }
    }

    @Override
    public void updateDurations() {
        // Creates the animators if needed so both durations can be set, then returns the colors to
        // the first one.
        ensureAnimators();
        indeterminateAnimator.setDuration((long) (spec.durationScale * 1800.0f));
        endAnimator.setDuration((long) (spec.durationScale * 1800.0f));
        resetLineColors();
    }

    @Override
    public void setIndicatorListener(BaseProgressIndicator$3 indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    @Override
    public void clearListener() {
        this.indicatorListener = null;
    }
}
