/*
 * First step of the preview chain: it creates the preview view for one request at the given size.
 * It then posts either PreviewFailedRunnable or PreviewSnapshotRunnable to the main thread, and
 * each of those checks the request id again before touching the viewer.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.view.AbsPreviewViewer;
import com.dalsatec.core.BaseApplication;

/**
 * Creates the preview view for a request and passes the result on for display
 */
public final class PreviewLoadRunnable implements Runnable {

    public final AbsPreviewViewer viewer;
    public final String requestId;
    public final int width;
    public final int height;
    public final boolean animate;
    public final boolean snapshotEnabled;

    public PreviewLoadRunnable(AbsPreviewViewer viewer, String requestId, int width, int height, boolean animate, boolean snapshotEnabled) {
        this.viewer = viewer;
        this.requestId = requestId;
        this.width = width;
        this.height = height;
        this.animate = animate;
        this.snapshotEnabled = snapshotEnabled;
    }

    @Override
    public void run() {
        AbsPreviewViewer owner = viewer;
        String currentRequestId = requestId;
        int width = this.width;
        int height = this.height;
        boolean animate = this.animate;
        boolean snapshotEnabled = this.snapshotEnabled;
        int unset = AbsPreviewViewer.UNSET;
        // Checking the id before createPreviewView avoids building a view for a request that has
        // already been replaced.
        if (!currentRequestId.equals(owner.cacheKey)) {
            return;
        }
        View view = owner.createPreviewView(width, height);
        if (view == null) {
            BaseApplication.postMain(new PreviewFailedRunnable(owner, currentRequestId, animate));
            return;
        }
        // width and height go into the constructor slots stored as left and top, which
        // PreviewSnapshotRunnable later passes to snapshotOffscreen.
        BaseApplication.postMain(new PreviewSnapshotRunnable(owner, currentRequestId, view, animate, width, height, snapshotEnabled));
    }
}
