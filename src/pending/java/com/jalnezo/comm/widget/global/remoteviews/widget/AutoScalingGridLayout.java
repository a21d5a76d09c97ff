/*
 * Builds a grid of quick-start cells from nested RemoteViews. Each row is a horizontal container
 * added to the root, and each cell is a vertical container inside that row. Cell content comes
 * from GridQuickStartWidget.createItemView, using gridConfig's render resource, styles and item
 * size, with items taken in row-major order. Column count only sets how many containers are
 * nested, not which layout is inflated.
 */
package com.jalnezo.comm.widget.global.remoteviews.widget;

import android.widget.RemoteViews;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.config.QuickStartItem;
import unnamed.StyleRemoteViews;
import unnamed.WidgetRemoteViews;
import com.jalnezo.widget.quick.start.GridQuickStartWidget;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridConfig;
import unnamed.WidgetRenderResource;

/**
 * 自适应网格视图
 */
public class AutoScalingGridLayout<T> extends StyleRemoteViews {
    public final int columnCount;
    public final int rowCount;
    public final GridConfig gridConfig;

    public AutoScalingGridLayout(WidgetRenderResource resource, GridConfig gridConfig, int columnCount, int rowCount) {
        super(resource, R.layout.comm_view_auto_scaling_layout);
        this.gridConfig = gridConfig;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }


    /**
     * Nothing is removed first, so a second call appends another rowCount rows below the existing
     * ones.
     */
    public final void fillItems(List<T> items) {
        int index = 0;
        for (int r = 0; r < rowCount; r++) {

            WidgetRemoteViews horizontal = new WidgetRemoteViews(resource, R.layout.comm_view_auto_scaling_layout_container_h);
            addView(R.id.view_root, horizontal);

            for (int c = 0; c < columnCount; c++) {

                WidgetRemoteViews vertical = new WidgetRemoteViews(resource, R.layout.comm_view_auto_scaling_layout_container_v);
                horizontal.addView(R.id.view_root, vertical);

                // Precondition: items must be an ArrayList whose elements are QuickStartItem, or
                // these casts throw ClassCastException.
                ArrayList<T> itemList = (ArrayList<T>) items;
                QuickStartItem item = null;
                // Past the end of the list the item stays null. A 2×4 grid with 5 items passes
                // null for indices 5 to 7.
                if (index < itemList.size()) {
                    item = (QuickStartItem) itemList.get(index);
                }
                RemoteViews view = GridQuickStartWidget.createItemView(gridConfig.renderResource, gridConfig.style, gridConfig.iconStyle, gridConfig.labelStyle, gridConfig.itemSize, index, item);
                // A null view leaves its vertical container empty but in place, so later cells
                // keep their column positions.
                if (view != null) {
                    vertical.addView(R.id.view_root, view);
                }
                index++;
            }
        }
    }

}
