/*
 * Adds no behavior of its own; it only passes the owner up to StateHolder.
 */
package unnamed;

public final class ForwardingHandler extends StateHolder {
    public ForwardingHandler(StateOwner owner) {
        super(owner);
    }
}
