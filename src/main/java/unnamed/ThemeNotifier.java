package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 主题（深色模式、夜间颜色、方向、隐私协议状态）变化后，让所有已注册类型的小部件重新绘制。
 */
public final class ThemeNotifier {

    public static void notifyChanged() {
        AppWidgetCenter center = AppWidgetCenter.get();
        for (WidgetInfo info : center.getRegisterWidgets()) {
            center.notifyWidgetByType(info.clazz);
        }
    }
}
