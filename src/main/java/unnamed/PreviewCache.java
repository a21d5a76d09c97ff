package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Preview widgets by key, kept while someone still holds the entry that put or get handed out.
 * Once no one does, the entry is dropped on a later get or put, and the listener is told the key
 * and value it held (unless its strongReference was cleared first, as for a preview that went on
 * to the desktop).
 */
public final class PreviewCache<K, V> {
    public final HashMap<K, Ref<K, V>> references = new HashMap<>();
    private final ReferenceQueue<KeyValue<K, V>> queue = new ReferenceQueue<>();
    private ReleaseListener<K, V> listener;

    public synchronized KeyValue<K, V> get(K key) {
        releaseUnused();
        Ref<K, V> ref = references.get(key);
        return ref == null ? null : ref.get();
    }

    @SuppressWarnings("unchecked")
    public synchronized void put(KeyValue<K, V> entry) {
        releaseUnused();
        K key = (K) entry.key;
        references.put(key, new Ref<>(key, entry, queue));
    }

    public synchronized void setListener(ReleaseListener<K, V> listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    private void releaseUnused() {
        Reference<? extends KeyValue<K, V>> polled;
        while ((polled = queue.poll()) != null) {
            Ref<K, V> ref = (Ref<K, V>) polled;
            if (references.get(ref.key) == ref) {
                references.remove(ref.key);
            }
            V value = ref.strongReference;
            ref.strongReference = null;
            if (value != null && listener != null) {
                listener.onRelease(ref.key, value);
            }
        }
    }

    public static final class Ref<K, V> extends WeakReference<KeyValue<K, V>> {
        public final K key;
        public V strongReference;

        public Ref(K key, KeyValue<K, V> entry, ReferenceQueue<KeyValue<K, V>> queue) {
            super(entry, queue);
            this.key = key;
            this.strongReference = entry.value;
        }
    }

    public interface ReleaseListener<K, V> {
        void onRelease(K key, V value);
    }
}
