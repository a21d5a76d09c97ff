/*
 * Collapses a sticky header as soon as the list reports a scroll, whatever the direction or
 * distance, including the zero-distance callbacks RecyclerView sends after a layout pass. The
 * expanded check avoids calling setExpanded(false) again on a header that is already collapsed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

public final class ScrollHideListener extends RecyclerView.OnScrollListener {
    public final DiscoverStickyHeaderLayout layout;

    public ScrollHideListener(DiscoverStickyHeaderLayout discoverStickyHeaderLayout) {
        this.layout = discoverStickyHeaderLayout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DiscoverStickyHeaderLayout discoverStickyHeaderLayout = layout;
        if (discoverStickyHeaderLayout.expanded) {
            discoverStickyHeaderLayout.setExpanded(false);
        }
    }
}
