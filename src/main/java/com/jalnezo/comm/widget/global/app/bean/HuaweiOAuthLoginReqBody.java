package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of the Huawei login request: the authorization code of the HMS account sign-in, which the
 * server exchanges for the Huawei account.
 */
public class HuaweiOAuthLoginReqBody {
    public final String code;

    public HuaweiOAuthLoginReqBody(String code) {
        this.code = code;
    }
}
