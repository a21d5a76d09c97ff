/*
 * Click handler for a PurchaseActivity whose action byte picks the plan: 0 calls selectMonth, and
 * any other value calls selectForever.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

public final class PurchaseClickListener implements View.OnClickListener {

    public final byte action;
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity purchaseActivity, byte action) {
        this.action = action;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View v) {
        if (action != 0) {
            int i = PurchaseActivity.DEFAULT_INDEX;
            activity.selectForever();
        } else {
            int i = PurchaseActivity.DEFAULT_INDEX;
            activity.selectMonth();
        }

    }
}
