package unnamed;

import java.util.List;

public interface PermissionResultCallback {
    /**
     * Argument order matters: the negative list comes first, the positive list second.
     */
    void onResult(List<PermissionEntry> negative, List<PermissionEntry> positive);
}
