// Stand-in for com.huawei.hms.iap.entity.PurchaseIntentResult of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

/**
 * getStatus().startResolutionForResult(activity, requestCode) opens the checkout.
 */
public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
