/*
 * Abstract class whose only content is ReadyCallback, a no-argument readiness notification.
 */
package unnamed;

public abstract class ResourceHolder {
    public interface ReadyCallback {
        void onReady();
    }
}
