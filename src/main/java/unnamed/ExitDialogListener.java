/*
 * Dismisses the alert dialog, then finishes the main activity with finishAndRemoveTask, which also
 * removes its task from the recent-apps list.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class ExitDialogListener implements CommAlertDialog.OnButtonClickListener {
    public final BaseMainActivity activity;

    public ExitDialogListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dismiss();
        activity.finishAndRemoveTask();
    }
}
