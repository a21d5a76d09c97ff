/*
 * Feeds discover widgets to PreviewShelfPacker, sizing each one by the preview width and height
 * registered for its widget class. Each widget is labelled by its class's simple name for the size
 * error, and each placement is wrapped as a DiscoverPreviewItem.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.DiscoverItem

internal object DiscoverPreviewPacker {

    private fun sizeOf(c: DiscoverItem): Pair<Int, Int> {
        val d = AppWidgetCenter.get().getWidgetInfo(c.widgetClass)
        return d.previewWidth to d.previewHeight
    }

    private fun label(c: DiscoverItem): String = c.widgetClass.simpleName

    fun arrange(widgets: List<DiscoverItem>): List<DiscoverPreviewItem> =
        PreviewShelfPacker.arrange(widgets, ::sizeOf, ::label)
            .map { DiscoverPreviewItem(it.item, it.span, it.band) }
}
