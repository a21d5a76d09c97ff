/*
 * Bases equality, hashing and printing on key() alone, so two subclass instances with the same key
 * string are interchangeable as map keys.
 */
package unnamed;

abstract public class ValueKey {
    public abstract String key();

    @Override
    public final boolean equals(Object another) {
        return another instanceof ValueKey && ((ValueKey)another).key().equals(key());
    }

    @Override
    public final int hashCode() {
        return key().hashCode();
    }

    @Override
    public final String toString() {
        return key();
    }
}
