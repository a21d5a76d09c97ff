/*
 * Animator update listener that drives the end icon view of a ClearTextIconDelegate. Kind 0 copies
 * the animated float into the view's alpha, and any other kind copies it into both X and Y scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaOrScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final byte kind;
   public final ClearTextIconDelegate target;

   public AlphaOrScaleUpdateListener(final ClearTextIconDelegate target, final byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(final ValueAnimator animator) {
      byte kind = this.kind;
      ClearTextIconDelegate delegate = this.target;
      switch (kind) {
         case 0:
            // The cast assumes the animator produces Float values, as a float animator does; any
            // other value type throws here.
            float value = (Float)animator.getAnimatedValue();
            delegate.endIconView.setAlpha(value);
            break;
         default:
            value = (Float)animator.getAnimatedValue();
            View iconView = delegate.endIconView;
            iconView.setScaleX(value);
            iconView.setScaleY(value);
      }
   }
}
