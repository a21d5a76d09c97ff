// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: ReadMediaImagesPermission. Before
// Android 13 it is asked for as READ_EXTERNAL_STORAGE, which it replaced.
package unnamed;

import android.os.Build;

public final class ReadMediaImagesPermission extends PermissionGroup {
    /** The marker the shrinker gave its merged classes; it means nothing here. */
    public ReadMediaImagesPermission(byte marker) {
        super(marker);
    }

    @Override
    public String getPermissionName() {
        return "android.permission.READ_MEDIA_IMAGES";
    }

    @Override
    public String getRequestName() {
        return Build.VERSION.SDK_INT >= getSdkVersion() ? getPermissionName() : "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public String getGroupName() {
        return "images_and_videos_group";
    }

    @Override
    public int getSdkVersion() {
        return 33;
    }
}
