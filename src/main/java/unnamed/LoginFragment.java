package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.chenying.huawei.dialogwidget.wxapi.WXEntryActivity;
import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.databinding.DialogWxScanLoginLayoutBinding;
import com.jalnezo.comm.widget.global.app.bean.WxScanLoginParamsResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The login screen: WeChat login through the WeChat app, or by scanning a QR code with WeChat on
 * another phone. Both need the privacy policy and user agreement accepted first.
 */
public class LoginFragment extends ThirdPartyLoginFragment {

    @Override
    public void onClick(View v) {
        if (v != vb.wxLoginLayout && v != vb.wxScanLoginLayout) {
            return;
        }
        if (!LoginActivity.loginInProgress) {
            ToastUtils.show("请先阅读并同意隐私政策和用户协议");
            return;
        }
        if (v == vb.wxLoginLayout) {
            loginByWx();
        } else {
            loginByWxScan();
        }
    }

    private void loginByWx() {
        IWXAPI api = WXAPI.create(getHostActivity());
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return;
        }
        WXEntryActivity.wxLoginListener = new WXEntryActivity.WxLoginListener() {
            @Override
            public void onError(String s) {
                ToastUtils.show(s);
            }

            @Override
            public void onCancel() {
                ToastUtils.showResource(R.string.cancel_wx_login_action);
            }

            @Override
            public void onAuthResult(SendAuth.Resp resp) {
                LoginHelper.requestLogin(getContext(), ApiClient.instance.loginByWx(resp.code, "yx"),
                        new LoginResultCallback(LoginFragment.this, new LoadingDialog(getHostActivity(), null)));
            }
        };
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * Asks the server for the signed scan parameters, then shows the QR code in a dialog; the
     * scan result is handled by QrLoginListener.
     */
    private void loginByWxScan() {
        DialogWxScanLoginLayoutBinding binding = DialogWxScanLoginLayoutBinding.inflate(LayoutInflater.from(getContext()));
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false).setContentView(binding.getRoot()).setCancelable(true);
        binding.closeImg.setOnClickListener(view -> dialog.dismiss());
        dialog.setOnDismissListener(d -> WXAPI.callDiffDevOAuthDetach());
        Single.fromCallable(() -> ApiClient.instance.getWxScanLoginParams("yx").execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((WxScanLoginParamsResp resp) -> {
                    if (resp.getCode() == null || resp.getCode() != 0) {
                        ToastUtils.show(resp.getMsg());
                        return;
                    }
                    dialog.show();
                    WXAPI.callDiffDevOAuthAuth(getHostActivity(), resp.getNoncestr(), resp.getTimestamp(), resp.getSignature(),
                            new QrLoginListener(this, dialog));
                }, e -> {
                    Logger.error("LoginFragment", "scan login params error", e);
                    ToastUtils.show(e.getMessage());
                });
    }
}
