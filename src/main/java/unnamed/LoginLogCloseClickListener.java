/*
 * Button listener whose only action is to dismiss the dialog whose button was pressed.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class LoginLogCloseClickListener implements CommAlertDialog.OnButtonClickListener {
    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        dialog.dismiss();
    }
}
