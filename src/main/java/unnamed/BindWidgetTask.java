/*
 * Runnable that completes a widget pick by handing the stored widget data and system widget id to
 * WidgetChooseFragment.bindSystemWidget. WidgetChooseFragment creates it with mode 0 and passes it
 * to WidgetVipGate.checkThen next to a ChooseWidgetDialogTask for the same widget.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.RunningWidgetData;

public final class BindWidgetTask implements Runnable {
    public final byte mode;

    public final WidgetChooseFragment fragment;

    public final RunningWidgetData widgetInfo;

    public final int widgetId;

    public BindWidgetTask(WidgetChooseFragment widgetChooseFragment, RunningWidgetData runningWidgetData, int widgetId, byte mode) {
        this.mode = mode;
        this.fragment = widgetChooseFragment;
        this.widgetInfo = runningWidgetData;
        this.widgetId = widgetId;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode take the same path, so the mode value does not change what
        // run does.
        switch (mode) {
            case 0:
                int pickMode = WidgetChooseFragment.PICK_MODE;
                fragment.bindSystemWidget(widgetInfo, widgetId);
                return;
            default:
                int fallbackPickMode = WidgetChooseFragment.PICK_MODE;
                fragment.bindSystemWidget(widgetInfo, widgetId);
                return;
        }
    }
}
