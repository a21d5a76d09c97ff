// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: IPermission, one permission the app can ask for.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface PermissionEntry {
    String getPermissionName();

    boolean isGranted(Context context);

    /** Settings pages where the user can grant it, best first. */
    List<Intent> getSettingIntents(Context context);
}
