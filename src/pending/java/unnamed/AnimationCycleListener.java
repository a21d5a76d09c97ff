/*
 * Animator listener for a RegularPolygonShape whose kind fixes its role. Kind 1 cancels the shape
 * at animation end and then reports the target to the completion callback; kind 0 steps the phase
 * on each repeat; other kinds only call the adapter's defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCycleListener extends AnimatorListenerAdapter {
    public final RegularPolygonShape owner;
    public final byte kind;

    public AnimationCycleListener(RegularPolygonShape regularPolygonShape, byte kind) {
        this.kind = kind;
        this.owner = regularPolygonShape;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        switch (kind) {
            case 1:
                super.onAnimationEnd(anim);
                // Cancelling runs first, so the callback runs only after cancelImmediately has
                // finished.
                owner.cancelImmediately();
                AnimationCompleteCallback callback = owner.completeCallback;
                if (callback != null) {
                    callback.onAnimationComplete(owner.target);
                }
                break;
            default:
                super.onAnimationEnd(anim);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator anim) {
        switch (kind) {
            case 0:
                super.onAnimationRepeat(anim);
                // Advance to the next step, wrapping around.
                owner.phaseIndex = (owner.phaseIndex + 1) % owner.config.steps.length;
                owner.phaseChanged = true;
                break;
            default:
                super.onAnimationRepeat(anim);
                break;
        }
    }
}
