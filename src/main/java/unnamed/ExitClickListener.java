package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialogWrapper;

/**
 * "退出" of an error dialog over a widget page: closes the dialog and the page's screen with its
 * task.
 */
public final class ExitClickListener implements CommAlertDialog.OnButtonClickListener {
    public final byte kind;
    public final CommAlertDialogWrapper wrapper;

    public ExitClickListener(CommAlertDialogWrapper wrapper, byte kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
        wrapper.activity.finishAndRemoveTask();
    }
}
