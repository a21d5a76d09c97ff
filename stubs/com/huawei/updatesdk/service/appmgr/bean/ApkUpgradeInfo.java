// Stand-in for com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo of the AppGallery update
// SDK (HMS appservice), which no registry serves: the newer version the store offers.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String packageName;
    private final String versionName;

    public ApkUpgradeInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }
}
