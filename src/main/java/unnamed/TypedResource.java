/*
 * Contract for a held value of type Z that reports its class and size and can be cleared.
 */
package unnamed;

public interface TypedResource<Z> {
    Class<Z> getValueType();

    Z get();

    void clear();

    int size();
}
