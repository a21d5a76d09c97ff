/*
 * Animator listener for a FrameAnimator whose behavior depends on mode. Mode 1 resets the owner
 * when the animation ends and reports the owner's target to its finish callback. Mode 0 advances
 * the owner's frame index on each repeat. Every other mode just defers to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TemplateAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final FrameAnimator owner;

    public TemplateAnimatorListener(FrameAnimator frameAnimator, byte mode) {
        this.mode = mode;
        this.owner = frameAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                FrameAnimator frameAnimator = this.owner;
                // The reset runs before the callback, so the callback sees the animator already
                // reset.
                frameAnimator.reset();
                FinishCallback finishCallback = frameAnimator.callback;
                // A null callback is allowed; the reset still happens.
                if (finishCallback != null) {
                    finishCallback.onFinished(frameAnimator.target);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animator);
                FrameAnimator frameAnimator = this.owner;
                // Advances by FRAMES.length and wraps by the step count, e.g. index 2 with 4
                // frames and 5 steps becomes (2 + 4) % 5 = 1; an empty steps array would throw
                // ArithmeticException.
                frameAnimator.frameIndex = (frameAnimator.frameIndex + FrameAnimator.FRAMES.length) % frameAnimator.config.steps.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
