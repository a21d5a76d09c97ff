/*
 * Function1 that forwards a RunningWidgetData, together with the captured map and AppWidgetCenter,
 * to one of two static AppWidgetCenter routines.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class WidgetMapCallback implements Function1 {
    public final AppWidgetCenter center;
    public final Map map;
    public final byte kind;

    public WidgetMapCallback(Map map, AppWidgetCenter appWidgetCenter, byte kind) {
        this.kind = kind;
        this.map = map;
        this.center = appWidgetCenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects delayInspectWidget; every other kind selects screenOnWidget.
        switch (this.kind) {
            case 0:
                return AppWidgetCenter.delayInspectWidget(this.map, this.center, (RunningWidgetData) obj);
            default:
                return AppWidgetCenter.screenOnWidget(this.map, this.center, (RunningWidgetData) obj);
        }
    }
}
