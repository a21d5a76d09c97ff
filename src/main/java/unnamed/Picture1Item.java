/*
 * Holds the single image handle of the first picture cell and returns its root through WidgetItem.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * 三图小组件第 1 格（comm_picture_1）的布局持有者。
 */
public final class Picture1Item implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVImageView imageView;

    public Picture1Item(StyleRemoteViews root) {
        this.root = root;
        // The same picture_img id as the other cells; the cell layout tells them apart.
        this.imageView = new RVImageView(root, R.id.picture_img);
    }

    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
