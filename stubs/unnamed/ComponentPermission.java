// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: BindNotificationListenerServicePermission,
// access to notifications for one listener service of the app, which the user grants in settings.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class ComponentPermission implements PermissionEntry {
    private final String serviceClassName;

    public ComponentPermission(String serviceClassName) {
        this.serviceClassName = serviceClassName;
    }

    @Override
    public String getPermissionName() {
        return "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
    }

    /** Granted while the system lists the service among the enabled notification listeners. */
    @Override
    public boolean isGranted(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        ComponentName service = new ComponentName(context, serviceClassName);
        if (enabled != null) {
            for (String name : enabled.split(":")) {
                if (service.equals(ComponentName.unflattenFromString(name))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<Intent> getSettingIntents(Context context) {
        Intent settings = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent detail = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
                    .putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                            new ComponentName(context, serviceClassName).flattenToString());
            return ChooserUtils.withAppDetails(context, detail, settings);
        }
        return ChooserUtils.withAppDetails(context, settings);
    }
}
