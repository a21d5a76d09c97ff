/*
 * Main-thread step after a preview view is built. For the current request and an attached viewer,
 * it shows the view at once when snapshots are off. When they are on, it starts an offscreen
 * snapshot whose PreviewSnapshotCallback finishes the display.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.view.AbsPreviewViewer;
import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;

/**
 * 将预览视图直接显示到 AbsPreviewViewer，或先做离屏快照再显示的 Runnable
 */
public final class PreviewSnapshotRunnable implements Runnable {
    public final AbsPreviewViewer viewer;
    public final View view;
    public final int left;
    public final int top;
    public final String requestId;
    public final boolean animate;
    public final boolean snapshotEnabled;

    public PreviewSnapshotRunnable(AbsPreviewViewer viewer, String requestId, View view, boolean animate, int left, int top, boolean snapshotEnabled) {
        this.viewer = viewer;
        this.requestId = requestId;
        this.view = view;
        this.animate = animate;
        this.left = left;
        this.top = top;
        this.snapshotEnabled = snapshotEnabled;
    }

    @Override
    public void run() {
        AbsPreviewViewer owner = viewer;
        String currentRequestId = requestId;
        View view = this.view;
        boolean animate = this.animate;
        int left = this.left;
        int top = this.top;
        boolean snapshotEnabled = this.snapshotEnabled;
        int unset = AbsPreviewViewer.UNSET;
        // A stale id or a detached viewer drops the view without showing it or taking a snapshot,
        // so nothing gets cached either.
        if (currentRequestId.equals(owner.cacheKey)) {
            if (owner.isAttachedToWindow()) {
                if (!snapshotEnabled) {
                    owner.showView(view, animate);
                } else {
                    // left and top hold the width and height that PreviewLoadRunnable passed in,
                    // and they are forwarded unchanged.
                    WidgetPreviewLoader.snapshotOffscreen(owner, view, left, top, new PreviewSnapshotCallback(owner, currentRequestId, view, animate));
                }
            }
        }
    }
}
