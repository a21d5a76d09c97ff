/*
 * Dialog button listener that just dismisses the dialog it belongs to, with no further action.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class CloseClickListener implements CommAlertDialog.OnButtonClickListener {
    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        dialog.dismiss();
    }
}
