/*
 * Opens the system app-details settings screen for this app's own package, named by a package: URI
 * built from the context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的系统设置页（应用详情），用户在那里授予添加桌面快捷方式/小部件等权限。
 */
public final class SettingsOpener {

    public static void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity requires a new task, so this
        // flag is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("SettingsOpener", "open app settings error", e);
        }
    }
}
