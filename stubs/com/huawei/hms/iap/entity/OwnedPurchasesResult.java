// Stand-in for com.huawei.hms.iap.entity.OwnedPurchasesResult of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * The owned purchases: each entry of getInAppPurchaseDataList is the JSON read by InAppPurchaseData,
 * with its signature at the same index of getInAppSignature.
 */
public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList;
    private final List<String> inAppSignature;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList, List<String> inAppSignature) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.inAppSignature = inAppSignature;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
