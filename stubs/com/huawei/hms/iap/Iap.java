// Stand-in for com.huawei.hms.iap.Iap of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
