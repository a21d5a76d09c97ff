/*
 * Size-bounded cache keyed by T. Entries live in an access-ordered LinkedHashMap, so get and put
 * move a key to the tail and trimToSize evicts from the head, the least recently used end. sizeOf
 * gives each value's weight, and entryRemoved is told about evictions, replacements and refused
 * puts. get, put and trimToSize are all synchronized on the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {

    public long size;

    public final LinkedHashMap map = new LinkedHashMap<>(100, 0.75F, true);

    public final long maxSize;

    public LruCache2(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized Y get(T key) {
        Entry entry = (Entry) map.get(key);
        return entry != null ? (Y) entry.value : null;
    }

    public int sizeOf(Y item) {
        return 1;
    }

    public void entryRemoved(T key, Y value) {

    }

    public final synchronized Y put(T key, Y value) {
        int itemSize = sizeOf(value);
        long itemSizeLong = itemSize;
        // A value whose weight is at least maxSize is refused and reported as removed. With the
        // default sizeOf of 1 and a maxSize of 1, every put is refused.
        if (itemSizeLong >= maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            size += itemSizeLong;
        }

        Entry previous = (Entry) map.put(key, value == null ? null : new Entry<>(value, itemSize));
        if (previous != null) {
            size -= (long) previous.size;
            // The removal callback fires only when the old value differs from the new one, so
            // re-putting an equal value stays silent.
            if (!previous.value.equals(value)) {
                entryRemoved(key, (Y) previous.value);
            }
        }

        trimToSize(maxSize);
        return previous != null ? (Y) previous.value : null;
    }

    public final synchronized void trimToSize(long limit) {
        // Example: with maxSize 3, store A, B and C, call get(A), then put D. The size becomes 4,
        // so B, now at the head, is evicted.
        while (size > limit) {
            Iterator iterator = map.entrySet().iterator();
            Map.Entry mapEntry = (Map.Entry) iterator.next();
            Entry entry = (Entry) mapEntry.getValue();
            size -= (long) entry.size;
            Object key = mapEntry.getKey();
            iterator.remove();
            entryRemoved((T) key, (Y) entry.value);
        }
    }

    public static final class Entry<Y> {
        public final Y value;

        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
