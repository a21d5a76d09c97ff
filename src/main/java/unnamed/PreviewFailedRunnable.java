/*
 * Puts the failure layout in place of a preview when loading produced no view. PreviewLoadRunnable
 * posts it to the main thread.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.AbsPreviewViewer;

/** 预览加载失败时显示失败视图的 Runnable */
public final class PreviewFailedRunnable implements Runnable {
    public final boolean animate;
    public final AbsPreviewViewer viewer;
    public final String requestId;

    public PreviewFailedRunnable(AbsPreviewViewer viewer, String requestId, boolean animate) {
        this.viewer = viewer;
        this.requestId = requestId;
        this.animate = animate;
    }

    @Override
    public void run() {
        AbsPreviewViewer owner = viewer;
        String currentRequestId = requestId;
        boolean animate = this.animate;
        int unset = AbsPreviewViewer.UNSET;
        // A request is stale once owner.cacheKey holds another id. Then nothing changes, so a late
        // failure cannot overwrite a newer preview.
        if (!currentRequestId.equals(owner.cacheKey)) return;

        owner.hasContent = false;
        View errorView = LayoutInflater.from(owner.getContext()).inflate(R.layout.view_widget_preview_failed, null);
        owner.placeholder.setVisibility(View.GONE);
        // Clearing before adding leaves the error view as the only content, and hasContent is
        // reset so the viewer no longer counts as showing a preview.
        owner.clearContainers();
        owner.addToContainer(errorView, animate);
    }
}
