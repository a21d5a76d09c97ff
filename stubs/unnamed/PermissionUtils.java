// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: a piece of its PermissionUtils.
package unnamed;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Fails when the manifest does not declare permission (declared is null); maxSdk is the
     * highest API level the app needs it on, which the package manager cannot report back.
     */
    public static void setPermissionSdk(DeclaredPermission declared, String permission, int maxSdk) {
        if (declared == null) {
            throw new IllegalStateException("Please declare " + permission + " in AndroidManifest.xml"
                    + (maxSdk == Integer.MAX_VALUE ? "" : " for API " + maxSdk + " and below"));
        }
    }
}
