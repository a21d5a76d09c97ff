/*
 * Wraps the views of a flip-clock RemoteViews tree that has a seconds digit, so callers can reach
 * each view by field instead of by id. The fields match FlipClockMinuteItem, with a third digit
 * image added. Every wrapper shares the root given to the constructor, and getRoot returns it.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

/**
 * Views of the flip-clock layout with seconds (appwidget_clock_flip_second): three digit images
 * over a background container.
 */
public final class FlipClockSecondItem implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVRelativeLayout rootLayout;
    public final RVFrameLayout container;
    public final RVRelativeLayout paddingView;
    public final RVImageView digitImage1;
    public final RVImageView digitImage2;
    /**
     * This is the one field FlipClockMinuteItem lacks; it is bound to image3.
     */
    public final RVImageView digitImage3;

    /**
     * Each wrapper pairs root with one view id, so digits set through these fields land in this
     * root's views.
     */
    public FlipClockSecondItem(StyleRemoteViews root) {
        this.root = root;
        rootLayout = new RVRelativeLayout(root, R.id.background);
        container = new RVFrameLayout(root, R.id.bg_layout);
        paddingView = new RVRelativeLayout(root, R.id.wgt_view_layout);
        digitImage1 = new RVImageView(root, R.id.image1);
        digitImage2 = new RVImageView(root, R.id.image2);
        digitImage3 = new RVImageView(root, R.id.image3);
    }

    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
