// Stand-in for com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
