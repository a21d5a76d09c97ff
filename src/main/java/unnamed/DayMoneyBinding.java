/*
 * Wraps one StyleRemoteViews of the day-money layout and gives each of its views a typed handle.
 * The constructor builds every RV wrapper from the same root and a layout id, so a call on any
 * handle acts on that one root, which getRoot() returns as the item's views. Nothing is set here:
 * a caller fills the handles and then uses the root.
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
 * Views of the day-money layout (appwidget_interesting_day_money), all on one root.
 */
public final class DayMoneyBinding implements WidgetItem {
    /**
     * Every handle below is built on this root, keyed by an id of the day-money layout, so the
     * root must come from that layout.
     */
    public final StyleRemoteViews remoteViews;
    public final RVRelativeLayout emptyLayout;
    public final RVRelativeLayout rootLayout;
    public final RVImageView tipView;
    public final RVFrameLayout previewContainer;
    public final RVTextView titleText;
    public final RVImageView leftImage;
    public final RVImageView rightImage;
    public final RVTextView amountText;
    public final RVLinearLayout workingLayout;
    public final RVTextView offText;
    public final RVTextView hintText;
    /**
     * This is the only chronometer handle; the other text-like views use text wrappers.
     */
    public final RVChronometer countdown;
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView bigText;
    public final RVTextView endTimeText;

    /**
     * The handles are bound in field order. Some field names differ from their ids: amountText is
     * bound to day_money_amount.
     */
    public DayMoneyBinding(StyleRemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        emptyLayout = new RVRelativeLayout(remoteViews, R.id.empty_layout);
        rootLayout = new RVRelativeLayout(remoteViews, R.id.root_layout);
        tipView = new RVImageView(remoteViews, R.id.tip_view);
        previewContainer = new RVFrameLayout(remoteViews, R.id.preview_container);
        titleText = new RVTextView(remoteViews, R.id.title_text);
        leftImage = new RVImageView(remoteViews, R.id.left_image);
        rightImage = new RVImageView(remoteViews, R.id.right_image);
        amountText = new RVTextView(remoteViews, R.id.day_money_amount);
        workingLayout = new RVLinearLayout(remoteViews, R.id.working_layout);
        offText = new RVTextView(remoteViews, R.id.off_text);
        hintText = new RVTextView(remoteViews, R.id.hint_text);
        countdown = new RVChronometer(remoteViews, R.id.countdown);
        beforeWorkLayout = new RVLinearLayout(remoteViews, R.id.before_work_layout);
        bigText = new RVTextView(remoteViews, R.id.big_text);
        endTimeText = new RVTextView(remoteViews, R.id.end_time_text);
    }

    /**
     * This is the same root object the constructor got, so whatever was set through the handles is
     * on it.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return remoteViews;
    }
}
