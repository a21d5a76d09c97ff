// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: parts of its PermissionApi.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ChooserUtils {
    private ChooserUtils() {
    }

    /**
     * After a request: whether one of the runtime permissions is still refused and the system will
     * no longer show its dialog ("don't ask again"), so only settings can grant it.
     */
    public static boolean isPermanentlyDenied(Activity activity, List<PermissionEntry> permissions) {
        for (PermissionEntry permission : permissions) {
            if (permission instanceof PermissionGroup && !permission.isGranted(activity)
                    && !activity.shouldShowRequestPermissionRationale(((PermissionGroup) permission).getRequestName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The settings pages of the permissions, each permission's best first; with onlyNotGranted,
     * of those not granted yet.
     */
    public static List<Intent> buildSettingsIntents(Activity activity, List<PermissionEntry> permissions, boolean onlyNotGranted) {
        List<Intent> intents = new ArrayList<>();
        for (PermissionEntry permission : permissions) {
            if (!onlyNotGranted || !permission.isGranted(activity)) {
                intents.addAll(permission.getSettingIntents(activity));
            }
        }
        return intents;
    }

    static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    /** The given pages, then the app's details page. */
    static List<Intent> withAppDetails(Context context, Intent... pages) {
        List<Intent> intents = new ArrayList<>(Arrays.asList(pages));
        intents.add(appDetails(context));
        return intents;
    }
}
