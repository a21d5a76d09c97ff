package unnamed;

/**
 * A state that owns its observers, handed on by ForwardingHandler.
 */
public interface StateOwner extends StateValue {
}
