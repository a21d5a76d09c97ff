/*
 * Holds one named entry with a fixed label, timestamp, width and height, plus a mutable count,
 * color array and lastUsed. The constructor keeps the given array and map references as they are,
 * and always starts lastUsed at 0.
 */
package unnamed;

import java.util.TreeMap;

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

    public ResourceEntry(String name, String label, long timestamp, int count, int width, int height, int[] colors, TreeMap indexMap) {
        this.name = name;
        this.label = label;
        this.timestamp = timestamp;
        this.lastUsed = 0L;
        this.count = count;
        this.width = width;
        this.height = height;
        this.colors = colors;
        this.indexMap = indexMap;
    }
}
