package unnamed;

/**
 * Observer that keeps a reference to a {@link StateValue}.
 */
public class StateHolder implements StateContainer.Observer {

    /**
     * This class only stores the value; it adds no methods of its own.
     */
    public final StateValue delegate;

    public StateHolder(StateValue delegate) {
        this.delegate = delegate;
    }
}
