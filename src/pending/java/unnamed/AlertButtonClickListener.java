/*
 * Routes a click to one of seven static dispatch methods on CommAlertDialog, chosen by the kind
 * byte fixed at construction. Each dispatcher receives the stored dialog, the stored button action
 * and the clicked view. This lets one listener class serve several buttons of the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class AlertButtonClickListener implements View.OnClickListener {
    public final CommAlertDialog.AlertButtonAction button;
    public final CommAlertDialog dialog;
    public final byte kind;

    public AlertButtonClickListener(final CommAlertDialog dialog, final CommAlertDialog.AlertButtonAction button, final byte kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(final View v) {
        final CommAlertDialog.AlertButtonAction button = this.button;
        final CommAlertDialog dialog = this.dialog;

        // Kinds 0 to 5 each map to their own dispatcher. Any other value, including negative
        // bytes, falls through to dispatchSecondlyBtnOnClick.
        switch (this.kind) {
            case 0:
                CommAlertDialog.dispatchSecondlyBtnClick(dialog, button, v);
                break;
            case 1:
                CommAlertDialog.dispatchTitleBtnClick(dialog, button, v);
                break;
            case 2:
                CommAlertDialog.dispatchFirstBtnOnClick(dialog, button, v);
                break;
            case 3:
                CommAlertDialog.dispatchFirstBtnClick(dialog, button, v);
                break;
            case 4:
                CommAlertDialog.dispatchAltSecondlyBtnClick(dialog, button, v);
                break;
            case 5:
                CommAlertDialog.dispatchAltFirstBtnClick(dialog, button, v);
                break;
            default:
                CommAlertDialog.dispatchSecondlyBtnOnClick(dialog, button, v);
                break;
        }
    }
}
