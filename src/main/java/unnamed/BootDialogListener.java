/*
 * Handles buttons for two boot dialogs of the main activity, as both an alert-dialog click
 * listener and a purchase-dialog action listener. onClick copies a fixed link to the clipboard,
 * shows a hint toast and dismisses the dialog. onAction branches on the type byte given at
 * construction. Type 1 reports a positive purchase result and opens the VIP screen. Any other type
 * reports a negative result and records the current time in the settings.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.dalsatec.core.utils.ToastUtils;

public final class BootDialogListener implements CommAlertDialog.OnButtonClickListener, PurchaseDialog.OnActionListener {
    public final byte type;
    public final BaseMainActivity activity;

    public BootDialogListener(BaseMainActivity baseMainActivity, byte type) {
        this.type = type;
        this.activity = baseMainActivity;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View it) {
        int i = BaseMainActivity.initialState;
        BaseMainActivity baseMainActivity = activity;
        AlphaConverter.copyToClipboard(baseMainActivity, "https://appgallery.huawei.com/app/detail?id=YOUR_APP_ID&channelId=SHARE&source=appshare");
        ToastUtils.show("已复制，请用系统浏览器打开");
        commAlertDialog.dismiss();
    }

    @Override
    public void onAction(PurchaseDialog purchaseDialog) {
        BaseMainActivity baseMainActivity = activity;
        switch (type) {
            case 1:
                int i = BaseMainActivity.initialState;
                baseMainActivity.reportTool.bootPurchaseResult(true);
                baseMainActivity.startActivity(AlphaConverter.buildVipIntent(baseMainActivity));
                purchaseDialog.dialog.dismiss();
                return;
            default:
                int i2 = BaseMainActivity.initialState;
                baseMainActivity.reportTool.bootPurchaseResult(false);
                // The stored value is epoch milliseconds from System.currentTimeMillis, not a
                // duration.
                long currentTimeMillis = System.currentTimeMillis();
                FloatBallSettings.prefs.putLong("boot_user_purchase_time", currentTimeMillis);
                purchaseDialog.dialog.dismiss();
        }
    }
}
