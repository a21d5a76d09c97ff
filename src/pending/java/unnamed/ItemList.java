/*
 * JsonSerializable holding an ordered list of elements, iterable over them directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends JsonSerializable implements Iterable<JsonSerializable> {

    public final ArrayList<JsonSerializable> elements = new ArrayList<>();

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ItemList whose elements match in the same order; the hash follows
        // the same list.
        return obj == this || ((obj instanceof ItemList) && ((ItemList) obj).elements.equals(this.elements));
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator<JsonSerializable> iterator() {
        return this.elements.iterator();
    }
}
