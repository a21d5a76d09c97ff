/*
 * Holds the build manufacturer in lower case, read once when the class loads.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();
}
