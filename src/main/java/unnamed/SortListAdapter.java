package unnamed;

import java.util.List;

/**
 * The rows of ListSortActivity: one title per item, in the order the list holds them.
 */
public final class SortListAdapter extends ItemListAdapter<ItemListAdapter.ItemData> {
    public SortListAdapter(List<ItemListAdapter.ItemData> items) {
        super(items);
    }
}
