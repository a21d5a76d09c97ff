/*
 * Sets the same offset on all four sides of every item. Two neighbouring items therefore end up 2
 * × space apart, and items at the edge keep space from the list's border.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表每一项四周留出相同的间距（像素）。
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
