package unnamed;

/**
 * One row of widget_favorite: a saved (favourite) widget, keyed by its serial id.
 */
public final class WidgetRecord {
    public String serialId;
    public int widgetId;
    public long createTime;
    public long updateTime;
}
