/*
 * Builds the adapter handed to the widget SDK: the constructor keeps the crash reporter and fills
 * the class-to-type table from WidgetTypeEnumPlus.getAll(), and the two overrides return the SDK's
 * remote-views and widget service classes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;

import java.util.HashMap;

/**
 * 应用提供给小部件 SDK 的适配器：小部件类型表、崩溃上报和两个服务。
 */
public final class ComponentAdapterImpl extends WidgetStyler {

    public final WidgetReportCallback crashReporter;

    /**
     * 小部件类 -> 类型，注册时用类型的名称资源作为小部件名称。
     */
    public final HashMap<Class<?>, WidgetTypeEnumPlus> widgetTypeMap = new HashMap<>();

    public ComponentAdapterImpl(WidgetReportCallback crashReporter) {
        this.crashReporter = crashReporter;
        // If two types return the same widget class, the later one in getAll() order replaces the
        // earlier in the map.
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            widgetTypeMap.put(type.getWidgetClass(), type);
        }
    }

    @Override
    public Class<?> getAppWidgetService() {
        return SDKRemoteViewsService.class;
    }

    @Override
    public Class<?> getAppCoreService() {
        return SDKWidgetService.class;
    }
}
