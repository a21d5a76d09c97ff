/*
 * A mutable holder of one registered widget type's data with no logic of its own; each field keeps
 * whatever the code that fills it sets.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.SDKWidget;

/**
 * 已注册小部件类型的信息，由 AppWidgetCenter.newWidgetInfo 从类上的 {@link WidgetMeta} 和
 * {@link DesignBinding} 读出。
 */
public class WidgetInfo {
    /**
     * 小部件类
     */
    public Class<? extends SDKWidget> clazz;
    /**
     * 编辑页类，SDKDefaultWidget 的子类可以没有
     */
    public Class<? extends DefaultDesignFragment> designClass;
    /**
     * The fields are public and unchecked, and until they are set they hold Java defaults: false,
     * null and 0.
     */
    public boolean enable;
    public String widgetName;
    public String widgetDescription;
    public int widgetId;
    public String[] tags;
    public int previewWidth;
    public int previewHeight;
    /**
     * 设计图宽高，默认等于预览图宽高
     */
    public int designWidth;
    public int designHeight;
    public boolean canVerResize;
    public boolean canHorResize;
    public boolean needVip;
    public int previewViewApi;
    /**
     * 支持的最小 SDK 版本
     */
    public int minSdk;
    public boolean previewAnimated;
    /**
     * 发现页是否显示“新”角标
     */
    public boolean isNew;
}
