/*
 * Drives a ProgressDrawable from a ValueAnimator. Each frame's float value is applied to the held
 * state and fed into the drawable, and then a redraw is requested.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressDrawable drawable;
    public final ProgressDrawable.State state;

    public AnimationUpdateListener(ProgressDrawable progressDrawable, ProgressDrawable.State state) {
        this.drawable = progressDrawable;
        this.state = state;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type makes this cast throw
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ProgressDrawable.State state = this.state;
        ProgressDrawable.applyValue(floatValue, state);
        ProgressDrawable progressDrawable = this.drawable;
        progressDrawable.updateState(floatValue, state, false);
        // Needed so the updated state is drawn on the next frame.
        progressDrawable.invalidateSelf();
    }
}
