// Stand-in for com.huawei.hms.support.account.result.AuthAccount of the Huawei account SDK (HMS
// hwid), which no registry serves: a signed-in Huawei account. Nothing signs in here, so none is
// ever made.
package com.huawei.hms.support.account.result;

public final class AuthAccount {
    private String authorizationCode;

    /** The authorization code asked for with AccountAuthParamsHelper.setAuthorizationCode. */
    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
