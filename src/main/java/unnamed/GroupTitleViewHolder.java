/*
 * Plain holder for a letter title row; binding finds its text by id.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupTitleViewHolder extends RecyclerView.ViewHolder {
    public GroupTitleViewHolder(View itemView) {
        super(itemView);
    }

}
