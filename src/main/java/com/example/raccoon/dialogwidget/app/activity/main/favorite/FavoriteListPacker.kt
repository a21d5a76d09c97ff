/*
 * Turns running widgets into adapter rows. PreviewShelfPacker.arrange gets each widget's
 * normalized preview size and its name, and each placed result becomes a WidgetViewBean carrying
 * its span and band. An AddMoreBean is always appended last, so the list is never empty.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import com.example.raccoon.dialogwidget.app.activity.main.discover.PreviewShelfPacker
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter.AddMoreBean
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter.ItemBean
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter.WidgetViewBean
import com.jalnezo.comm.widget.sdk.RunningWidgetData

/** 收藏列表的装配逻辑，复用 [PreviewShelfPacker]。 */
object FavoriteListPacker {

    fun pack(widgets: List<RunningWidgetData>): List<ItemBean> {
        return PreviewShelfPacker.arrange(
            widgets,
            { previewSize(it) },
            { it.widgetInfo.widgetName },
        ).map { placed ->
            WidgetViewBean(placed.item, placed.span, placed.band)
        } + AddMoreBean()
    }

    /** 只保留 2x1、2x2、4x1、4x2、4x4，其余尺寸归为 2x2 或 4x2。 */
    fun previewSize(widget: RunningWidgetData): Pair<Int, Int> {
        val info = widget.widgetInfo
        val columns = info.previewWidth
        val rows = info.previewHeight
        if (columns == 2 && (rows == 1 || rows == 2)) {
            return columns to rows
        }
        if (columns == 4 && (rows == 1 || rows == 2 || rows == 4)) {
            return columns to rows
        }
        // Fallback examples: 1x1 or 2x3 becomes 2x2 because columns are at most 2, and 3x3, 4x3 or
        // 5x1 becomes 4x2.
        if (columns <= 2) {
            return 2 to 2
        }
        return 4 to 2
    }
}
