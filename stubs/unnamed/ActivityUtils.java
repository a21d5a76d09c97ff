// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: a piece of its PermissionUtils.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean matchesPermission(String permission, String other) {
        return permission != null && permission.equalsIgnoreCase(other);
    }

    /** Whether some activity on the device answers the intent. */
    public static boolean isResolvable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
