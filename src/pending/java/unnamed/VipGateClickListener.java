/*
 * Forwards a dialog button click, with its dialog, view and stored action, to WidgetVipGate. Mode
 * 0 goes to the unlock handler and any other mode to the close handler.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.utils.WidgetVipGate;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class VipGateClickListener implements CommAlertDialog.OnButtonClickListener {

    public final byte mode;
    /**
     * Passed through unchanged; this class never runs it itself.
     */
    public final Runnable action;

    public VipGateClickListener(Runnable action, byte mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View v) {
        switch (this.mode) {
            case 0:
                WidgetVipGate.handleUnlockClick(this.action, commAlertDialog, v);
                return;
            default:
                WidgetVipGate.handleCloseClick(this.action, commAlertDialog, v);
        }
    }
}
