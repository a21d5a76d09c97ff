/*
 * Holds an app's name, label and usage duration, ordered so that longer durations sort first.
 */
package unnamed;

public final class SortableUsage implements Comparable<SortableUsage> {
    public final long duration;
    public final String label;
    public final String name;

    public SortableUsage(String name, String label, long duration) {
        this.name = name;
        this.label = label;
        this.duration = duration;
    }

    @Override
    public final int compareTo(SortableUsage sortableUsage) {
        // Subtracting this duration from the other's gives a negative result when this one is
        // longer, which places it earlier.
        return (int) (sortableUsage.duration - this.duration);
    }
}
