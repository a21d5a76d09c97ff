// Stand-in for com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

/**
 * The answer to a consumed purchase; the app only logs that it arrived.
 */
public class ConsumeOwnedPurchaseResult {
}
