/*
 * onClick acts only on the three login rows, and only once LoginActivity.loginInProgress is set.
 * It then starts one of three paths. WeChat app login puts a static listener on WXEntryActivity
 * before sending the auth request, and the code returned there is sent to the server. Huawei
 * sign-in starts an HMS intent and finishes in onActivityResult, matched by the request code. Scan
 * login fetches signed parameters on an IO thread, then shows the QR dialog on the main thread,
 * where QrLoginListener takes over.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.chenying.huawei.dialogwidget.wxapi.WXEntryActivity;
import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.databinding.DialogWxScanLoginLayoutBinding;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
import com.jalnezo.comm.widget.global.app.bean.WxScanLoginParamsResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The login screen: WeChat login through the WeChat app, or by scanning a QR code with WeChat on
 * another phone, or Huawei account sign-in. All need the privacy policy and user agreement
 * accepted first.
 */
public class LoginFragment extends ThirdPartyLoginFragment {

    /**
     * Links the sign-in intent started in onClick to the result handled in onActivityResult.
     */
    private static final int REQUEST_HUAWEI_SIGN_IN = 8888;

    @Override
    public void onClick(View v) {
        // Any other view that reaches this listener does nothing.
        if (v != vb.wxLoginLayout && v != vb.wxScanLoginLayout && v != vb.huaweiLoginLayout) {
            return;
        }
        // This check runs before any path, so no login can start while the flag is false.
        if (!LoginActivity.loginInProgress) {
            ToastUtils.show("请先阅读并同意隐私政策和用户协议");
            return;
        }
        if (v == vb.wxLoginLayout) {
            loginByWx();
        } else if (v == vb.huaweiLoginLayout) {
            // setAuthorizationCode makes the sign-in result carry the authorization code that
            // onActivityResult sends to the server.
            startActivityForResult(AccountAuthManager.getService(getHostActivity(), new AccountAuthParamsHelper(
                    AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams()).getSignInIntent(), REQUEST_HUAWEI_SIGN_IN);
        } else {
            loginByWxScan();
        }
    }

    private void loginByWx() {
        IWXAPI api = WXAPI.create(getHostActivity());
        // This check comes before the listener is set, so a phone without WeChat leaves the
        // previous listener in place.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return;
        }
        // Static and shared: it must be set before sendReq, because WeChat answers through
        // WXEntryActivity, and the next login replaces it.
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
                // Each auth result gets its own LoadingDialog, handed to LoginResultCallback
                // together with this fragment.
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
     * The HMS account sign-in's answer: its authorization code logs in to the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so requests with other codes still reach the base class before this
        // one returns.
        if (requestCode != REQUEST_HUAWEI_SIGN_IN) {
            return;
        }
        // When sign-in ends without an account, the failure listener logs the error and shows the
        // login-failed toast.
        AccountAuthManager.parseAuthResultFromIntent(data)
                .addOnSuccessListener(account -> LoginHelper.requestLogin(getContext(),
                        ApiClient.instance.loginByHuawei(new HuaweiOAuthLoginReqBody(account.getAuthorizationCode())),
                        new LoginResultCallback(this, new LoadingDialog(getHostActivity(), null))))
                .addOnFailureListener(e -> {
                    Logger.error("LoginFragment", "huawei sign in error", e);
                    ToastUtils.showResource(R.string.login_fail);
                });
    }

    /**
     * Asks the server for the signed scan parameters, then shows the QR code in a dialog; the
     * scan result is handled by QrLoginListener.
     */
    private void loginByWxScan() {
        DialogWxScanLoginLayoutBinding binding = DialogWxScanLoginLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // Built up front so the close button and dismiss listener are wired, but shown only after
        // the parameters arrive.
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false).setContentView(binding.getRoot()).setCancelable(true);
        binding.closeImg.setOnClickListener(view -> dialog.dismiss());
        // Dismissing by the close image or by cancel ends the scan session either way.
        dialog.setOnDismissListener(d -> WXAPI.callDiffDevOAuthDetach());
        // execute() blocks, so it runs on the IO scheduler; if body() is null, RxJava's
        // fromCallable reports a NullPointerException to the error handler.
        Single.fromCallable(() -> ApiClient.instance.getWxScanLoginParams("yx").execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((WxScanLoginParamsResp resp) -> {
                    // A null or non-zero code, for example 1, shows the server message and leaves
                    // the dialog unshown.
                    if (resp.getCode() == null || resp.getCode() != 0) {
                        ToastUtils.show(resp.getMsg());
                        return;
                    }
                    dialog.show();
                    // The server's nonce, timestamp and signature are passed on unchanged;
                    // QrLoginListener receives the dialog so it can close it.
                    WXAPI.callDiffDevOAuthAuth(getHostActivity(), resp.getNoncestr(), resp.getTimestamp(), resp.getSignature(),
                            new QrLoginListener(this, dialog));
                }, e -> {
                    Logger.error("LoginFragment", "scan login params error", e);
                    ToastUtils.show(e.getMessage());
                });
    }
}
