// Stand-in for com.huawei.hms.support.account.request.AccountAuthParamsHelper of the Huawei
// account SDK (HMS hwid), which no registry serves.
package com.huawei.hms.support.account.request;

public final class AccountAuthParamsHelper {
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.authorizationCode = params.authorizationCode;
    }

    /** Asks for an authorization code with the sign-in. */
    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode);
    }
}
