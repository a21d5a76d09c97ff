package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

/**
 * "不再提示" of the edit-mode explanation: it is not shown again; the next use of the shortcut
 * switches edit mode straight away.
 */
public final class NoMoreTipsClickListener implements CommAlertDialog.OnButtonClickListener {
    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        FloatBallSettings.prefs.putBoolean("first_change_tip_widget", false);
        dialog.dismiss();
    }
}
