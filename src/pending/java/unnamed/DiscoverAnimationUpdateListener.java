/*
 * Passes each animation frame to DiscoverFragment. Kind 0 calls dimWindowAlpha and any other kind
 * calls restoreWindowAlpha, so one class drives both the dimming animator and the restoring
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;

public final class DiscoverAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;

    public final DiscoverFragment fragment;

    public DiscoverAnimationUpdateListener(DiscoverFragment fragment, byte kind) {
        this.kind = kind;

        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                DiscoverFragment.dimWindowAlpha(animation, fragment);
                break;
            // Every nonzero kind restores.
            default:
                DiscoverFragment.restoreWindowAlpha(animation, fragment);
                break;
        }
    }
}
