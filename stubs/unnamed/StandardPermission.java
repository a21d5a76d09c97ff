// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: a runtime permission given by name,
// its group and the API level that brought it.
package unnamed;

public final class StandardPermission extends PermissionGroup {
    private final String permission;
    private final String group;
    private final int sdkVersion;

    public StandardPermission(String permission, String group, int sdkVersion) {
        super((byte) 0);
        this.permission = permission;
        this.group = group;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String getPermissionName() {
        return permission;
    }

    @Override
    public String getGroupName() {
        return group;
    }

    @Override
    public int getSdkVersion() {
        return sdkVersion;
    }
}
