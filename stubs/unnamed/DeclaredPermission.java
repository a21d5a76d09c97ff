// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: PermissionManifestInfo, one
// <uses-permission> of the app's manifest.
package unnamed;

public final class DeclaredPermission {
    public final String permission;

    public DeclaredPermission(String permission) {
        this.permission = permission;
    }
}
