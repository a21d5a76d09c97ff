/*
 * Click handler that ignores the clicked view and calls the stored OnActionListener with the
 * PurchaseDialog it was built with.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public final class OkClickListener implements View.OnClickListener {
    public final PurchaseDialog.OnActionListener listener;
    public final PurchaseDialog dialog;

    public OkClickListener(final PurchaseDialog dialog, final PurchaseDialog.OnActionListener listener) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final PurchaseDialog dialog = this.dialog;
        final Button okBtn = dialog.binding.okBtn;
        // The listener gets the dialog wrapper, so it can reach both the binding and the
        // AlertDialog.
        this.listener.onAction(dialog);
    }
}
