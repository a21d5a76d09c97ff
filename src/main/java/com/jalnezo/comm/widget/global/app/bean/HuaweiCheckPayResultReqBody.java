/*
 * A mutable request body that is filled through its two setters before it is sent. The signature
 * goes with the exact purchase data string it came with, so neither should be changed on its own.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * Purchase data and its signature sent to the backend for checking.
 */
public class HuaweiCheckPayResultReqBody {
    private String inAppPurchaseData;
    private String inAppSignature;

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppSignature() {
        return inAppSignature;
    }

    public void setInAppPurchaseData(String inAppPurchaseData) {
        this.inAppPurchaseData = inAppPurchaseData;
    }

    public void setInAppSignature(String inAppSignature) {
        this.inAppSignature = inAppSignature;
    }
}
