package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * One day cell of the month grid of the calendar widgets: the day, its lunar day and the
 * highlight image behind them (appwidget_calendar_day_cell).
 */
public final class DayCellHolder {
    public final StyleRemoteViews root;
    public final RVTextView dayView;
    public final RVTextView lunarView;
    public final RVImageView imageView;

    public DayCellHolder(StyleRemoteViews root) {
        this.root = root;
        this.dayView = new RVTextView(root, R.id.calendar_day_tv);
        this.lunarView = new RVTextView(root, R.id.calendar_lunar_tv);
        this.imageView = new RVImageView(root, R.id.calendar_day_bg_img);
    }

    public static DayCellHolder create(WidgetRenderResource res) {
        return new DayCellHolder(new StyleRemoteViews(res, R.layout.appwidget_calendar_day_cell));
    }
}
