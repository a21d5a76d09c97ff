package com.jalnezo.jni;

/**
 * Told whether the logged-in account is a VIP.
 */
public interface ValidVipCallback {
    void callback(boolean isVip);
}
