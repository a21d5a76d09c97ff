package com.jalnezo.comm.widget.global.app.bean;

/**
 * data is the account blob in Base64.
 */
public class LoginResp extends BaseResp {
    private String data;

    public String getData() {
        return data;
    }
}
