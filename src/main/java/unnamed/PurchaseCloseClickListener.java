/*
 * Click handler for the purchase dialog's close area. It forwards each click to the stored
 * OnActionListener, passing the PurchaseDialog given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class PurchaseCloseClickListener implements View.OnClickListener {
    public final PurchaseDialog.OnActionListener listener;
    public final PurchaseDialog dialog;

    public PurchaseCloseClickListener(final PurchaseDialog dialog, final PurchaseDialog.OnActionListener listener) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final PurchaseDialog dialog = this.dialog;
        final LinearLayout closeLayout = dialog.binding.closeLayout;
        this.listener.onAction(dialog);
    }
}
