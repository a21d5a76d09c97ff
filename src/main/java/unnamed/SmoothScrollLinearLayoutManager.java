/*
 * Lays out a RecyclerView linearly and replaces smooth scrolling with a scroller whose speed
 * depends only on screen density, so every scroll moves at a fixed physical pace.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

//平滑滚动到指定位置

/**
 * 匀速滑动到指定位置
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, i.e. 100 ms per inch; at 420 dpi that is about 0.238
                // ms/px, so a 1000 px scroll takes about 238 ms.
                return 100f / displayMetrics.densityDpi;
            }

        };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

}
