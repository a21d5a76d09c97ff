// Stand-in for com.huawei.updatesdk.service.otaupdate.UpdateKey of the AppGallery update SDK
// (HMS appservice), which no registry serves; the status values of its UpdateStatusCode are kept
// here too.
package com.huawei.updatesdk.service.otaupdate;

public final class UpdateKey {
    public static final String STATUS = "status";
    public static final String INFO = "updatesdk_update_info";

    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;

    private UpdateKey() {
    }
}
