/*
 * Orders CyclePoint objects by ascending position; build sorts with it before filling its arrays.
 */
package unnamed;

import java.util.Comparator;

public final class PositionComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((CycleCurve.CyclePoint) first).position, ((CycleCurve.CyclePoint) second).position);
    }
}
