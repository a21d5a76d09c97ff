package unnamed;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

import java.io.Serializable;

/**
 * Asks the AppGallery update service whether a newer version of the app exists. updateManager
 * shows the update dialog for the ApkUpgradeInfo that a positive answer carries.
 */
public final class VersionChecker {
    public final AppUpdateClient updateManager = new AppUpdateClient();

    /**
     * With a newer version, obj is its ApkUpgradeInfo; otherwise it is the service's answer
     * intent, so obj is never null.
     */
    public void checkNewVersion(Context context, VersionCheckCallback callback) {
        updateManager.checkAppUpdate(context, (Intent intent) -> {
            Serializable info = intent.getSerializableExtra(UpdateKey.INFO);
            if (intent.getIntExtra(UpdateKey.STATUS, UpdateKey.NO_UPGRADE_INFO) == UpdateKey.HAS_UPGRADE_INFO
                    && info instanceof ApkUpgradeInfo) {
                callback.checkNewVersionResult(true, info);
            } else {
                callback.checkNewVersionResult(false, intent);
            }
        });
    }

    public interface VersionCheckCallback {
        void checkNewVersionError(Throwable e);

        void checkNewVersionResult(boolean hasNewVersion, Object obj);
    }
}
