// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: SystemAlertWindowPermission, drawing
// over other apps, which the user grants in settings.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class SystemAlertWindowPermission implements PermissionEntry {
    /** The marker the shrinker gave its merged classes; it means nothing here. */
    public SystemAlertWindowPermission(byte marker) {
    }

    @Override
    public String getPermissionName() {
        return "android.permission.SYSTEM_ALERT_WINDOW";
    }

    @Override
    public boolean isGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    @Override
    public List<Intent> getSettingIntents(Context context) {
        return ChooserUtils.withAppDetails(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }
}
