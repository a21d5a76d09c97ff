// Stand-in for com.huawei.hms.support.account.AccountAuthManager of the Huawei account SDK
// (HMS hwid), which no registry serves.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(activity);
    }

    /**
     * The result of the sign-in screen: there is no Huawei sign-in here, so it always failed.
     */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.fromException(new Exception("no Huawei account sign-in on this device"));
    }
}
