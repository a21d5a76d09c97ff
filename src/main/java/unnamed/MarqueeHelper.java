/*
 * Wraps the marquee text view of a style's remote views together with the kind passed in, and
 * returns that root through WidgetItem.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The scrolling text view of a MarqueeRemoteViews (comm_remoteviews_marquee_text).
 */
public final class MarqueeHelper implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVTextView textView;
    public final int kind;

    public MarqueeHelper(StyleRemoteViews root, int kind) {
        this.root = root;
        this.kind = kind;
        // Bound to marquee_tv inside root.
        this.textView = new RVTextView(root, R.id.marquee_tv);
    }

    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
