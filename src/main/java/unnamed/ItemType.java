/*
 * Small value type wrapping a byte code, with five shared constants for codes 0 through 4. Two
 * instances are equal when both are exactly ItemType and carry the same code, so new ItemType(2)
 * equals TYPE_2.
 */
package unnamed;

import java.util.Arrays;

public final class ItemType {
    public static final ItemType TYPE_0;
    public static final ItemType TYPE_1;
    public static final ItemType TYPE_2;
    public static final ItemType TYPE_3;
    public static final ItemType TYPE_4;
    public final byte type;

    static {
        TYPE_0 = new ItemType(0);
        TYPE_1 = new ItemType(1);
        TYPE_2 = new ItemType(2);
        TYPE_3 = new ItemType(3);
        TYPE_4 = new ItemType(4);
    }

    public ItemType(int type) {
        // The int is narrowed to a byte, keeping its low eight bits, e.g. 258 becomes 2.
        this.type = (byte) type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ItemType.class == obj.getClass() && this.type == ((ItemType) obj).type) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.type)});
    }
}
