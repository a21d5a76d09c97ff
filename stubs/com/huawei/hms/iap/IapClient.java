// Stand-in for com.huawei.hms.iap.IapClient of the Huawei HMS IAP SDK, which no registry serves.
// It answers unpaid: products come from the local list below, nothing is ever owned, and every
// purchase ends in the "cancelled" return code (see com.huawei.hms.activity.BridgeActivity).
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

public final class IapClient {
    /** Result extras of the checkout screen. */
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_PURCHASE_SIGNATURE = "inAppPurchaseDataSignature";

    /** Return codes, as the SDK numbers them. */
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_STATE_PARAM_ERROR = 60001;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    /** The store's products: id, name, price, description; all of price type 0 (consumable). */
    private static final String[][] PRODUCTS = {
            {"1", "会员 包月会员", "¥6.00", "开通一个月会员"},
            {"4", "会员 永久会员", "¥30.00", "一次开通，永久有效"}};

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> list = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            // Only price type 0 and listed ids yield products, taken from the fixed table; the SDK
            // instead asks the store's server for the configured products of the requested type.
            if (req.getPriceType() == 0 && req.getProductIds() != null && req.getProductIds().contains(product[0])) {
                list.add(new ProductInfo(product[0], product[1], product[2], product[3]));
            }
        }
        return Task.fromResult(new ProductInfoResult(list));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.fromResult(new OwnedPurchasesResult(new ArrayList<>(), new ArrayList<>()));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.fromException(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED,
                "no owned purchase with token " + req.getPurchaseToken())));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Always succeeds, carrying the SIM operator or null when there is no telephony service;
        // the SDK's check can fail, for example when no account is signed in.
        return Task.fromResult(new IsEnvReadyResult(telephony == null ? null : telephony.getSimOperator()));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(req.getProductId())) {
                Intent checkout = new Intent(activity, BridgeActivity.class);
                return Task.fromResult(new PurchaseIntentResult(new Status(0, "success", checkout)));
            }
        }
        return Task.fromException(new IapApiException(new Status(ORDER_STATE_PARAM_ERROR,
                "unknown product " + req.getProductId())));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(ORDER_STATE_FAILED, null, null);
        }
        return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, ORDER_STATE_FAILED),
                data.getStringExtra(EXTRA_PURCHASE_DATA), data.getStringExtra(EXTRA_PURCHASE_SIGNATURE));
    }
}
