package unnamed;

/**
 * Holder of observed states; StateHolder is one of its observers.
 */
public final class StateContainer {
    public interface Observer {
    }
}
