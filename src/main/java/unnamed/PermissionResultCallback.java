package unnamed;

import java.util.List;

public interface PermissionResultCallback {
    /**
     * Argument order matters: the granted list comes first, the denied list second.
     */
    void onResult(List<PermissionEntry> granted, List<PermissionEntry> denied);
}
