/*
 * Sizes and spaces the discover grid of widget previews. The span count comes from the list width:
 * two spans for each whole 300dp of width left after both gutters, and never fewer than two.
 * spanSize walks the items from the start so that each band's last item fills its row, and apply
 * turns those spans into item offsets. The content-width helpers compute card widths from the same
 * span count. The layout manager built here reads its live span count on every lookup, and
 * syncSpanCount must run after a width change to update that count and refresh every item.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DimensionUtils

internal object DiscoverPreviewOffsets {
    const val CARD_MARGIN_DP = 4f
    const val CARD_ELEVATION_DP = 4f
    const val HALF_SPAN = 1
    const val FOUR_WIDE_SPAN = 2

    private const val OUTER_GUTTER_DP = 20f
    private const val MIN_FOUR_BY_TWO_DP = 300f

    /**
     * closestPadding is always 0 here. recyclerPadding is the 20dp gutter minus the 4dp card
     * margin, in pixels, truncated and never negative.
     */
    data class Metrics(val closestPadding: Int, val recyclerPadding: Int)

    @JvmStatic
    fun listWidthPx(parent: RecyclerView): Int {
        /**
         * Falls back from measured width to laid-out width, then to the display width, so callers
         * get a positive number even before the first measure pass.
         */
        val width = parent.measuredWidth.takeIf { it > 0 } ?: parent.width
        return width.takeIf { it > 0 } ?: parent.context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun metrics(widthPx: Int, context: Context): Metrics {
        val gutter = DimensionUtils.dpToPx(context, OUTER_GUTTER_DP)
        val margin = DimensionUtils.dpToPx(context, CARD_MARGIN_DP)
        return Metrics(0, (gutter - margin).toInt().coerceAtLeast(0))
    }

    @JvmStatic
    fun spanCountFor(widthPx: Int, context: Context): Int {
        val metrics = metrics(widthPx, context)
        // Example at 2 px per dp: recyclerPadding is 32. A width of 1080 leaves 1016, which holds
        // one 600px step and gives 2 spans. A width of 1400 leaves 1336, which holds two steps and
        // gives 4 spans.
        val available = (widthPx - metrics.recyclerPadding * 2).coerceAtLeast(0)
        val minimal = DimensionUtils.dpToPx(context, MIN_FOUR_BY_TWO_DP).toInt().coerceAtLeast(1)
        // The result is always even and at least 2, so a four-wide card (2 spans) always fits in
        // one row.
        return (available / minimal).coerceAtLeast(1) * 2
    }

    /**
     * Non-preview items ask for the full span count. An item is last in its band when it or the
     * item after it is not a preview item, or when their bands differ.
     */
    fun spanSize(
        position: Int,
        spanCount: Int,
        itemAt: (Int) -> DiscoverListItem?
    ): Int = spanSize(
        position = position,
        spanCount = spanCount,
        ownSpanAt = {
            itemAt(it).let { item ->
                if (item is DiscoverPreviewItem) item.span else spanCount
            }
        },
        lastInBandAt = { isBandBoundary(itemAt, it) }
    )

    // Walks the rows from the start; the last item of a band is stretched to fill the rest of its row.
    fun spanSize(
        position: Int,
        spanCount: Int,
        ownSpanAt: (Int) -> Int,
        lastInBandAt: (Int) -> Boolean
    ): Int {
        // Negative positions are treated as full-width.
        if (position < 0) return spanCount
        // cursor holds the spans already used in the current row.
        var cursor = 0
        for (index in 0..position) {
            val own = ownSpanAt(index)
            val span = if (lastInBandAt(index)) {
                // A band's last item takes all remaining spans if its own span fits there;
                // otherwise it wraps and takes a whole row.
                if (spanCount - cursor >= own) spanCount - cursor else spanCount
            } else {
                own
            }
            if (index == position) return span
            cursor += span
            // Overflow means the item wrapped to a new row, so the cursor restarts at that item's
            // span, or at 0 if it filled the row. With 4 spans, cursor 3 plus a 2-span item gives
            // 5, so the cursor becomes 2. With 2 spans and one band of spans 1,1,2,1, the cursor
            // goes 1, 0, 0, and the last item gets 2.
            cursor = if (cursor == spanCount) 0 else if (cursor > spanCount) {
                if (span == spanCount) 0 else span
            } else cursor
        }
        return 1
    }

    private fun isBandBoundary(
        itemAt: (Int) -> DiscoverListItem?,
        index: Int
    ): Boolean {
        val current = itemAt(index) as? DiscoverPreviewItem
        val next = itemAt(index + 1) as? DiscoverPreviewItem
        // A null or non-preview result on either side counts as a boundary, so the final item of
        // the list always ends its band.
        return current == null || next == null || current.band != next.band
    }

    @JvmStatic
    fun syncSpanCount(parent: RecyclerView) {
        val lm = parent.layoutManager as? GridLayoutManager ?: return
        // Reads measuredWidth, so this belongs after the list has been measured.
        val target = spanCountFor(parent.measuredWidth, parent.context)
        if (lm.spanCount != target) lm.spanCount = target
        // Both index caches are cleared even when the count is unchanged, because spans depend on
        // neighbouring items.
        lm.spanSizeLookup.invalidateSpanIndexCache()
        lm.spanSizeLookup.invalidateSpanGroupIndexCache()
        val adapter = parent.adapter
        if (adapter != null && adapter.itemCount > 0) {
            // Marks every item as changed, so all items are rebound and laid out again with the
            // new spans.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * Non-preview items get only horizontal offsets. Preview items also get 2dp above and below.
     * Full-row items get closestPadding on both sides. Other items get it on the left at an even
     * span index and on the right at an odd one; with 4 spans, columns 0 and 2 count as even.
     */
    fun apply(outRect: Rect, view: View, parent: RecyclerView, previewItem: DiscoverPreviewItem?) {
        val metrics = metrics(parent.measuredWidth, parent.context)
        val vertical = DimensionUtils.dpToPx(parent.context, 2f).toInt()
        if (previewItem == null) {
            outRect.left = metrics.closestPadding
            outRect.right = metrics.closestPadding
            return
        }
        outRect.top = vertical
        outRect.bottom = vertical
        val lm = parent.layoutManager as? GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        if (lm == null || position == RecyclerView.NO_POSITION) {
            outRect.left = metrics.closestPadding
            outRect.right = metrics.closestPadding
            return
        }
        val span = lm.spanSizeLookup.getSpanSize(position)
        val spanCount = lm.spanCount
        when {
            span >= spanCount -> {
                outRect.left = metrics.closestPadding
                outRect.right = metrics.closestPadding
            }
            lm.spanSizeLookup.getSpanIndex(position, spanCount) % 2 == 0 -> {
                outRect.left = metrics.closestPadding
                outRect.right = 0
            }
            else -> {
                outRect.left = 0
                outRect.right = metrics.closestPadding
            }
        }
    }

    fun createLayoutManager(
        context: android.content.Context,
        widthPx: Int,
        spanForPosition: (position: Int, spanCount: Int) -> Int
    ): GridLayoutManager {
        val initialSpanCount = spanCountFor(widthPx, context)
        val layoutManager = GridLayoutManager(context, initialSpanCount)
        // The lookup reads layoutManager.spanCount at call time, so it follows later changes made
        // by syncSpanCount.
        val lookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                spanForPosition(position, layoutManager.spanCount)
        }
        // With both caches off, span and group indices are recomputed from getSpanSize on every
        // query.
        lookup.isSpanIndexCacheEnabled = false
        lookup.isSpanGroupIndexCacheEnabled = false
        layoutManager.spanSizeLookup = lookup
        return layoutManager
    }

    fun fourByTwoContentWidth(
        parent: RecyclerView,
        marginDp: Float = CARD_MARGIN_DP,
        elevationDp: Float = CARD_ELEVATION_DP
    ): Int = fourByTwoContentWidth(
        parent.context,
        listWidthPx(parent),
        parent.paddingLeft,
        parent.paddingRight,
        marginDp,
        elevationDp
    )

    fun halfContentWidth(
        parent: RecyclerView,
        marginDp: Float = CARD_MARGIN_DP,
        elevationDp: Float = CARD_ELEVATION_DP
    ): Int = halfContentWidth(
        parent.context,
        listWidthPx(parent),
        parent.paddingLeft,
        parent.paddingRight,
        marginDp,
        elevationDp
    )

    fun fourByTwoContentWidth(
        context: Context,
        widthPx: Int,
        paddingLeft: Int,
        paddingRight: Int,
        marginDp: Float = CARD_MARGIN_DP,
        elevationDp: Float = CARD_ELEVATION_DP
    ): Int {
        val spanCount = spanCountFor(widthPx, context)
        val contentWidth = (widthPx - paddingLeft - paddingRight).coerceAtLeast(0)
        // A four-wide card gets 2 of the spanCount shares of the padded width, then loses margin
        // plus elevation on each side. Example at 2 px per dp, width 1080, 32px padding each side:
        // content 1016, 2 spans give 1016, and removing 16 on each side leaves 984.
        val outerWidth = contentWidth * FOUR_WIDE_SPAN / spanCount.coerceAtLeast(FOUR_WIDE_SPAN)
        val margin = (DimensionUtils.dpToPx(context, marginDp) + DimensionUtils.dpToPx(context, elevationDp)).toInt()
        return (outerWidth - margin * 2).coerceAtLeast(0)
    }

    fun halfContentWidth(
        context: Context,
        widthPx: Int,
        paddingLeft: Int,
        paddingRight: Int,
        marginDp: Float = CARD_MARGIN_DP,
        elevationDp: Float = CARD_ELEVATION_DP
    ): Int {
        val spanCount = spanCountFor(widthPx, context).coerceAtLeast(FOUR_WIDE_SPAN)
        val outerWidth =
            (widthPx - paddingLeft - paddingRight).coerceAtLeast(0) / spanCount
        val margin = (DimensionUtils.dpToPx(context, marginDp) + DimensionUtils.dpToPx(context, elevationDp)).toInt()
        // With the same numbers a half card gets 1016 / 2 = 508, minus 32, which is 476. The
        // result never drops below 1, while the four-wide width can be 0.
        return (outerWidth - margin * 2).coerceAtLeast(1)
    }
}
