// Stand-in for com.huawei.hms.support.account.request.AccountAuthParams of the Huawei account SDK
// (HMS hwid), which no registry serves: the options of a sign-in request.
package com.huawei.hms.support.account.request;

public final class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false);

    final boolean authorizationCode;

    AccountAuthParams(boolean authorizationCode) {
        this.authorizationCode = authorizationCode;
    }
}
