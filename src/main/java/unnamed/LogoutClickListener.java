/*
 * Logout confirmation button: on click it closes the alert dialog, then calls logout on the
 * account activity passed in at construction.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class LogoutClickListener implements CommAlertDialog.OnButtonClickListener {
    public final BaseAccountActivity activity;

    public LogoutClickListener(BaseAccountActivity baseAccountActivity) {
        this.activity = baseAccountActivity;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        // Dismissing first means the dialog is closed before logout runs.
        commAlertDialog.dismiss();
        this.activity.logout();
    }
}
