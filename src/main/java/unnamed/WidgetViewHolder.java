/*
 * Supplies a View for each type number and reports whether it is ready.
 */
package unnamed;

import android.view.View;

public abstract class WidgetViewHolder {
    public abstract boolean isReady();
    public abstract View getView(int type);
}
