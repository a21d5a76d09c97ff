/*
 * Runs one of two static MainFloatBallFragment callbacks on the stored fragment when run() is
 * called. The selector byte chooses the callback at construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.floatball.MainFloatBallFragment;

public final class FloatBallRunnable implements Runnable {
    // Picks which fragment callback runs
    public final byte selector;
    public final MainFloatBallFragment fragment;

    public FloatBallRunnable(MainFloatBallFragment mainFloatBallFragment, byte selector) {
        this.selector = selector;
        this.fragment = mainFloatBallFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.selector;
        MainFloatBallFragment mainFloatBallFragment = this.fragment;
        // Selector 0 runs onOverlayPermissionGranted. Every other value, negative bytes included,
        // runs onIconGridPosted.
        switch (b) {
            case 0:
                MainFloatBallFragment.onOverlayPermissionGranted(mainFloatBallFragment);
                return;
            default:
                MainFloatBallFragment.onIconGridPosted(mainFloatBallFragment);
                return;
        }
    }
}
