/*
 * Builds a RemoteViews grid whose inflated layout is picked by column count, then fills it with
 * rowCount × columnCount cells made by a caller-supplied factory. The constructor hands the layout
 * id from layoutFor to the superclass, so the column layout is fixed at construction. fillItems
 * clears the grid container and walks the cells row by row, giving the factory each flat index and
 * its item, or null once the list is used up. A cell for which the factory returns null becomes an
 * empty placeholder layout, so the grid keeps its full shape.
 */
package com.jalnezo.comm.widget.global.remoteviews.widget;

import android.widget.RemoteViews;

import com.chenying.huawei.dialogwidget.R;
import unnamed.StyleRemoteViews;
import unnamed.WidgetRemoteViews;

import java.util.List;

import unnamed.WidgetRenderResource;

/**
 * 自适应网格视图
 */
public class AutoScalingGridLayout2<T> extends StyleRemoteViews {
    public final int columnCount;
    public final int rowCount;
    public final ItemViewFactory<T> itemFactory;

    public AutoScalingGridLayout2(WidgetRenderResource resource, ItemViewFactory<T> itemFactory, int columnCount, int rowCount) {
        super(resource, layoutFor(columnCount));
        this.itemFactory = itemFactory;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    /**
     * Maps 1 to 12 columns to the matching layout. Any other value, including 0 or a negative,
     * falls back to the one-column layout, while the columnCount field keeps the value as given
     * and still drives how many cells fillItems adds per row.
     */
    private static int layoutFor(int columnCount) {
        switch (columnCount) {
            case 1: return R.layout.comm_view_auto_scaling_grid_layout_01;
            case 2: return R.layout.comm_view_auto_scaling_grid_layout_02;
            case 3: return R.layout.comm_view_auto_scaling_grid_layout_03;
            case 4: return R.layout.comm_view_auto_scaling_grid_layout_04;
            case 5: return R.layout.comm_view_auto_scaling_grid_layout_05;
            case 6: return R.layout.comm_view_auto_scaling_grid_layout_06;
            case 7: return R.layout.comm_view_auto_scaling_grid_layout_07;
            case 8: return R.layout.comm_view_auto_scaling_grid_layout_08;
            case 9: return R.layout.comm_view_auto_scaling_grid_layout_09;
            case 10: return R.layout.comm_view_auto_scaling_grid_layout_10;
            case 11: return R.layout.comm_view_auto_scaling_grid_layout_11;
            case 12: return R.layout.comm_view_auto_scaling_grid_layout_12;
            default: return R.layout.comm_view_auto_scaling_grid_layout_01;
        }
    }

    public final void fillItems(List<T> items) {
        // Clearing first lets fillItems be called again to refresh the grid without stacking new
        // cells after the old ones.
        removeAllViews(R.id.grid_layout);
        int index = 0;
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {

                // The index is row-major: with 3 columns, row 1 column 2 gets index 5. Positions
                // past items.size() get a null item, so a 2×3 grid with 4 items asks the factory
                // for indices 4 and 5 with null.
                T item = null;
                if (index < items.size()) {
                    item = items.get(index);
                }

                RemoteViews view = itemFactory.createView(index, item);
                // Replacing a null result with a placeholder means every one of the rowCount ×
                // columnCount positions is always filled.
                if (view == null) {
                    view = new WidgetRemoteViews(resource, R.layout.comm_view_auto_scaling_grid_layout_empty);
                }
                addView(R.id.grid_layout, view);
                index++;
            }
        }
    }

    /**
     * index is the flat row-major position and item may be null; returning null yields the empty
     * placeholder cell.
     */
    public interface ItemViewFactory<T> {
        RemoteViews createView(int index, T item);
    }
}
