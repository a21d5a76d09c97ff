// Stand-in for com.huawei.hms.support.account.service.AccountAuthService of the Huawei account
// SDK (HMS hwid), which no registry serves. There is no Huawei sign-in here, so nothing has been
// authorized and revoking always succeeds at once.
package com.huawei.hms.support.account.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.activity.BridgeActivity;

public final class AccountAuthService {
    private final Context context;

    public AccountAuthService(Context context) {
        this.context = context;
    }

    /**
     * The HMS sign-in screen; its answer goes to AccountAuthManager.parseAuthResultFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(context, BridgeActivity.class);
    }

    public Task<Void> cancelAuthorization() {
        return Task.fromResult(null);
    }
}
