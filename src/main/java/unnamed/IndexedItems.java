package unnamed;

import java.util.ArrayList;

public final class IndexedItems {

    public IndexedItems(ArrayList list) {
        this.items = list;
        String topLabel = ((LabeledItem) list.get(3)).label;
        // The middle item is at size>>1. For example, size 7 gives index 3.
        this.middleLabel = ((LabeledItem) list.get(list.size() >> 1)).label;
    }

    public final ArrayList items;
    public final String middleLabel;

}
