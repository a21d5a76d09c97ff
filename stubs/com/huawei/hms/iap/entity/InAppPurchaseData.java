// Stand-in for com.huawei.hms.iap.entity.InAppPurchaseData of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the purchase JSON that comes with a purchase result or an owned purchase.
 */
public class InAppPurchaseData {
    private final int purchaseState;
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        purchaseState = object.optInt("purchaseState", -1);
        purchaseToken = object.optString("purchaseToken", null);
    }

    /** 0 purchased, 1 cancelled, 2 refunded; -1 when the JSON has no state. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
