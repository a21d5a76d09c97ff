package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import java.util.List;

/**
 * Kind 0 receives the owned purchases: each paid, unconsumed one is sent to the server for
 * checking, as after a payment. Kind 1 is the failed payment-environment check: when Huawei can
 * resolve it (for instance by signing in), its page opens; otherwise the failure is shown.
 * Either way the loading dialog closes.
 */
public final class LoadingCallbackListener implements OnSuccessListener<OwnedPurchasesResult>, OnFailureListener {
    public final byte kind;
    public final PurchaseActivity activity;
    public final LoadingDialog dialog;

    public LoadingCallbackListener(PurchaseActivity activity, LoadingDialog dialog, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(OwnedPurchasesResult result) {
        dialog.dismiss();
        List<String> data = result.getInAppPurchaseDataList();
        List<String> signatures = result.getInAppSignature();
        int found = 0;
        for (int i = 0; data != null && i < data.size(); i++) {
            try {
                InAppPurchaseData purchase = new InAppPurchaseData(data.get(i));
                if (purchase.getPurchaseState() == 0) {
                    found++;
                    activity.checkPayResult(data.get(i), signatures.get(i), purchase.getPurchaseToken());
                }
            } catch (Exception e) {
                Logger.error("LoadingCallbackListener", "owned purchase error", e);
            }
        }
        if (found == 0) {
            ToastUtils.show("未找到已支付的订单");
        }
    }

    @Override
    public void onFailure(Exception exception) {
        dialog.dismiss();
        if (exception instanceof IapApiException) {
            try {
                if (((IapApiException) exception).getStatus().hasResolution()) {
                    ((IapApiException) exception).getStatus().startResolutionForResult(activity, 6102);
                    return;
                }
            } catch (Exception e) {
                Logger.error("LoadingCallbackListener", "resolution error", e);
            }
        }
        ToastUtils.show(exception.getMessage());
    }
}
