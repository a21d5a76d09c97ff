package unnamed;

import java.util.TreeMap;

/**
 * lastUsed always starts at 0 whatever the timestamp is. The colors and indexMap objects are
 * stored as passed, not copied.
 */
public final class ResourceEntry {
    public int[] colors;
    public int count;
    public final int height;
    public final TreeMap<Integer, Integer> indexMap;
    public final String label;
    public long lastUsed;
    public final String name;
    public final long timestamp;
    public final int width;

    public ResourceEntry(String str, String str2, long j, int i, int i2, int i3, int[] iArr, TreeMap treeMap) {
        this.name = str;
        this.label = str2;
        this.timestamp = j;
        this.lastUsed = 0L;
        this.count = i;
        this.width = i2;
        this.height = i3;
        this.colors = iArr;
        this.indexMap = treeMap;
    }
}
