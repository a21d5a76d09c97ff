package unnamed;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.dalsatec.core.utils.ToastUtils;

/**
 * The order was created (kind 2): the loading dialog closes and the Huawei checkout opens; its
 * result comes back to PurchaseActivity.onActivityResult under request code 6101.
 */
public final class PurchaseTaskListener implements OnSuccessListener<PurchaseIntentResult> {
    public final byte kind;
    public final PurchaseActivity activity;
    public final LoadingDialog dialog;

    public PurchaseTaskListener(PurchaseActivity activity, LoadingDialog dialog, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(PurchaseIntentResult result) {
        dialog.dismiss();
        try {
            result.getStatus().startResolutionForResult(activity, 6101);
        } catch (Exception e) {
            Logger.error("PurchaseTaskListener", "start checkout error", e);
            ToastUtils.show(e.getMessage());
        }
    }
}
