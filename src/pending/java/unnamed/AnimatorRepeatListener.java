/*
 * Listener for a repeating animator owned by an IndeterminateAnimator, sharing an AnimatorState
 * with it. On each repeat it applies full progress, rolls the current start, end and offset into
 * the previous ones and advances the color. Start resets cycleProgress to zero. Each repeat either
 * adds one to it or, when a restart is pending, restarts the animator.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorRepeatListener implements Animator.AnimatorListener {
   public final IndeterminateAnimator owner;
   public final IndeterminateAnimator.AnimatorState state;

   @Override
   public final void onAnimationCancel(final Animator animation) {
   }

   @Override
   public final void onAnimationEnd(final Animator animation) {
   }

   @Override
   public final void onAnimationRepeat(final Animator animation) {
      this.owner.applyProgress(1.0F, this.state, true);
      IndeterminateAnimator.AnimatorState current = this.state;
      current.previousStart = current.currentStart;
      current.previousEnd = current.currentEnd;
      current.previousOffset = current.currentOffset;
      // The color index wraps with modulo, for example index 3 of 4 colors goes back to 0.
      current.setColorIndex((current.colorIndex + 1) % current.colors.length);
      IndeterminateAnimator indicator = this.owner;
      if (indicator.restartPending) {
         indicator.restartPending = false;
         // Cancelling and then starting runs the animation again from its beginning with a 1332 ms
         // duration, and the start callback clears cycleProgress.
         animation.cancel();
         animation.setDuration(1332L);
         animation.start();
         current = this.state;
         if (current.restarting) {
            current.restarting = false;
         }
      } else {
         indicator.cycleProgress += 1.0F;
      }
   }

   @Override
   public final void onAnimationStart(final Animator animation) {
      this.owner.cycleProgress = 0.0F;
   }

   public AnimatorRepeatListener(final IndeterminateAnimator owner, final IndeterminateAnimator.AnimatorState state) {
      this.owner = owner;
      this.state = state;
   }
}
