/*
 * Receives the outcome of a WeChat sign-in started from the account settings screen and turns a
 * granted auth code into a server login. Errors and cancellation only show a toast. On success,
 * LoginHelper runs the login request and the result is published through the application-scoped
 * AccountHolder that the settings page observes.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import com.chenying.huawei.dialogwidget.R;
import com.chenying.huawei.dialogwidget.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.AccountHolder;
import unnamed.ApiClient;
import unnamed.LoginHelper;

public final class WeChatLoginCallback implements WXEntryActivity.WxLoginListener {
    public final AccountSettingActivity activity;

    @Override
    public final void onError(String s) {
        ToastUtils.show(s);
    }

    @Override
    public final void onCancel() {
        ToastUtils.showResource(R.string.cancel_wx_login_action);
    }

    @Override
    public final void onAuthResult(SendAuth.Resp resp) {
        // The auth response code is sent with the fixed tag "yx". onStart does nothing, and
        // onResult toasts either the message or the error text.
        LoginHelper.requestLogin(activity.getContext(), ApiClient.instance.loginByWx(resp.code, "yx"), new LoginHelper.LoginCallback() {
            @Override
            public final void onStart() {}

            @Override
            public final void onResult(String message, Throwable error) {
                if (error == null) {
                    ToastUtils.show(message);
                    LoginHelper.publishAccount(activity.getApplicationScopeViewModel(AccountHolder.class));
                } else {
                    ToastUtils.show(error.getLocalizedMessage());
                }
            }
        });
    }

    public WeChatLoginCallback(AccountSettingActivity accountSettingActivity) {
        this.activity = accountSettingActivity;
    }
}
