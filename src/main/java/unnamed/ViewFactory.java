package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view side of the city list's AsyncListUtil: the visible range comes from the layout
 * manager, and loaded tiles are passed on to the list's adapter.
 */
public final class ViewFactory extends AsyncListUtil.ViewCallback {
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public ViewFactory(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemRangeInto(int[] outRange) {
        outRange[0] = layoutManager.findFirstVisibleItemPosition();
        outRange[1] = layoutManager.findLastVisibleItemPosition();
    }

    /**
     * The adapter is set right after the AsyncListUtil is made, so it can still be missing here.
     */
    @Override
    public void onDataRefresh() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLoaded(int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
