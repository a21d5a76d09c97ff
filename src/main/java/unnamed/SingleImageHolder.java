/*
 * Wraps the one image view of a widget layout. Three factories each inflate a different layout and
 * tag it with type 0, 1 or 2.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

public final class SingleImageHolder implements WidgetItem {
    public final byte type;
    public final StyleRemoteViews root;
    public final RVImageView image;

    public SingleImageHolder(StyleRemoteViews root, byte type) {
        this.type = type;
        // All three branches bind the same R.id.img, so every layout the factories build must
        // contain a view with that id; the type changes neither the wrapper class nor the bound
        // id.
        switch (type) {
            case 1: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.image = new RVImageView(root, R.id.img);
                rvViewMap.put(R.id.img, this.image);
                return;
            }
            case 2: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.image = new RVImageView(root, R.id.img);
                rvViewMap.put(R.id.img, this.image);
                return;
            }
            default: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.image = new RVImageView(root, R.id.img);
                rvViewMap.put(R.id.img, this.image);
                return;
            }
        }
    }

    @Override
    public StyleRemoteViews getRoot() {
        // Every case, including values outside 0 to 2, returns the same root.
        switch (this.type) {
            case 0:
            default:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
        }
    }

    /**
     * Type 0 goes to the default branch of both switches.
     */
    public static SingleImageHolder createDiceSingleImg(WidgetRenderResource renderResource) {
        return new SingleImageHolder(new StyleRemoteViews(renderResource, R.layout.appwidget_interesting_dice_single_img), (byte) 0);
    }

    public static SingleImageHolder createRpsSingleImg(WidgetRenderResource renderResource) {
        return new SingleImageHolder(new StyleRemoteViews(renderResource, R.layout.appwidget_interesting_rps_single_img), (byte) 1);
    }

    /**
     * Type 2 tags the hotli cell layout, which binds the same img id as the dice and rps layouts.
     */
    public static SingleImageHolder createHotliCellImg(WidgetRenderResource renderResource) {
        return new SingleImageHolder(new StyleRemoteViews(renderResource, R.layout.appwidget_system_panel_network_stats_hotli_cell), (byte) 2);
    }
}
