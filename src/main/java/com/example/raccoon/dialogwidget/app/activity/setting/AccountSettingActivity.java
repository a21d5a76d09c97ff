/*
 * Account settings screen that adds WeChat binding and authorization cancellation on sign-out to
 * the shared account page. Clicks go to the base handler first. A tap on the WeChat row opens a
 * confirmation dialog whose confirm button carries a WxBindConfirmListener for this activity.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.WxBindConfirmListener;
import unnamed.CloseClickListener;

public class AccountSettingActivity extends BaseAccountActivity {
    public static final int defaultValue = 0;

    @Override
    public void onClick(View view) {
        // The base handler runs first. None of its branches match wxLayout, so the check below
        // still runs.
        super.onClick(view);
        if (view == this.vb.wxLayout) {
            new CommAlertDialog(getContext(), false).setTitleText(R.string.tips).setMsgText("是否将当前帐号与微信帐号进行绑定，绑定后可以使用微信快捷登录").setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent(new CloseClickListener()).setSecondlyBtnText(R.string.done).setSecondlyBtnOnClickEvent(new WxBindConfirmListener(this)).show();
        }
    }

    @Override
    public final void logout() {
        // Revokes the authorization-code grant through the HMS account service, then lets the
        // shared sign-out clear the session and close the task.
        AccountAuthManager.getService(getActivity(), new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams()).cancelAuthorization();
        super.logout();
    }
}
