// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: OnPermissionInterceptor. Set on a
// PermissionRequest, it is handed the request before anything is asked, e.g. to explain it first.
package unnamed;

import android.app.Activity;

import java.util.List;

public interface PermissionInterceptor {
    /** To go on, call fragmentFactory.request(activity, requestList, callback), or a new request. */
    void onRequestPermissionStart(Activity activity, List<PermissionEntry> requestList, FragmentFactory<?, ?> fragmentFactory,
                                  PermissionDescription permissionDescription, PermissionResultCallback callback);
}
