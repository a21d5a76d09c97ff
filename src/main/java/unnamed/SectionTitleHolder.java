/*
 * Wraps an inflated section title row view for the grouped list adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionTitleHolder extends RecyclerView.ViewHolder {

    public SectionTitleHolder(View itemView) {
        super(itemView);
    }
}
