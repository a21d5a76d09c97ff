/*
 * Bundles a Glide LruCache sized 500 with a shared pool of reusable key wrappers. PooledKey takes
 * its equality and hash from the wrapped key, so any wrapper around an equal key matches the same
 * cache entries.
 */
package unnamed;

import java.util.ArrayDeque;
import com.bumptech.glide.util.LruCache;

/**
 * Holds a size-bounded cache and a pool of reusable keys.
 */
public final class KeyCache<A, B> {

    public final LruCache cache = new LruCache(500L);

    public static final class PooledKey<A> {

        public static final ArrayDeque POOL = new ArrayDeque(0);

        public A key;

        public static PooledKey obtain(Object key) {
            PooledKey cachedKey = null;

            synchronized (POOL) {
                // Poll while holding the deque's lock because ArrayDeque is not thread-safe. An
                // empty pool returns null, and a new wrapper is created instead.
                cachedKey = (PooledKey) POOL.poll();
            }
            if (cachedKey == null) {
                cachedKey = new PooledKey();
            }
            cachedKey.key = key;
            return cachedKey;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof PooledKey) {
                PooledKey otherKey = (PooledKey) other;
                if (key.equals(otherKey.key)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
