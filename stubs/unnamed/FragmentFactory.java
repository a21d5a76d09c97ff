// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: PermissionFragmentFactory, which adds
// the hidden fragment that asks for the permissions and reports to the callback.
package unnamed;

import java.util.List;

public interface FragmentFactory<A, F> {
    F request(A activity, List<PermissionEntry> permissions, PermissionResultCallback callback);
}
