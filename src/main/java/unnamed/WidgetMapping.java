/*
 * Plain row object for one widget mapping record, whose public fields are filled column by column
 * when the data access class reads the widget_mapping table.
 */
package unnamed;

/**
 * 外部widget、app widget和内置组件挂件的映射关系
 */
public final class WidgetMapping {
    public long id;
    /**
     * 创建的时间
     */
    public long createTime;
    /**
     * 最后更新的时间
     */
    public long updateTime;


    /**
     * 对应系统的Widget ID
     */
    public int systemWidgetId;
    public int widgetId;
    public String serialId;
    /**
     * 是否是外部的挂件
     */
    public boolean fromExt;

    public String apkPath;

    /**
     * Stored as an integer column and read back as true for any nonzero value.
     */
    public boolean bindWidget;

    /**
     * 添加到系统桌面时候记录的尺寸
     */
    public int sysWidgetMaxHeight;
    @SuppressWarnings("unused")
    public int sysWidgetMaxWidth;
    @SuppressWarnings("unused")
    public int sysWidgetMinHeight;
    @SuppressWarnings("unused")
    public int sysWidgetMinWidth;

}
