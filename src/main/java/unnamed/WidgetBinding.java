/*
 * Wraps the views of one StyleRemoteViews layout in typed RV holders, each built from that layout
 * and one view id, and returns the layout from getRoot. All holders are created in the constructor
 * and share the single weekRow instance, so every one of them addresses the same layout.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * Views of the work-countdown style 2 layout (appwidget_interesting_work_countdown_style_2): the status rows of WorkStatusLayout and the month calendar.
 */
public final class WidgetBinding implements WidgetItem {
    public final StyleRemoteViews weekRow;
    public final RVFrameLayout container;
    public final RVImageView bgImage;
    /**
     * The before-work, working and after-work layouts each come with their own text views; this
     * class only binds them and shows or hides none of them.
     */
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView beforeEmojiText;
    public final RVLinearLayout workingLayout;
    public final RVTextView titleText;
    /**
     * countdownText is a Chronometer and subtitleText a TextClock, so the widget host keeps their
     * displayed time current without new text being set here.
     */
    public final RVChronometer countdownText;
    public final RVTextClock subtitleText;
    public final RVLinearLayout afterWorkLayout;
    public final RVTextView afterEmojiText;
    public final RVTextView labelText;
    public final RVImageView maskImage;
    public final RVRelativeLayout wrapCalendar;
    public final RVFrameLayout calendarContainer;
    public final RVTextView monthText;

    /**
     * Field names do not always match their view ids: wrapCalendar holds calendar_layout while
     * calendarContainer holds wrap_calendar, bgImage holds work_status_img and maskImage holds
     * calendar_bg_img. Check the id before changing a view.
     */
    public WidgetBinding(StyleRemoteViews weekRow) {
        this.weekRow = weekRow;
        container = new RVFrameLayout(weekRow, R.id.bg_layout);
        bgImage = new RVImageView(weekRow, R.id.work_status_img);
        beforeWorkLayout = new RVLinearLayout(weekRow, R.id.before_work_layout);
        beforeEmojiText = new RVTextView(weekRow, R.id.before_work_emoji);
        workingLayout = new RVLinearLayout(weekRow, R.id.working_layout);
        titleText = new RVTextView(weekRow, R.id.work_status_title);
        countdownText = new RVChronometer(weekRow, R.id.chronometer);
        subtitleText = new RVTextClock(weekRow, R.id.working_week_title);
        afterWorkLayout = new RVLinearLayout(weekRow, R.id.after_work_layout);
        afterEmojiText = new RVTextView(weekRow, R.id.after_work_emoji);
        labelText = new RVTextView(weekRow, R.id.after_work_title_tv);
        maskImage = new RVImageView(weekRow, R.id.calendar_bg_img);
        wrapCalendar = new RVRelativeLayout(weekRow, R.id.calendar_layout);
        calendarContainer = new RVFrameLayout(weekRow, R.id.wrap_calendar);
        monthText = new RVTextView(weekRow, R.id.month_tv);
    }

    @Override
    public StyleRemoteViews getRoot() {
        return weekRow;
    }
}
