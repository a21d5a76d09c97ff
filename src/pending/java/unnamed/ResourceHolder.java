package unnamed;

/**
 * Abstract holder for the ReadyCallback interface; it has no instance members.
 */
public abstract class ResourceHolder {
    // Reading the field makes StaticHolder initialize together with this class.
    static {
        Object value = StaticHolder.VALUE;
    }

    public interface ReadyCallback {
        void onReady();
    }
}
