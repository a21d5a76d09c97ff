/*
 * Runnable that hides a ContentLoadingProgressBar when mode is 0 and shows it for any other mode.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressVisibilityTask implements Runnable {

    public final byte mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressVisibilityTask(ContentLoadingProgressBar progressBar, byte mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    public final void run() {
        switch (this.mode) {
            // Mode 0 sets GONE, so the bar no longer takes up layout space.
            case 0:
                ContentLoadingProgressBar progressBar = this.progressBar;
                int i = ContentLoadingProgressBar.Ϗ;
                progressBar.setVisibility(View.GONE);
                return;
            // Any nonzero mode makes the bar VISIBLE.
            default:
                ContentLoadingProgressBar progressBar2 = this.progressBar;
                int i2 = ContentLoadingProgressBar.Ϗ;
                System.currentTimeMillis();
                progressBar2.setVisibility(View.VISIBLE);
                return;
        }
    }
}
