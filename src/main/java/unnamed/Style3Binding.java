/*
 * Creates a handle for each view of the layout from one StyleRemoteViews and a view id, and
 * returns that StyleRemoteViews from getRoot, which is how it serves as a WidgetItem. All handles
 * are made in the constructor from the same object, so every field and getRoot refer to one
 * StyleRemoteViews for the whole layout.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * Views of the work-countdown style 3 layout (appwidget_interesting_work_countdown_style_3).
 */
public final class Style3Binding implements WidgetItem {
    public final StyleRemoteViews remoteViews;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout contentLayout;
    public final RVImageView squareView;
    public final RVFrameLayout container;
    public final RVImageView statusImage;
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView statusText;
    public final RVLinearLayout workingLayout;
    public final RVTextView titleText;
    public final RVChronometer countdownText;
    public final RVTextView smallText;
    public final RVTextView endText;

    public Style3Binding(StyleRemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        // rootLayout wraps parent_layout, while the id wgt_view_layout goes to contentLayout.
        rootLayout = new RVRelativeLayout(remoteViews, R.id.parent_layout);
        contentLayout = new RVRelativeLayout(remoteViews, R.id.wgt_view_layout);
        squareView = new RVImageView(remoteViews, R.id.square);
        container = new RVFrameLayout(remoteViews, R.id.bg_layout);
        statusImage = new RVImageView(remoteViews, R.id.status_img);
        beforeWorkLayout = new RVLinearLayout(remoteViews, R.id.before_work_layout);
        // statusText wraps start_work_tv; endText further down wraps after_work_tv.
        statusText = new RVTextView(remoteViews, R.id.start_work_tv);
        workingLayout = new RVLinearLayout(remoteViews, R.id.working_layout);
        titleText = new RVTextView(remoteViews, R.id.title_tv);
        // The countdown is a chronometer handle on countdown_tv, not a text view handle.
        countdownText = new RVChronometer(remoteViews, R.id.countdown_tv);
        // smallText wraps tip_tv.
        smallText = new RVTextView(remoteViews, R.id.tip_tv);
        endText = new RVTextView(remoteViews, R.id.after_work_tv);
    }

    @Override
    public StyleRemoteViews getRoot() {
        // Returns the same object the handles were built with, not a copy.
        return remoteViews;
    }
}
