package unnamed;

import java.util.List;

/**
 * One day's traffic in the heat-map calendar; colorIndex picks its colour from the palette
 * (six colours, lightest first).
 */
public final class HeatItem {

    private static final int LEVELS = 6;

    public long bytes;

    public int colorIndex;

    /**
     * 0 for a day without traffic, else 1..5 by the day's share of the busiest day, e.g. a day at
     * half the maximum gets 3.
     */
    public static void assignColorIndices(List<HeatItem> items) {
        long max = 0;
        for (HeatItem item : items) {
            max = Math.max(max, item.bytes);
        }
        for (HeatItem item : items) {
            item.colorIndex = item.bytes <= 0 ? 0 : (int) Math.ceil(item.bytes * (LEVELS - 1.0) / max);
        }
    }
}
