/*
 * Receives the offscreen snapshot for one request, stores a non-null bitmap in WidgetPreviewLoader
 * under the request id, and picks what the viewer shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.example.raccoon.dialogwidget.app.view.AbsPreviewViewer;
import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;

/** 离屏快照完成后的回调：缓存快照并更新预览显示 */
public final class PreviewSnapshotCallback implements WidgetPreviewLoader.SnapshotCallback {
    public final AbsPreviewViewer viewer;
    public final String requestId;
    public final View view;
    public final boolean animate;

    public PreviewSnapshotCallback(AbsPreviewViewer viewer, String requestId, View view, boolean animate) {
        this.viewer = viewer;
        this.requestId = requestId;
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
        AbsPreviewViewer owner = viewer;
        String currentRequestId = requestId;
        View view = this.view;
        boolean animate = this.animate;
        int unset = AbsPreviewViewer.UNSET;
        if (currentRequestId.equals(owner.cacheKey)) {
            if (bitmap != null) {
                // The bitmap is cached even when the live view is what ends up on screen.
                WidgetPreviewLoader.put(currentRequestId, bitmap);
            }
            // A visible viewer gets the live view. Otherwise it gets the bitmap, or, when there is
            // no bitmap, the live view only if still attached. For example, not visible with a
            // null bitmap and detached means nothing is shown.
            if (owner.visible) {
                owner.showView(view, animate);
            } else if (bitmap != null) {
                owner.showBitmap(bitmap, animate);
            } else if (owner.isAttachedToWindow()) {
                owner.showView(view, animate);
            }
        }
    }
}
