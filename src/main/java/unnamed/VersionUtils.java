/*
 * Looks up an installed package's version name or version code through the shared application
 * context in DeviceUtils. Failures are logged instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class VersionUtils {

    /**
     * Returns an empty string when the context is unset or the lookup fails. A package whose
     * PackageInfo.versionName is null returns null instead.
     */
    public static String getVersionName(String packageName) {
        String appVersionName = "";
        Context context = DeviceUtils.appContext;
        if (context != null) {
            try {
                PackageInfo packageInfo =
                        context.getPackageManager().getPackageInfo(packageName, 0);
                appVersionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                DeviceUtils.logError("h", "getVersion NameNotFoundException : " + e.getMessage());
            } catch (Exception e) {
                DeviceUtils.logError("h", "getVersion: " + e.getMessage());
            } catch (Throwable e) {
                // Errors as well as exceptions end here, so the method returns the empty default
                // instead of propagating them.
                DeviceUtils.logError("h", "throwable");
            }
        }

        return appVersionName;
    }

    /**
     * The versionCode of the given package, or -1 when it cannot be read.
     */
    public static long getVersionCode(String packageName) {
        // Unlike getVersionName, only NameNotFoundException is caught here. An unset context also
        // gives -1.
        Context context = DeviceUtils.appContext;
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                DeviceUtils.logError("h", "getVersionCode NameNotFoundException : " + e.getMessage());
            }
        }
        return -1;
    }

}
