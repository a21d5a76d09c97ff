package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * One day of a weather forecast row (appwidget_weather_style_3_child): date, weather icon and
 * temperature range. The widget adds root to its forecast layout.
 */
public final class ForecastItemView {
    public final StyleRemoteViews root;
    public final RVTextView dateView;
    public final RVImageView iconView;
    public final RVTextView tempView;

    public ForecastItemView(StyleRemoteViews root) {
        this.root = root;
        this.dateView = new RVTextView(root, R.id.date);
        this.iconView = new RVImageView(root, R.id.img);
        this.tempView = new RVTextView(root, R.id.tem);
    }

    public static ForecastItemView create(WidgetRenderResource res) {
        return new ForecastItemView(new StyleRemoteViews(res, R.layout.appwidget_weather_style_3_child));
    }
}
