package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * "编辑模式" of the edit-mode explanation: switches edit mode and closes the dialog.
 */
public final class EditModeClickListener implements CommAlertDialog.OnButtonClickListener {
    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        ShortcutForceRefreshActivity.toggleEditMode();
        dialog.dismiss();
    }
}
