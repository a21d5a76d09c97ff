/*
 * Turns a string into a padded bitmap drawn with a bundled font, for widgets that show text as
 * images. getTextBitmap measures and draws the text, then addTextPadding centres it on a larger
 * transparent bitmap.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.jalnezo.comm.widget.global.extend.FontManager
import com.jalnezo.comm.widget.sdk.SDKWidget

abstract class ZiTieStyleBaseWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId){

    /**
     * 在文字 bitmap 四周留出空白，并将其居中绘制到放大的 bitmap 上
     */
    private fun addTextPadding(textBitmap: Bitmap): Bitmap {
        // Both sides grow by the same factor and are truncated. For example, a 100×50 text bitmap
        // becomes 137×68, which leaves 18.5px on each side horizontally and 9px vertically.
        val combinedWidth = (textBitmap.width * 1.37931f).toInt()
        val combinedHeight = (textBitmap.height * 1.37931f).toInt()

        val combinedBitmap = Bitmap.createBitmap(combinedWidth, combinedHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)

        // 计算 A bitmap 在 B bitmap 的位置，使其居中
        val xOffset = (combinedBitmap.width - textBitmap.width) / 2f
        val yOffset = (combinedBitmap.height - textBitmap.height) / 2f

        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        canvas.drawBitmap(textBitmap, xOffset, yOffset, null)

        return combinedBitmap
    }

    fun getTextBitmap(text: String, textSize: Int): Bitmap {
        // 指定自定义字体
        val font: Typeface? = FontManager.getFont(context, "xuandong_kaishu.ttf")

        // 创建一个空的Bitmap对象
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 设置绘制文字的画笔
        val paint = Paint()
        // The text is drawn in black at the given pixel size, and callers recolor the result with
        // a color filter. A null font from FontManager leaves the default typeface.
        paint.textSize = textSize.toFloat()
        paint.color = Color.BLACK
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.typeface = font // 设置自定义字体

        // 计算文字的宽度和高度
        val textWidth = paint.measureText(text).toDouble()
        val fontMetrics = paint.fontMetrics
        val textAscent = Math.abs(fontMetrics.ascent)
        val textDescent = Math.abs(fontMetrics.descent)
        // The height is ascent plus descent, so the bitmap spans the font's full vertical extent
        // without leading.
        val textHeight = textAscent + textDescent

        // 根据文字的宽度和高度创建新的Bitmap对象
        val textBitmap = Bitmap.createBitmap(textWidth.toInt(), textHeight.toInt(), Bitmap.Config.ARGB_8888)
        // The canvas was first built on a 1×1 bitmap and is re-targeted here. Drawing at y =
        // textAscent places the baseline so that the tallest ascent touches the top edge.
        canvas.setBitmap(textBitmap)

        // 绘制文字
        canvas.drawText(text, 0f, textAscent, paint)

        return addTextPadding(textBitmap)
    }

}
