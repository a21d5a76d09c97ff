/*
 * Holds converter lookup state: an LRU map from ConverterKey to TypeEntry, a reusable key
 * reference, and a shared static entry whose three types are all Object.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 转换器缓存
 */
public final class ConverterCache {

    public static final TypeEntry<?, ?, ?> EMPTY_ENTRY = new TypeEntry<>(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new ConverterBinding<>(
                    Object.class, Object.class, Object.class,
                    Collections.emptyList(), new ClickTracker((byte) 16), null)), null);

    // 类型条目缓存
    public final LruMap<ConverterKey, TypeEntry<?, ?, ?>> entries = new LruMap<>();
    // 查找缓存时使用的键引用
    public final AtomicReference<ConverterKey> lastKey = new AtomicReference<>();

}
