/*
 * Checks whether the app has usage-stats access, and formats millisecond durations as Chinese
 * hours and minutes.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * 「使用情况访问权限」（PACKAGE_USAGE_STATS）的检查，以及使用时长的显示。
 */
public final class UsageAccessChecker {

    public static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Asks AppOps about this app's own uid and package; any mode other than MODE_DEFAULT and
        // MODE_ALLOWED, such as ignored or errored, means no access.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT 时由权限本身决定
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 毫秒时长显示为「1小时5分钟」「12分钟」，不足一分钟为「0分钟」。
     */
    public static String formatDuration(Context context, Long duration) {
        // Seconds are dropped by integer division: 3,959,000 ms gives 65 minutes, shown as 1 hour
        // and 5 minutes, and a null duration counts as 0.
        long minutes = duration == null ? 0 : duration / 60000L;
        long hours = minutes / 60;
        if (hours > 0) {
            return hours + "小时" + (minutes % 60) + "分钟";
        }
        return minutes + "分钟";
    }
}
