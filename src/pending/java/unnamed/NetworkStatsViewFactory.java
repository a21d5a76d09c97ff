/*
 * Supplies the item views for an auto-scaling grid layout: each cell's position and data are
 * passed, along with one shared resource and names array, to one of two widget view builders.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2;

import com.jalnezo.widget.system.panel.NetworkStats4Widget;
import com.jalnezo.widget.system.panel.NetworkStatsWidget;
import com.nlf.calendar.Solar;

public final class NetworkStatsViewFactory implements AutoScalingGridLayout2.ItemViewFactory {
    public final byte kind;
    public final WidgetRenderResource source;
    public final String[] names;

    /**
     * Stores the arguments as given, so the names array stays shared with the caller.
     */
    public NetworkStatsViewFactory(WidgetRenderResource networkStatsWidget, String[] names, byte
            kind) {
        this.kind = kind;
        this.source = networkStatsWidget;
        this.names = names;
    }

    @Override
    public final RemoteViews createView(int position, Object data) {
        // No field is ever reassigned, so every cell this factory builds uses the same builder,
        // source and names.
        byte kind = this.kind;
        String[] names = this.names;
        WidgetRenderResource source = this.source;


        // data must be a Solar, otherwise the cast throws.
        Solar item = (Solar) data;
        // kind 0 builds the tinted item view; every other value uses the default item view.
        switch (kind) {
            case 0:
                return NetworkStats4Widget.buildTintedRemoteViews(source, names, position, item);
            default:
                return NetworkStatsWidget.createDefaultItemView(source, names, position, item);
        }
    }
}
