/*
 * Lists launcher entries by asking the package manager for activities that match a MAIN intent
 * with the LAUNCHER category. An app with several launcher activities shows up once per activity.
 * The user and system lists run that query again on each call and keep entries by the FLAG_SYSTEM
 * bit of the owning app. getAppLabel is separate and never throws for an unknown package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询桌面上能启动的应用（每个启动入口一条 ResolveInfo），可按用户应用、系统应用筛选，以及取应用名。
 */
public final class InstalledAppQuery {

    public static ArrayList<ResolveInfo> getAllApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0 applies no extra match filters; the result is copied into a new ArrayList that
        // the caller may change.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return new ArrayList<>(list);
    }

    /**
     * Apps that are not part of the system image; an updated system app still counts as system.
     */
    public static ArrayList<ResolveInfo> getUserApps(Context context) {
        return filter(context, false);
    }

    public static ArrayList<ResolveInfo> getSystemApps(Context context) {
        return filter(context, true);
    }

    private static ArrayList<ResolveInfo> filter(Context context, boolean system) {
        ArrayList<ResolveInfo> result = new ArrayList<>();
        for (ResolveInfo info : getAllApps(context)) {
            // FLAG_SYSTEM is one bit of flags: an app with that bit set gives isSystem true and
            // lands only in getSystemApps; an app without it lands only in getUserApps.
            boolean isSystem = (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem == system) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * The app's label, or the package name itself when the package is not installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the only case caught, so the caller gets a usable string
            // instead of an error.
            return packageName;
        }
    }
}
