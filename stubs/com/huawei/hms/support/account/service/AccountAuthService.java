// Stand-in for com.huawei.hms.support.account.service.AccountAuthService of the Huawei account
// SDK (HMS hwid), which no registry serves. There is no Huawei sign-in here, so nothing has been
// authorized and revoking always succeeds at once.
package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;

public final class AccountAuthService {
    public Task<Void> cancelAuthorization() {
        return Task.fromResult(null);
    }
}
