/*
 * Holds an inflated shortcut row for a RecyclerView adapter, with no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public ShortcutViewHolder(View view) {
        super(view);
    }
}
