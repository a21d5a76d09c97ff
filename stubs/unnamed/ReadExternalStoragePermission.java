// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: ReadExternalStoragePermission.
package unnamed;

public final class ReadExternalStoragePermission extends PermissionGroup {
    /** The marker the shrinker gave its merged classes; it means nothing here. */
    public ReadExternalStoragePermission(byte marker) {
        super(marker);
    }

    @Override
    public String getPermissionName() {
        return "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public String getGroupName() {
        return "storage_group";
    }

    @Override
    public int getSdkVersion() {
        return 23;
    }
}
