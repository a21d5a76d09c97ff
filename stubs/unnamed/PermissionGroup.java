// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: DangerousPermission, the base of the
// permissions asked for through the system's permission dialog.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionGroup implements PermissionEntry {
    /** The marker the shrinker gave its merged classes; it means nothing here. */
    public PermissionGroup(byte marker) {
    }

    /** First API level that has this permission. */
    public abstract int getSdkVersion();

    /** First API level on which the permission is asked for at run time. */
    public int getLegacySdk(Activity activity) {
        return Build.VERSION_CODES.M;
    }

    public abstract String getGroupName();

    /** The name the system is asked for on this device: this one, or the older one it replaced. */
    public String getRequestName() {
        return getPermissionName();
    }

    /** Before getSdkVersion a permission with no older stand-in does not exist, so nothing blocks. */
    @Override
    public boolean isGranted(Context context) {
        String name = getRequestName();
        if (Build.VERSION.SDK_INT < getSdkVersion() && name.equals(getPermissionName())) {
            return true;
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public List<Intent> getSettingIntents(Context context) {
        List<Intent> intents = new ArrayList<>();
        intents.add(ChooserUtils.appDetails(context));
        return intents;
    }

    /**
     * Checks, in debuggable builds, that the app's manifest declares the permission: declared is
     * the manifest's entry for it, null when it has none.
     */
    public void addPermissions(Activity activity, ArrayList requestList, PermissionManifest manifest,
                               ArrayList manifestPermissions, DeclaredPermission declared) {
        PermissionUtils.setPermissionSdk(declared, getPermissionName(), Integer.MAX_VALUE);
    }
}
