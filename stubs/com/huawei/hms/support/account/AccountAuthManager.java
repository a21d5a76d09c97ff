// Stand-in for com.huawei.hms.support.account.AccountAuthManager of the Huawei account SDK
// (HMS hwid), which no registry serves.
package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }
}
