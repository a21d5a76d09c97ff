package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * A failed payment step: the loading dialog closes and the failure is shown.
 */
public final class LoadingFailureListener implements OnFailureListener {
    public final byte kind;
    public final LoadingDialog dialog;

    public LoadingFailureListener(LoadingDialog dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception exception) {
        dialog.dismiss();
        Logger.error("LoadingFailureListener", "iap error", exception);
        ToastUtils.show(exception.getMessage());
    }
}
