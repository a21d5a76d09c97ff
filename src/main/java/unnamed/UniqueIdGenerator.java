/*
 * Hands out random ids from a band below maxRange, never repeating one, and records each id in a
 * shared static list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public final class UniqueIdGenerator {
    public static final ArrayList<Object> usedIds = new ArrayList<>();

    public static final Random random = new Random();

    public static synchronized int nextUniqueId(int maxRange) {
        while (true) {
            int minRange;
            if (maxRange > 20000) {
                minRange = maxRange - 10000;
            } else {
                minRange = maxRange / 2;
            }
            // Above 20000 the band is [maxRange-10000, maxRange); otherwise maxRange 1000 gives
            // 500..999. 1025 is never returned.
            int newId = minRange + random.nextInt(maxRange - minRange);
            if (newId != 1025 && !usedIds.contains(newId)) {
                usedIds.add(newId);
                return newId;
            }
        }
    }
}
