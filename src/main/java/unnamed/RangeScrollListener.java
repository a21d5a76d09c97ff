package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the list's AsyncListUtil that the visible range moved, so the tiles of newly visible rows
 * get loaded.
 */
public final class RangeScrollListener extends RecyclerView.OnScrollListener {
    private final AsyncListUtil listUtil;

    public RangeScrollListener(AsyncListUtil listUtil) {
        this.listUtil = listUtil;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        listUtil.onRangeChanged();
    }
}
