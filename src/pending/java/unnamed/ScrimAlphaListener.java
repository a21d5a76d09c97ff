/*
 * Copies each animation frame's value into a CollapsingToolbarLayout's scrim alpha, so a
 * ValueAnimator can fade the scrim.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

//透明状态

/**
 * 更新{@link CollapsingToolbarLayout}的透明状态
 */
public final class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final CollapsingToolbarLayout toolbar;

    public ScrimAlphaListener(CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be an Integer, as from ValueAnimator.ofInt; a float animator
        // fails this cast.
        toolbar.setScrimAlpha((Integer) animator.getAnimatedValue());
    }
}
