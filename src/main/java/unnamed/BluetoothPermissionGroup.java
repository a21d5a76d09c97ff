/*
 * Permission group whose requested permission is BLUETOOTH_CONNECT, reporting SDK 31 and legacy
 * SDK 23, with a group name that depends on the running OS level. addPermissions first lets the
 * superclass fill the request list. Then, for apps whose minSdkVersion is below 31, it looks up
 * the manifest's legacy BLUETOOTH entry and passes it to PermissionUtils.setPermissionSdk with API
 * 30. The Parcelable CREATOR rebuilds an instance with marker 0 and reads nothing from the parcel.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BluetoothPermissionGroup extends PermissionGroup {
    public static final Parcelable.Creator<BluetoothPermissionGroup> CREATOR;

    @Override
    public final void addPermissions(final Activity activity, final ArrayList requestList, final PermissionManifest manifest, final ArrayList manifestPermissions, final DeclaredPermission declared) {
        super.addPermissions(activity, requestList, manifest, manifestPermissions, declared);
        // The check uses the app's declared minimum, not the device level. For example, a
        // minSdkVersion of 28 enters this branch, while 31 or higher leaves only the superclass's
        // work.
        if (Build.VERSION_CODES.S > activity.getApplicationInfo().minSdkVersion) {
            // find the first legacy BLUETOOTH entry (null when absent)
            final int size = manifestPermissions.size();
            int i = 0;
            DeclaredPermission bluetoothEntry;
            // i advances before the match test, so each entry is checked once. The loop stops at
            // the first match, so later duplicates are skipped, and an empty list gives null at
            // once.
            do {
                if (i >= size) {
                    bluetoothEntry = null;
                    break;
                }
                final Object o = manifestPermissions.get(i);
                i++;
                bluetoothEntry = (DeclaredPermission) o;
            } while (!ActivityUtils.matchesPermission(bluetoothEntry.permission, "android.permission.BLUETOOTH"));
            // bluetoothEntry is null here when no BLUETOOTH entry was found, and it is passed on
            // as is.
            PermissionUtils.setPermissionSdk(bluetoothEntry, "android.permission.BLUETOOTH", Build.VERSION_CODES.R);
            return;
        }
    }

    @Override
    public final int getSdkVersion() {
        return 31;
    }

    @Override
    public final int getLegacySdk(final Activity activity) {
        return 23;
    }

    @Override
    public final String getGroupName() {
        // On API 31 and above Bluetooth falls under the nearby-devices group. Below that the
        // location group is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return "nearby_devices_group";
        }
        return "location_group";
    }

    @Override
    public final String getPermissionName() {
        return "android.permission.BLUETOOTH_CONNECT";
    }

    public BluetoothPermissionGroup(final byte marker) {
        super(marker);
    }

    static {
        // Every parcel yields a fresh instance with marker 0, because no fields are read back.
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(final Parcel parcel) {
                return new BluetoothPermissionGroup((byte) 0);
            }

            @Override
            public final Object[] newArray(final int size) {
                return new BluetoothPermissionGroup[size];
            }
        };
    }
}
