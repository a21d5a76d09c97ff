/*
 * Wraps one StyleRemoteViews in typed handles for the views of the "today in history" layout, so
 * callers set view properties through a handle instead of passing raw ids. The constructor builds
 * every handle at once, including the nested EmptyState, and each one is given the same
 * remoteViews and a single fixed view id. Changes made through any handle are made on that one
 * shared remoteViews object.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * Handles for the "today in history" widget layout (appwidget_today_on_history): background
 * container, gravity layout, square frame, the list, its empty state and the top layer.
 */
public final class InflatedLayout {
    /**
     * The one remoteViews every handle below is built on; it is kept so the caller can reach the
     * object the handles write into.
     */
    public final StyleRemoteViews remoteViews;
    public final RVFrameLayout container;
    public final RVRelativeLayout gravityLayout;
    public final RVImageView squareLayer;
    public final RVListView listView;
    public final EmptyState emptyState;
    public final RVFrameLayout overlay;

    public InflatedLayout(StyleRemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        this.container = new RVFrameLayout(remoteViews, R.id.bg_layout);
        this.gravityLayout = new RVRelativeLayout(remoteViews, R.id.wgt_view_layout);
        this.squareLayer = new RVImageView(remoteViews, R.id.square);
        this.listView = new RVListView(remoteViews, R.id.history_list);
        // EmptyState is built from the same remoteViews, so its six handles act on the same object
        // as the top-level ones.
        this.emptyState = new EmptyState(remoteViews);
        this.overlay = new RVFrameLayout(remoteViews, R.id.wgt_top_layout);
    }

    /**
     * The empty state shown instead of the list: an icon with its shadow and ring, a title and a
     * hint.
     */
    public static final class EmptyState {
        public final RVLinearLayout group;
        public final RVTextView title;
        public final RVTextView hint;
        public final RVImageView icon;
        public final RVImageView iconShadow;
        public final RVImageView iconRing;

        /**
         * Each handle here is bound to one view id inside the empty group, so a change to the
         * group and to its children all go to the caller's remoteViews.
         */
        public EmptyState(StyleRemoteViews remoteViews) {
            this.group = new RVLinearLayout(remoteViews, R.id.empty);
            this.title = new RVTextView(remoteViews, R.id.empty_title_tv);
            this.hint = new RVTextView(remoteViews, R.id.empty_hint_tv);
            this.icon = new RVImageView(remoteViews, R.id.empty_icon_img);
            this.iconShadow = new RVImageView(remoteViews, R.id.empty_icon_shadow_img);
            this.iconRing = new RVImageView(remoteViews, R.id.empty_icon_ring_img);
        }
    }
}
