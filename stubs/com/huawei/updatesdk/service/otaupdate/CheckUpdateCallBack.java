// Stand-in for com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack of the AppGallery update
// SDK (HMS appservice), which no registry serves.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    /** The answer carries UpdateKey.STATUS and, when there is an update, UpdateKey.INFO. */
    void onUpdateInfo(Intent intent);
}
