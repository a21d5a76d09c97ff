/*
 * A Kotlin Function0 whose type selects what invoke returns for the stored widget: 0 calls
 * RealtimeManager.isWidgetPaused, 1 calls resolveConfigure, and any other value calls
 * resolveDesignClass.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.comm.widget.sdk.runtime.RealtimeManager;

import kotlin.jvm.functions.Function0;

public final class WidgetSupplier implements Function0 {
    public final byte type;
    public final SDKWidget widget;

    public WidgetSupplier(SDKWidget widget, byte type) {
        this.type = type;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: return RealtimeManager.isWidgetPaused(widget);
            case 1: return SDKWidget.resolveConfigure(widget);
            default: return SDKWidget.resolveDesignClass(widget);
        }
    }
}
