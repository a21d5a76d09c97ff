/*
 * Holds an inflated group header row for a RecyclerView adapter, with no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
    public GroupHeaderViewHolder(View view) {
        super(view);
    }
}
