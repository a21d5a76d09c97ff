/*
 * A Glide transformation that center-crops the source into a square inset by the shadow padding.
 * It draws a blurred rounded-rectangle shadow shifted slightly down, then the icon clipped to the
 * same rounded rectangle, on a cleared pooled bitmap. equals, hashCode and the disk cache key all
 * depend only on shadowPaddingPx, so Glide keeps one cached result per padding value.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import java.nio.ByteBuffer
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class AppUnionRoundedIconTransform(private val shadowPaddingPx: Int) : BitmapTransformation() {

    override fun equals(other: Any?): Boolean =
        other is AppUnionRoundedIconTransform && other.shadowPaddingPx == shadowPaddingPx

    override fun hashCode(): Int = shadowPaddingPx

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // ID_BYTES plus the four bytes of the padding form the disk cache key, so changing the
        // drawing without changing ID would let old cached bitmaps be reused.
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(shadowPaddingPx).array())
    }

    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(outWidth, outHeight).coerceAtLeast(1)
        val shadowPadding = shadowPaddingPx.coerceAtLeast(1)
        // Example: out 120x100 with padding 8 gives size 100, iconSize 84, cornerRadius 25.2 and
        // bounds from 8 to 92.
        val iconSize = (size - shadowPadding * 2).coerceAtLeast(1)
        val iconBitmap = TransformationUtils.centerCrop(pool, source, iconSize, iconSize)
        val cornerRadius = iconSize * CORNER_RADIUS_RATIO
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // A pooled bitmap may still hold old pixels, so it is cleared before drawing.
        result.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(result)
        val bounds = RectF(
            shadowPadding.toFloat(),
            shadowPadding.toFloat(),
            (shadowPadding + iconSize).toFloat(),
            (shadowPadding + iconSize).toFloat(),
        )

        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = SHADOW_COLOR
            style = Paint.Style.FILL
            isDither = true
            // The blur radius is half the padding and the shift below is a quarter, so padding 8
            // gives blur 4 and a 2px downward offset.
            maskFilter = BlurMaskFilter(shadowPadding / 2f, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.save()
        canvas.translate(0f, shadowPadding / 4f)
        // The shadow is drawn first so the icon drawn next covers all of it except the blurred
        // edge.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint)
        canvas.restore()

        val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }
        val clipPath = Path().apply {
            addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawBitmap(iconBitmap, null, bounds, bitmapPaint)
        canvas.restore()

        // Only a bitmap made by the crop goes back to the pool; when no crop was needed,
        // centerCrop returned the source itself, and that is left alone.
        if (iconBitmap != source) {
            pool.put(iconBitmap)
        }
        return result
    }

    companion object {
        private const val ID = "com.example.raccoon.dialogwidget.app.appunion.AppUnionRoundedIconTransform.v2"
        private const val CORNER_RADIUS_RATIO = 0.3f
        private const val SHADOW_COLOR = 0x40000000

        private val ID_BYTES = ID.toByteArray()
    }
}
