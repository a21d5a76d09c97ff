// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: RequestIgnoreBatteryOptimizationsPermission,
// leaving the app out of battery optimization, which the user grants in settings.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.List;

public final class DefaultPermissionChecker implements PermissionEntry {
    /** The marker the shrinker gave its merged classes; it means nothing here. */
    public DefaultPermissionChecker(byte marker) {
    }

    @Override
    public String getPermissionName() {
        return "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";
    }

    @Override
    public boolean isGranted(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    @Override
    public List<Intent> getSettingIntents(Context context) {
        return ChooserUtils.withAppDetails(context,
                new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName())),
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
