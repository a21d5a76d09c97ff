/*
 * Holds the single image handle of the third picture cell and hands its root out through
 * WidgetItem.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * 三图小组件第 3 格（comm_picture_3）的布局持有者。
 */
public final class Picture3Item implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVImageView imageView;

    public Picture3Item(StyleRemoteViews root) {
        this.root = root;
        // Uses picture_img like the other two cells; the layout behind root differs.
        this.imageView = new RVImageView(root, R.id.picture_img);
    }

    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
