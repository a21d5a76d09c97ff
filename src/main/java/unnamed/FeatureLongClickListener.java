package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Long press on a permission entry of a design page opens the system page for that permission
 * directly: 1 usage access, 2 and 5 notification access, 3 Bluetooth, 4 drawing over other apps.
 * When no such page opens, the app's own settings page is shown.
 */
public final class FeatureLongClickListener implements View.OnLongClickListener {
    public final byte kind;
    public final BaseFragmentHelper feature;

    public FeatureLongClickListener(BaseFragmentHelper feature, byte kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public boolean onLongClick(View v) {
        Context context = feature.getContext();
        List<Intent> intents;
        switch (kind) {
            case 1:
                intents = PermissionRegistry.getPackageUsageStatsPermission().getSettingIntents(context);
                break;
            case 3:
                intents = PermissionRegistry.getBluetoothConnectPermission().getSettingIntents(context);
                break;
            case 4:
                intents = PermissionRegistry.getSystemAlertWindowPermission().getSettingIntents(context);
                break;
            default:
                intents = Collections.singletonList(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                break;
        }
        for (Intent intent : intents) {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }
        }
        SettingsOpener.open(context);
        return true;
    }
}
