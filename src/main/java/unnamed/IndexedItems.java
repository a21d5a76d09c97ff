/*
 * Holds a raw list plus the color of its middle ListItem, read once at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedItems {

    public IndexedItems(ArrayList list) {
        this.items = list;
        String topLabel = list.size() > 3 ? ((ListItem) list.get(3)).color : null;
        // size >> 1 picks the middle index, e.g. 5 items give index 2; an empty list throws.
        this.middleLabel = ((ListItem) list.get(list.size() >> 1)).color;
    }

    public final ArrayList items;
    public final String middleLabel;

}
