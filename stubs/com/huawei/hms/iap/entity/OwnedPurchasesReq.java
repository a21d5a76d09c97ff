// Stand-in for com.huawei.hms.iap.entity.OwnedPurchasesReq of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
