/*
 * Supplies grid item views for AutoScalingGridLayout2. Each position and its Solar data go to a
 * heat-map builder in one of two network stats widget classes. The list, render config and names
 * fixed at construction go along with them.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2;

import com.jalnezo.widget.system.panel.NetworkStats4Widget;
import com.jalnezo.widget.system.panel.NetworkStatsWidget;

import java.util.ArrayList;
import com.nlf.calendar.Solar;

public final class WidgetViewFactory implements AutoScalingGridLayout2.ItemViewFactory {
    /**
     * kind is set only in the constructor, so one factory always uses the same builder.
     */
    public final byte kind;
    /**
     * These three are passed unchanged to the builder on every createView call, so all items of
     * one factory share them.
     */
    public final ArrayList list; public final WidgetRenderResource config; public final String[] names;

    public WidgetViewFactory(ArrayList list, WidgetRenderResource config, String[] names, byte id) {
        this.kind = id; this.list = list; this.config = config; this.names = names;
    }

    @Override
    public final RemoteViews createView(int position, Object data) {
        // kind 0 builds the NetworkStats4Widget heat item, and any other kind the
        // NetworkStatsWidget one. data must be a Solar, or the cast fails.
        switch (kind) {
            case 0:
                return NetworkStats4Widget.buildHeatRemoteViews(list, config, names, position, (Solar) data);
            default:
                return NetworkStatsWidget.createHeatMapItemView(list, config, names, position, (Solar) data);
        }
    }
}
