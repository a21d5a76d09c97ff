/*
 * Confirm-button listener that dispatches on a byte mode. In mode 0 it closes the dialog and
 * schedules a BindWidgetTask built from the held fragment, the widget data and the list position.
 * Any other mode does nothing.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;
import com.dalsatec.core.BaseApplication;

/**
 * Confirm button of the choose-widget dialog: mode 0 expects a WidgetChooseFragment and
 * RunningWidgetData. Mismatched objects throw ClassCastException.
 */
public final class DialogClickHandler implements CommAlertDialog.OnButtonClickListener {
    /**
     * Selects the branch in onClick; target and secondary are cast according to it, and position
     * is passed on unchanged.
     */
    public final byte mode;
    public final Object secondary;
    public final Object target;
    public final int position;

    public DialogClickHandler(byte mode, int position, Object target, Object secondary) {
        this.mode = mode;
        this.target = target;
        this.secondary = secondary;
        this.position = position;
    }

    @Override // com.jalnezo.comm.widget.global.dialog.CommAlertDialog.OnButtonClickListener
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        switch (mode) {
            case 0:
                WidgetChooseFragment widgetChooseFragment = (WidgetChooseFragment) target;
                RunningWidgetData runningWidgetData = (RunningWidgetData) secondary;
                int pickMode = WidgetChooseFragment.PICK_MODE;
                commAlertDialog.dismiss();
                // The task, built with mode 1, is posted with a 334 ms delay, so it runs after the
                // dismiss on the line above.
                BaseApplication.postMainDelayed(new BindWidgetTask(widgetChooseFragment, runningWidgetData, position, (byte) 1), 334L);
                return;
        }
    }
}
