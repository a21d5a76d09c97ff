/*
 * Closes whichever CommAlertDialog reports the click, and keeps no state of its own, so one
 * instance can serve several dialogs.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissClickListener implements CommAlertDialog.OnButtonClickListener {
    public DismissClickListener() {
    }

    @Override // com.jalnezo.comm.widget.global.dialog.CommAlertDialog.OnButtonClickListener
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dismiss();
    }
}
