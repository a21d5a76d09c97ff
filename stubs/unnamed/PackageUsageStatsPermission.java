// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: PackageUsageStatsPermission, usage
// access, which the user grants in settings.
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

public final class PackageUsageStatsPermission implements PermissionEntry {
    /** The marker the shrinker gave its merged classes; it means nothing here. */
    public PackageUsageStatsPermission(byte marker) {
    }

    @Override
    public String getPermissionName() {
        return "android.permission.PACKAGE_USAGE_STATS";
    }

    @Override
    public boolean isGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public List<Intent> getSettingIntents(Context context) {
        return ChooserUtils.withAppDetails(context,
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + context.getPackageName())),
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
