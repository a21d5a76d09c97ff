/*
 * Closes the prompt, then checks that WeChat is installed before doing anything else. If it is
 * missing, only a toast is shown and no callback or request is set up. Otherwise the listener
 * registers a callback and sends an authorization request.
 */
package unnamed;

import android.view.View;

import com.chenying.huawei.dialogwidget.wxapi.WXEntryActivity;
import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.WeChatLoginCallback;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * "Done" of the bind-WeChat prompt in the account settings: asks WeChat for authorization; its
 * answer comes back to WeChatLoginCallback through WXEntryActivity.
 */
public final class WxBindConfirmListener implements CommAlertDialog.OnButtonClickListener {
    public final AccountSettingActivity activity;

    public WxBindConfirmListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        // The dialog closes before the install check, so it disappears even when WeChat is
        // missing.
        dialog.dismiss();
        IWXAPI api = WXAPI.create(activity);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return;
        }
        // The static listener must be in place before sendReq so the reply has somewhere to go.
        // Each click replaces any earlier listener.
        WXEntryActivity.wxLoginListener = new WeChatLoginCallback(activity);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state value with its response.
        req.state = "bind";
        api.sendReq(req);
    }
}
