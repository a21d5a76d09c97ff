// Stand-in for a piece of XXPermissions (com.hjq.permissions, JitPack only; no registry here serves
// it) that the shrinker folded into package unnamed: OnPermissionDescription, the
// explanation shown while permissions are asked for. The app explains in its own interceptor
// dialog, so only the type is passed along.
package unnamed;

public interface PermissionDescription {
}
