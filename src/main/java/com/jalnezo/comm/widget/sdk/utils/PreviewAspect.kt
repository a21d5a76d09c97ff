/*
 * Maps a designer preview size in grid cells to a card size in pixels, keeping the 513 by 236
 * four-by-two proportion. cardSize is the core: it derives the four-by-two height from the given
 * width and picks one of five shapes by the cell pair. unitCardSize calls it at the 513 reference
 * width, and aspectRatio, fitToHeight and fitToWidth all scale from that reference card.
 * cardCornerRadius scales a radius of 20 linearly from a reference width of 352, so width 176
 * gives 10.
 */
package com.jalnezo.comm.widget.sdk.utils

import unnamed.DebugLog
import kotlin.math.roundToInt

/**
 * 设计器预览卡片的尺寸与宽高比。
 *
 *  - 2x1：twoWideWidth x 四宫格高 / 2 * [CHIP_HEIGHT_SCALE]
 *  - 2x2：1:1（取四宫格高与 twoWideWidth 的较小值）
 *  - 4x1：四宫格宽 x 四宫格高 / 2 * [CHIP_HEIGHT_SCALE]
 *  - 4x2：四宫格宽 x 四宫格高
 *  - 4x4：1:1（四宫格宽）
 */
object PreviewAspect {

    /** 预览卡片标准宽度 (dp) */
    const val PREVIEW_FOUR_BY_TWO_DP = 340.0f

    /** 四宫格基准宽度 */
    const val FOUR_BY_TWO_W = 513

    /** 四宫格基准高度 */
    const val FOUR_BY_TWO_H = 236

    /** 芯片高度缩放系数 */
    const val CHIP_HEIGHT_SCALE = 0.86f

    data class Size(val width: Int, val height: Int)

    /**
     * 以四宫格宽 513、二宽 256 计算的卡片尺寸，作为比例基准。
     */
    @JvmStatic
    fun unitCardSize(previewWidth: Int, previewHeight: Int): Size {
        return cardSize(previewWidth, previewHeight, FOUR_BY_TWO_W, FOUR_BY_TWO_W / 2)
    }

    /**
     * 返回指定 preview 尺寸的卡片宽高比。
     */
    @JvmStatic
    fun aspectRatio(previewWidth: Int, previewHeight: Int): Float {
        val sz = unitCardSize(previewWidth, previewHeight)
        // For 4x2 this is 513/236, about 2.17; for 2x2 and 4x4 it is 1.
        return sz.width.toFloat() / sz.height.toFloat()
    }

    /**
     * 给定目标高度，返回等比的宽。
     */
    @JvmStatic
    fun fitToHeight(previewWidth: Int, previewHeight: Int, heightPx: Int, maxPx: Int): Size {
        val sz = unitCardSize(previewWidth, previewHeight)
        // The target is clamped to 1..maxPx. If the derived width then overflows maxPx, the width
        // is pinned to maxPx and the height is recomputed. Example for 4x2 with heightPx 100 and
        // maxPx 200: the width rounds to 217, which is too wide, so the result is 200 by 92.
        val h = heightPx.coerceIn(1, maxPx)
        val w = scaleDim(h, sz.width, sz.height).coerceAtLeast(1)
        if (w > maxPx) {
            val newH = scaleDim(maxPx, sz.height, sz.width).coerceIn(1, maxPx)
            return Size(maxPx, newH)
        }
        return Size(w, h)
    }

    /**
     * 给定目标宽度，返回等比的高。
     */
    @JvmStatic
    fun fitToWidth(previewWidth: Int, previewHeight: Int, widthPx: Int, maxPx: Int): Size {
        val sz = unitCardSize(previewWidth, previewHeight)
        val w = widthPx.coerceIn(1, maxPx)
        val h = scaleDim(w, sz.height, sz.width).coerceAtLeast(1)
        // Mirror of fitToHeight with the roles of width and height swapped.
        if (h > maxPx) {
            val newW = scaleDim(maxPx, sz.width, sz.height).coerceIn(1, maxPx)
            return Size(newW, maxPx)
        }
        return Size(w, h)
    }

    private fun scaleDim(v: Int, mul: Int, div: Int): Int {
        return (v.toDouble() * mul / div).roundToInt()
    }

    /**
     * 返回指定 preview 尺寸的卡片宽高。
     * 仅支持 2x1 / 2x2 / 4x1 / 4x2 / 4x4，以 fourByTwoWidth 为基准缩放。
     */
    @JvmStatic
    @JvmOverloads
    fun cardSize(previewWidth: Int, previewHeight: Int, fourByTwoWidth: Int, twoWideWidth: Int = fourByTwoWidth / 2): Size {
        val w = fourByTwoWidth.coerceAtLeast(1)
        val halfW = twoWideWidth.coerceAtLeast(1)
        val h = fourByTwoHeight(w)
        // Example at width 513: h is 236, and halfH is 118 times 0.86 truncated to 101, so 2x1 is
        // 256 by 101 and 4x1 is 513 by 101.
        val halfH = ((h / 2f) * CHIP_HEIGHT_SCALE).toInt().coerceAtLeast(1)
        val pw = previewWidth.coerceAtLeast(1)
        val ph = previewHeight.coerceAtLeast(1)
        return when {
            // 2x2 takes the smaller of h and halfW, which is 236 at the reference width.
            pw == 2 && ph == 2 -> { val s = minOf(h, halfW); Size(s, s) }
            pw == 2 && ph == 1 -> Size(halfW, halfH)
            pw == 4 && ph == 2 -> Size(w, h)
            pw == 4 && ph == 1 -> Size(w, halfH)
            pw == 4 && ph == 4 -> { val s = w; Size(s, s) }
            else -> throw IllegalArgumentException("预览仅支持 2x1/2x2/4x1/4x2/4x4: ${pw}x$ph")
        }
    }

    /**
     * 根据四宫格宽度计算四宫格高度。保持 513 x 236 比例。
     */
    fun fourByTwoHeight(fourByTwoWidth: Int): Int {
        return (fourByTwoWidth.coerceAtLeast(1) * FOUR_BY_TWO_H / FOUR_BY_TWO_W.toFloat()).toInt().coerceAtLeast(1)
    }

    private const val REF_FOUR_BY_TWO_WIDTH = 352.0f
    private const val REF_CORNER_RADIUS = 20f

    /**
     * 根据四宫格宽度计算卡片圆角半径。
     */
    fun cardCornerRadius(fourByTwoWidth: Int): Float {
        return (REF_CORNER_RADIUS * fourByTwoWidth.coerceAtLeast(1) / REF_FOUR_BY_TWO_WIDTH)
            .coerceAtLeast(1f)
    }

}
