package unnamed;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Single;

/**
 * Shares one running request per key: while the request under a key has not ended, later callers
 * get the same Single instead of starting another. Once it ends the key is free again, so the
 * callers' own caches decide when to ask again.
 */
public final class SingleCache {
    private static final HashMap<String, Single<?>> running = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Single<T> cache(String key, Single<T> source) {
        Single<T> shared = (Single<T>) running.get(key);
        if (shared == null) {
            shared = source.doFinally(() -> remove(key)).cache();
            running.put(key, shared);
        }
        return shared;
    }

    private static synchronized void remove(String key) {
        running.remove(key);
    }
}
