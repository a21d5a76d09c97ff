/*
 * Builds one handle per view of the layout in the constructor, each from the shared
 * StyleRemoteViews and a view id, so callers reach each view through a named field rather than by
 * id. Field names do not always match the ids they wrap; the field comments give the id where they
 * differ.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * Handles for the monthly mobile data widget layout (appwidget_system_panel_network_stats_3):
 * title, used amount and unit, up/down line, the usage bar and the top layer.
 */
public final class StatsViewHolder {
    /**
     * The StyleRemoteViews given to every handle below, kept so callers can reach the same object
     * the handles were built on.
     */
    public final StyleRemoteViews remoteViews;
    public final RVRelativeLayout rootLayout;
    public final RVImageView tipView;
    public final RVFrameLayout container;
    public final RVImageView iconView;
    public final RVTextView titleText;
    public final RVTextView valueText;
    public final RVTextView unitText;
    public final RVTextView trafficText;
    public final RVLinearLayout barLayout;
    public final RVImageView arrowIcon;
    public final RVFrameLayout updater;

    public StatsViewHolder(StyleRemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        // The root handle wraps wgt_view_layout.
        this.rootLayout = new RVRelativeLayout(remoteViews, R.id.wgt_view_layout);
        // Bound to the view with id square, not to a tip id.
        this.tipView = new RVImageView(remoteViews, R.id.square);
        // Wraps bg_layout.
        this.container = new RVFrameLayout(remoteViews, R.id.bg_layout);
        this.iconView = new RVImageView(remoteViews, R.id.title_flag_img);
        this.titleText = new RVTextView(remoteViews, R.id.title_tv);
        this.valueText = new RVTextView(remoteViews, R.id.net_num_tv);
        this.unitText = new RVTextView(remoteViews, R.id.net_num_unit_tv);
        this.trafficText = new RVTextView(remoteViews, R.id.up_down_info_tv);
        this.barLayout = new RVLinearLayout(remoteViews, R.id.progress_layout);
        // Wraps progress_img.
        this.arrowIcon = new RVImageView(remoteViews, R.id.progress_img);
        // Wraps wgt_top_layout.
        this.updater = new RVFrameLayout(remoteViews, R.id.wgt_top_layout);
    }
}
