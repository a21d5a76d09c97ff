package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply of the scan-login parameters request: besides code and msg, the signed nonce and
 * timestamp the WeChat QR login (DiffDevOAuth.auth) needs.
 */
public class WxScanLoginParamsResp extends BaseResp {
    private String noncestr;
    private int timestamp;
    private String signature;

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }
}
