// Stand-in for com.huawei.hms.jos.AppUpdateClient of the AppGallery update SDK (HMS appservice),
// which no registry serves. No AppGallery store can be asked here, so every check answers that
// no update is available.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

public final class AppUpdateClient {
    /** Answers on the main thread, as the SDK does. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent answer = new Intent().putExtra(UpdateKey.STATUS, UpdateKey.NO_UPGRADE_INFO);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(answer));
    }

    /** Offers the update; confirming opens the app's page in the store. */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.getVersionName())
                .setCancelable(!forceUpdate)
                .setPositiveButton("更新", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + info.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .show();
    }
}
