/*
 * Walks a table of phone makers and starts the first known auto-start page whose activity exists
 * on this device. If no row matches, or none resolves, it opens this app's details page in system
 * settings.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the phone maker's auto-start (background run) settings; where the maker has none known,
 * this app's page in the system settings.
 */
public final class AutoStartSettings {

    /**
     * Each row holds a maker key matched against DeviceInfo.manufacturer, a package and an
     * activity class; rows are tried in order.
     */
    private static final String[][] PAGES = {
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
    };

    public static void openSettings(Activity activity) {
        for (String[] page : PAGES) {
            // A substring match, so any manufacturer string containing a row's key selects that
            // row.
            if (DeviceInfo.manufacturer.contains(page[0])) {
                Intent intent = new Intent().setComponent(new ComponentName(page[1], page[2]));
                // The activity is started only if it resolves, which avoids a failed start on
                // builds without that page; otherwise later rows and then the fallback are tried.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                }
            }
        }
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
