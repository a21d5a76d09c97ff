/*
 * Wraps one text view inside a widget layout and picks the view id to bind from a type code that
 * is fixed at construction.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class DicePointTextHolder implements WidgetItem {
    public final byte type;
    public final StyleRemoteViews root;
    public final RVTextView textView;

    public DicePointTextHolder(StyleRemoteViews root, byte type) {
        this.type = type;
        // Type 1 binds R.id.marquee_tv. Every other value, including the 0 that create passes,
        // binds R.id.point_num_tv, so the layout given must contain the id its type selects.
        switch (type) {
            case 1: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.textView = new RVTextView(root, R.id.marquee_tv);
                rvViewMap.put(R.id.marquee_tv, this.textView);
                return;
            }
            default: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.textView = new RVTextView(root, R.id.point_num_tv);
                rvViewMap.put(R.id.point_num_tv, this.textView);
                return;
            }
        }
    }

    @Override
    public StyleRemoteViews getRoot() {
        switch (this.type) {
            case 0:
            default:
                return this.root;
        }
    }

    /**
     * Inflates the dice point layout with type 0, so the default branch binds point_num_tv.
     */
    public static DicePointTextHolder create(WidgetRenderResource renderResource) {
        return new DicePointTextHolder(new StyleRemoteViews(renderResource, R.layout.appwidget_interesting_dice_point_num_tv), (byte) 0);
    }
}
