/*
 * Hooks ItemTouchHelper into the sort screen. The movement flags keep drags vertical, and onMove
 * keeps the adapter's backing list in step with the rows on screen.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.ListSortActivity;

import java.util.Collections;

/**
 * Drag to reorder in ListSortActivity: rows move up and down, the adapter's list follows each
 * step, and nothing can be swiped away.
 */
public final class SortTouchCallback extends ItemTouchHelper.Callback {
    public final ListSortActivity activity;
    public final SortListAdapter adapter;

    public SortTouchCallback(ListSortActivity activity, SortListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With zero swipe flags, no gesture ever reaches onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // The list is changed before notifyItemMoved so that rows rebound afterwards read the new
        // order. Returning true tells ItemTouchHelper that the move was applied.
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Left empty, since swiping is turned off in getMovementFlags.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
