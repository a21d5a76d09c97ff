/*
 * When the animation it listens to ends, sets the held host's view translationY to zero and also
 * calls the host's setTranslation with zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetTranslationListener extends AnimatorListenerAdapter {
    public final TranslationHost host;
    
    public ResetTranslationListener(TranslationHost creator) {
        super();
        host = creator;
    }
    
    @Override
    public final void onAnimationEnd(Animator animator) {
        TranslationHost target = host;
        target.view.setTranslationY(0.0F);
        target.setTranslation(0.0F);
    }
}
