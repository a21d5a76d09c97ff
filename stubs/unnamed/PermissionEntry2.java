// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: PermissionManifestInfo, one
// <uses-permission> of the app's manifest.
package unnamed;

public final class PermissionEntry2 {
    public final String permission;

    public PermissionEntry2(String permission) {
        this.permission = permission;
    }
}
