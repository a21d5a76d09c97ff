package unnamed;

import com.jalnezo.comm.widget.sdk.SDKWidget;

/**
 * A widget type shown in discover and search (the widget type enum entries).
 */
public interface DiscoverItem {

    Class<? extends SDKWidget> getWidgetClass();
}
