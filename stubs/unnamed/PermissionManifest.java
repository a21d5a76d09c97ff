// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: AndroidManifestInfo, the permissions
// the app's manifest declares.
package unnamed;

import java.util.ArrayList;

public final class PermissionManifest {
    public final ArrayList<DeclaredPermission> permissions;

    public PermissionManifest(ArrayList<DeclaredPermission> permissions) {
        this.permissions = permissions;
    }

    /** The manifest's entry for name, null when the manifest does not declare it. */
    public DeclaredPermission find(String name) {
        for (DeclaredPermission entry : permissions) {
            if (ActivityUtils.matchesPermission(entry.permission, name)) {
                return entry;
            }
        }
        return null;
    }
}
