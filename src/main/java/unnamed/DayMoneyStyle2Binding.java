/*
 * Wraps one StyleRemoteViews of the day-money style 2 layout and builds a typed handle per view on
 * that single root. Each wrapper takes the root and an id, so setting any handle changes the root
 * that getRoot() returns. This binding holds views only: callers decide what each handle shows and
 * when the root is pushed to the widget.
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
 * Views of the day-money style 2 layout (appwidget_interesting_day_money_style_2), all on one
 * root.
 */
public final class DayMoneyStyle2Binding implements WidgetItem {
    /**
     * This is the shared root of all handles below. It must be inflated from the style 2 layout,
     * because every handle is keyed by one of that layout's ids.
     */
    public final StyleRemoteViews root;
    public final RVRelativeLayout parentLayout;
    public final RVFrameLayout wrapBg;
    public final RVLinearLayout workingLayout;
    public final RVTextView workStatus;
    public final RVImageView leftEmojiImg;
    public final RVImageView rightEmojiImg;
    public final RVTextView dayMoneyAmount;
    public final RVTextView dayOff;
    public final RVTextView countdownTv;
    /**
     * countdownText is the chronometer, bound to countdown_text. Its neighbour countdownTv is a
     * plain text view bound to countdown_tv; the two are separate handles.
     */
    public final RVChronometer countdownText;
    public final RVLinearLayout beforeWorking;
    public final RVTextView beforeWorkTv;
    public final RVTextView workingEnd;
    public final RVTextView dayEndText;
    public final RVImageView calendarBg;
    public final RVTextView calendarTitleTv;
    public final RVFrameLayout wrapCalendar;

    /**
     * The handles are bound in field order. beforeWorking is bound to before_work_layout and
     * workingEnd to working_end, so field names do not always match their ids.
     */
    public DayMoneyStyle2Binding(StyleRemoteViews root) {
        this.root = root;
        parentLayout = new RVRelativeLayout(root, R.id.parent_layout);
        wrapBg = new RVFrameLayout(root, R.id.wrap_bg);
        workingLayout = new RVLinearLayout(root, R.id.working_layout);
        workStatus = new RVTextView(root, R.id.work_status);
        leftEmojiImg = new RVImageView(root, R.id.left_emoji_img);
        rightEmojiImg = new RVImageView(root, R.id.right_emoji_img);
        dayMoneyAmount = new RVTextView(root, R.id.day_money_amount);
        dayOff = new RVTextView(root, R.id.day_off);
        countdownTv = new RVTextView(root, R.id.countdown_tv);
        countdownText = new RVChronometer(root, R.id.countdown_text);
        // This id is the same one DayMoneyBinding binds for its beforeWorkLayout.
        beforeWorking = new RVLinearLayout(root, R.id.before_work_layout);
        beforeWorkTv = new RVTextView(root, R.id.before_work_tv);
        workingEnd = new RVTextView(root, R.id.working_end);
        dayEndText = new RVTextView(root, R.id.day_end_text);
        calendarBg = new RVImageView(root, R.id.calendar_bg);
        calendarTitleTv = new RVTextView(root, R.id.calendar_title_tv);
        wrapCalendar = new RVFrameLayout(root, R.id.wrap_calendar);
    }

    /**
     * Returns the root the constructor received, so all changes made through the handles are in
     * it.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
