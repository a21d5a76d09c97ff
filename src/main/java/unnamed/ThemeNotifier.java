/*
 * Delegates entirely to AppWidgetConfig.notifyAllWidgets, so callers pass no widget ids.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;

/**
 * 主题（深色模式、夜间颜色、方向、隐私协议状态）变化后，让桌面上所有的小部件重新绘制。
 */
public final class ThemeNotifier {

    public static void notifyChanged() {
        AppWidgetConfig.notifyAllWidgets();
    }
}
