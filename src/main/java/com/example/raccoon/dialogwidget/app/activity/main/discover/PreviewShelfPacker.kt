/*
 * Groups items by preview size and orders them into bands. 2x2 and 4x2 items are mixed together,
 * followed by 2x1, then 4x1, then 4x4. Each item gets a span from its width: HALF_SPAN up to width
 * 2 and FOUR_WIDE_SPAN above. Any other size stops the whole arrangement with an
 * IllegalStateException naming the item's label and size.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

internal object PreviewShelfPacker {

    data class Placed<T>(
        val item: T,
        val span: Int,
        val band: DiscoverPreviewBand
    )

    fun <T> arrange(
        items: List<T>,
        sizeOf: (T) -> Pair<Int, Int>,
        label: (T) -> String = { it.toString() }
    ): List<Placed<T>> {
        val twoByTwo = mutableListOf<T>()
        val fourByTwo = mutableListOf<T>()
        val twoByOne = mutableListOf<T>()
        val fourByOne = mutableListOf<T>()
        val fourByFour = mutableListOf<T>()
        // Items keep their input order within each bucket.
        for (item in items) {
            val (w, h) = sizeOf(item)
            when {
                w == 2 && h == 2 -> twoByTwo += item
                w == 4 && h == 2 -> fourByTwo += item
                w == 2 && h == 1 -> twoByOne += item
                w == 4 && h == 1 -> fourByOne += item
                w == 4 && h == 4 -> fourByFour += item
                else -> throw IllegalStateException("仅支持 2x1/2x2/4x1/4x2/4x4: ${label(item)} ${w}x$h")
            }
        }

        val result = mutableListOf<Placed<T>>()
        result += place(twoByTwo.mixTwoAndFour(fourByTwo), DiscoverPreviewBand.MIXED_2X2_4X2, sizeOf)
        result += place(twoByOne, DiscoverPreviewBand.CHIP_2X1, sizeOf)
        result += place(fourByOne, DiscoverPreviewBand.CHIP_4X1, sizeOf)
        result += place(fourByFour, DiscoverPreviewBand.SQUARE_4X4, sizeOf)
        return result
    }

    private fun <T> place(items: List<T>, band: DiscoverPreviewBand, sizeOf: (T) -> Pair<Int, Int>): List<Placed<T>> =
        items.map { item ->
            val (w, _) = sizeOf(item)
            Placed(item, spanFor(w), band)
        }

    private fun spanFor(previewWidth: Int): Int = if (previewWidth <= 2) {
        DiscoverPreviewOffsets.HALF_SPAN
    } else {
        DiscoverPreviewOffsets.FOUR_WIDE_SPAN
    }

    /**
     * Emits two 2x2 items, then one 4x2 item, for as long as both are available, and then appends
     * whatever remains of each list. For example, 2x2 [a,b,c] and 4x2 [X,Y] give a,b,X, then c,
     * then Y.
     */
    private fun <T> List<T>.mixTwoAndFour(fourByTwo: List<T>): List<T> {
        val out = mutableListOf<T>()
        var i = 0
        var f = 0
        while (i + 1 < size && f < fourByTwo.size) {
            out += this[i++]
            out += this[i++]
            out += fourByTwo[f++]
        }
        while (i < size) out += this[i++]
        while (f < fourByTwo.size) out += fourByTwo[f++]
        return out
    }
}
