/*
 * Draws an HSV color picker by hand, with a rounded saturation/value square above a hue bar.
 * onSizeChanged lays out both rectangles and builds the fixed hue gradient, and updateSvShader
 * rebuilds the square's gradient each time the hue changes. onDraw paints both areas and places a
 * marker at the current hue, saturation and value. Where ACTION_DOWN lands decides whether the
 * rest of the gesture edits hue or saturation/value, and each effective change redraws and reports
 * the composed color to the listener; assigning color from code does not notify it.
 */
package com.jalnezo.comm.widget.global.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.ranges.coerceIn

/**
 * 自绘 HSV 取色器：
 *   上方为饱和度/明度方块，下方为色相条；拖动即预览。
 * */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val svRect = RectF()
    private val hueRect = RectF()
    private val svPath = Path()
    private var svRadius = 0f
    private var hueRadius = 0f

    private var hue = 0f          // 0..360
    private var saturation = 0f   // 0..1
    private var value = 1f        // 0..1

    /**
     * Set only on ACTION_DOWN and kept for the whole gesture, so a drag that starts in the square
     * keeps editing saturation/value even after it crosses into the hue bar.
     */
    private var trackingHue = false
    private var svShader: Shader? = null
    private var hueShader: Shader? = null

    /**
     * The getter recomposes an ARGB int from the three HSV fields on every read.
     */
    var color: Int
        get() = Color.HSVToColor(floatArrayOf(hue, saturation, value))
        set(c) {
            val hsv = FloatArray(3)
            Color.colorToHSV(c, hsv)
            // An unchanged HSV triple skips rebuilding the shader and redrawing.
            if (hsv[0] == hue && hsv[1] == saturation && hsv[2] == value) {
                return
            }
            hue = hsv[0]
            saturation = hsv[1]
            value = hsv[2]
            updateSvShader()
            invalidate()
        }

    // marker 内径/描边 以 dp 为基准
    private var markerRadius: Float
    private var markerBorder: Float

    private var borderStroke: Float

    /**
     * Sizes are converted from dp once; at density 2 the marker radius is 14px, the marker border
     * 3px and the square's outline 2px.
     */
    init {
        val density = resources.displayMetrics.density
        markerRadius = 7f * density
        markerBorder = 1.5f * density
        borderStroke = density
    }

    interface OnColorChangedListener {
        fun onColorChanged(color: Int)
    }

    private var onColorChangedListener: OnColorChangedListener? = null

    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        onColorChangedListener = listener
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero-sized pass keeps the old layout and shaders.
        if (w <= 0 || h <= 0) {
            return
        }

        val density = resources.displayMetrics.density
        val paddingPx = 2f * density
        val hueHeight = 26f * density
        svRadius = 12f * density
        hueRadius = hueHeight / 2f

        // Example with w = h = 300 and density 2: padding 4 and bar height 52 give hueRect (4,
        // 244, 296, 296), and svRect then runs from 4 down to 244 - 28 = 216, leaving a 28px gap
        // above the bar.
        hueRect.set(paddingPx, h - hueHeight - paddingPx, w - paddingPx, h - paddingPx)
        svRect.set(paddingPx, paddingPx, w - paddingPx, hueRect.top - 14f * density)
        // Null shaders make onDraw skip both areas, and handleTouch ignores touches while the
        // square has no area.
        if (svRect.height() <= 0f || svRect.width() <= 0f) {
            svShader = null
            hueShader = null
            return
        }
        svPath.reset()
        svPath.addRoundRect(svRect, svRadius, svRadius, Path.Direction.CW)
        // With null positions the seven stops are spaced evenly, so hue runs 0..360 from left to
        // right with red at both ends, which matches the hx mapping in onDraw.
        hueShader = LinearGradient(
            hueRect.left, 0f, hueRect.right, 0f,
            intArrayOf(
                0xFFFF0000.toInt(),
                0xFFFFFF00.toInt(),
                0xFF00FF00.toInt(),
                0xFF00FFFF.toInt(),
                0xFF0000FF.toInt(),
                0xFFFF00FF.toInt(),
                0xFFFF0000.toInt()
            ), null, Shader.TileMode.CLAMP
        )
        updateSvShader()
    }

    private fun updateSvShader() {
        if (svRect.width() <= 0f || svRect.height() <= 0f) {
            return
        }
        // The pure hue at full saturation and value is the right edge of the square.
        val base = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        val horizontal = LinearGradient(
            svRect.left, 0f, svRect.right, 0f,
            Color.WHITE, base, Shader.TileMode.CLAMP
        )
        // From transparent at the top to black at the bottom, this layer sets value to 1 at the
        // top and 0 at the bottom, which matches sy in onDraw.
        val vertical = LinearGradient(
            0f, svRect.top, 0f, svRect.bottom,
            Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
        )
        // SRC_OVER places the vertical darkening layer over the horizontal white-to-hue layer.
        svShader = ComposeShader(horizontal, vertical, PorterDuff.Mode.SRC_OVER)
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 方块
        svShader?.let { shader ->
            paint.style = Paint.Style.FILL
            paint.shader = shader
            canvas.save()
            // The clip rounds the corners of the filled rectangle to the same radius as the
            // outline drawn after it.
            canvas.clipPath(svPath)
            canvas.drawRect(svRect, paint)
            canvas.restore()
            // The shader must be cleared first, or the outline would be drawn with the gradient
            // instead of BORDER_COLOR.
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderStroke
            paint.color = BORDER_COLOR
            canvas.drawRoundRect(svRect, svRadius, svRadius, paint)

            // With the example svRect, saturation 0.5 and value 0.25 give sx = 4 + 0.5 * 292 = 150
            // and sy = 4 + 0.75 * 212 = 163.
            val sx = svRect.left + saturation * svRect.width()
            val sy = svRect.top + (1f - value) * svRect.height()
            drawMarker(canvas, sx, sy)
        }

        // 色相条
        hueShader?.let { shader ->
            paint.style = Paint.Style.FILL
            paint.shader = shader
            canvas.drawRoundRect(hueRect, hueRadius, hueRadius, paint)
            paint.shader = null
            // Hue 180 maps to hx = 4 + 0.5 * 292 = 150.
            val hx = hueRect.left + hue / 360f * hueRect.width()
            drawMarker(canvas, hx, hueRect.centerY())
        }
        paint.shader = null
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // This keeps a scrolling parent from taking over the drag partway through.
                parent?.requestDisallowInterceptTouchEvent(true)
                trackingHue = event.y >= hueRect.top
                handleTouch(event)
            }

            MotionEvent.ACTION_MOVE -> handleTouch(event)
            MotionEvent.ACTION_UP -> {
                handleTouch(event)
                // The click is reported only when the finger lifts, after the final position is
                // applied.
                performClick()
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            else -> return false
        }
        return true
    }

    private fun handleTouch(event: MotionEvent) {
        if (svRect.width() <= 0f || svRect.height() <= 0f || hueRect.width() <= 0f) {
            return
        }
        if (trackingHue) {
            // The fraction is clamped, so dragging past either end pins the hue at 0 or 360.
            val next = ((event.x - hueRect.left) / hueRect.width()).coerceIn(0f, 1f) * 360f
            if (next == hue) {
                return
            }
            hue = next
            // A new hue changes the square's gradient; updateSvShader also invalidates.
            updateSvShader()
        } else {
            val nextSaturation =
                ((event.x - svRect.left) / svRect.width()).coerceIn(0f, 1f)
            val nextValue =
                (1f - (event.y - svRect.top) / svRect.height()).coerceIn(0f, 1f)
            if (nextSaturation == saturation && nextValue == value) {
                return
            }
            saturation = nextSaturation
            value = nextValue
        }
        invalidate()
        // The listener receives the composed color after every change that actually moved a value,
        // on down, move and up alike.
        onColorChangedListener?.onColorChanged(color)
    }

    private fun drawMarker(canvas: Canvas, cx: Float, cy: Float) {
        // The white ring has a width of 2 * markerBorder and is centred on markerRadius; at
        // density 2 it spans 11..17px.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = markerBorder * 2f
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, markerRadius, paint)

        paint.strokeWidth = markerBorder
        paint.color = Color.BLACK
        // This ring is centred at radius 18.5 with a width of 3, so it spans 17..20px and sits
        // against the white ring's outer edge.
        canvas.drawCircle(cx, cy, markerRadius + markerBorder * 1.5f, paint)
    }

    private companion object {
        const val BORDER_COLOR = 0x1E000000
    }
}
