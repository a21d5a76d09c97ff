/*
 * Pairs a serializable key with a value that is cast unchecked to T when the pair is built.
 */
package unnamed;

import java.io.Serializable;

public final class KeyValue<K, T> {
    public final Serializable key;
    public final T value;

    public KeyValue(Serializable key, Object value) {
        this.key = key;
        this.value = (T) value;
    }
}
