/*
 * Each field pairs the shared StyleRemoteViews root with one view id of the layout. The
 * constructor builds every wrapper once, and getRoot returns the same root object the constructor
 * received. A caller that updates views through these fields and a caller that reads getRoot
 * therefore work on one shared root.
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
 * Views of the work-countdown style 4 layout (appwidget_interesting_work_countdown_style_4): the status rows and the month calendar.
 */
public final class WorkCountdownBinding implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVRelativeLayout rootLayout;
    public final RVFrameLayout bgLayout;
    public final RVImageView statusImg;
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView startWorkTv;
    public final RVLinearLayout workingLayout;
    public final RVTextView titleTv;
    public final RVChronometer countdownTv;
    public final RVTextView tipTv;
    public final RVTextView afterWorkTv;
    public final RVImageView calendarBgImg;
    public final RVTextView monthTv;
    public final RVFrameLayout calendarLayout;

    /**
     * All wrappers are created eagerly here, so every id below must exist in the layout the root
     * was built from.
     */
    public WorkCountdownBinding(StyleRemoteViews root) {
        this.root = root;
        // The root layout wrapper uses the id parent_layout.
        rootLayout = new RVRelativeLayout(root, R.id.parent_layout);
        bgLayout = new RVFrameLayout(root, R.id.bg_layout);
        statusImg = new RVImageView(root, R.id.status_img);
        beforeWorkLayout = new RVLinearLayout(root, R.id.before_work_layout);
        startWorkTv = new RVTextView(root, R.id.start_work_tv);
        workingLayout = new RVLinearLayout(root, R.id.working_layout);
        titleTv = new RVTextView(root, R.id.title_tv);
        // The countdown is a chronometer wrapper, not a text view wrapper, despite the Tv suffix.
        countdownTv = new RVChronometer(root, R.id.countdown_tv);
        tipTv = new RVTextView(root, R.id.tip_tv);
        afterWorkTv = new RVTextView(root, R.id.after_work_tv);
        calendarBgImg = new RVImageView(root, R.id.calendar_bg_img);
        monthTv = new RVTextView(root, R.id.month_tv);
        // The calendar container is bound to the id wrap_calendar.
        calendarLayout = new RVFrameLayout(root, R.id.wrap_calendar);
    }

    @Override
    public StyleRemoteViews getRoot() {
        // This is the constructor's argument itself, so no new object is built here.
        return root;
    }
}
