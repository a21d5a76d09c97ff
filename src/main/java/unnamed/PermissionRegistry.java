/*
 * Memoizes permission objects by manifest permission name in one process-wide LRU cache. Each
 * getter looks up its key first, and only on a miss builds its PermissionEntry subclass and stores
 * it under that key. An entry evicted from the cache is rebuilt by its getter on the next call.
 */
package unnamed;

import androidx.collection.LruCache;

/**
 * Caches permission entries keyed by their {@code android.permission.*} name,
 * creating each one on first access.
 */
public final class PermissionRegistry {

    /**
     * LruCache's default sizeOf counts each entry as 1, so this holds up to 151 entries before the
     * least recently used one is evicted.
     */
    public static final LruCache<String, PermissionEntry> cache = new LruCache<>(151);

    /** Registered or null when no entry has been cached for that name. */
    public static PermissionEntry lookup(String permissionName) {
        // LruCache.get returns null on a miss, marks a hit as recently used, and throws on a null
        // key.
        return cache.get(permissionName);
    }

    // ------------------------------------------------------------------
    // Named accessors: each property maps to its own cache slot.
    // ------------------------------------------------------------------

    public static PermissionEntry getSystemAlertWindowPermission() {
        String key = "android.permission.SYSTEM_ALERT_WINDOW";
        PermissionEntry existing = lookup(key);
        if (existing != null) return existing;
        // The constructor byte is 1 here and in the usage-stats getter, and 0 in the other four
        // getters.
        PermissionEntry entry = new SystemAlertWindowPermission((byte) 1);
        cache.put(key, entry);
        return entry;
    }

    public static PermissionEntry getPackageUsageStatsPermission() {
        String key = "android.permission.PACKAGE_USAGE_STATS";
        PermissionEntry existing = lookup(key);
        if (existing != null) return existing;
        PermissionEntry entry = new PackageUsageStatsPermission((byte) 1);
        cache.put(key, entry);
        return entry;
    }

    public static PermissionEntry getBluetoothConnectPermission() {
        String key = "android.permission.BLUETOOTH_CONNECT";
        PermissionEntry existing = lookup(key);
        if (existing != null) return existing;
        // BLUETOOTH_CONNECT is served by a group class rather than a single-permission class,
        // built with byte 0.
        PermissionEntry entry = new BluetoothPermissionGroup((byte) 0);
        cache.put(key, entry);
        return entry;
    }

    public static PermissionEntry getReadExternalStoragePermission() {
        String key = "android.permission.READ_EXTERNAL_STORAGE";
        PermissionEntry existing = lookup(key);
        if (existing != null) return existing;
        PermissionEntry entry = new ReadExternalStoragePermission((byte) 0);
        cache.put(key, entry);
        return entry;
    }

    public static PermissionEntry getReadMediaImagesPermission() {
        String key = "android.permission.READ_MEDIA_IMAGES";
        PermissionEntry existing = lookup(key);
        if (existing != null) return existing;
        PermissionEntry entry = new ReadMediaImagesPermission((byte) 0);
        cache.put(key, entry);
        return entry;
    }

    public static PermissionEntry getReadMediaVideoPermission() {
        String key = "android.permission.READ_MEDIA_VIDEO";
        PermissionEntry existing = lookup(key);
        if (existing != null) return existing;
        PermissionEntry entry = new ReadMediaVideoPermission((byte) 0);
        cache.put(key, entry);
        return entry;
    }
}
