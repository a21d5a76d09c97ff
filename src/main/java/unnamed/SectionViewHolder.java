/*
 * Holds the view of one section header row and keeps no other state.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
  public SectionViewHolder(View itemView) {
    super(itemView);
  }
}
