/*
 * Closes the add dialog when its cancel button is pressed, without writing anything to the store.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class AlipayAddCancelClickListener implements CommAlertDialog.OnButtonClickListener {
    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View v) {
        commAlertDialog.dismiss();
    }
}
