// Stand-in for com.huawei.hms.iap.entity.PurchaseIntentReq of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;
    private int priceType;
    private String developerPayload;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
