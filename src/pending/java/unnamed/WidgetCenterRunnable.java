/*
 * Packages one of two AppWidgetCenter maintenance calls as a Runnable so it can be scheduled,
 * binding the center at construction so run() needs no arguments.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public final class WidgetCenterRunnable implements Runnable {
    public final AppWidgetCenter center;
    /**
     * Kind 0 runs delayInspectAllWidgets, and any other kind runs clearWidgetDesignDir, both on
     * the captured center.
     */
    public final byte kind;

    public WidgetCenterRunnable(AppWidgetCenter appWidgetCenter, byte kind) {
        this.kind = kind;
        this.center = appWidgetCenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppWidgetCenter.delayInspectAllWidgets(this.center);
                return;
            // Any kind but 0, negatives included, clears the design directory.
            default:
                AppWidgetCenter.clearWidgetDesignDir(this.center);
                return;
        }
    }
}
