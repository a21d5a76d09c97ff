/*
 * Immutable record of an app's label, package name and icon bitmap; its toString shows the label
 * and package but leaves out the icon.
 */
package unnamed;

import android.graphics.Bitmap;

public final class AppBoxItem {
    public final String appName;
    public final Bitmap icon;
    public final String pkg;

    public AppBoxItem(String appName, String pkg, Bitmap icon) {
        this.appName = appName;
        this.pkg = pkg;
        this.icon = icon;
    }

    @Override
    public final String toString() {
        return DebugLog.closeField(new StringBuilder("AppBoxItem{appName='").append(this.appName).append("', pkg='"), this.pkg, "'}");
    }
}
