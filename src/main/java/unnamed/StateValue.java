package unnamed;

/**
 * An observed state, as StateHolder keeps it.
 */
public interface StateValue {
}
