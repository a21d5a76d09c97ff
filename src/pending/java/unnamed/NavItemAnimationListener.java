/*
 * On each frame, reads the animated Float and passes it, along with the value fixed at
 * construction, to the navigation item. The animator must produce Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavItemAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationBarItemView item;
    public final float value;

    public NavItemAnimationListener(NavigationBarItemView item, float targetValue) {
        this.item = item;
        this.value = targetValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float progress = (Float) animator.getAnimatedValue();
        int[] states = NavigationBarItemView.Ծ;
        this.item.ͳ(progress, this.value);
    }
}
