/*
 * Reply carrying one cookie token, read by Gson from the JSON key cookie_token.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

public class CookieTokenResp {
    @SerializedName("cookie_token")
    private String cookieToken;

    public String getCookieToken() {
        return cookieToken;
    }
}
