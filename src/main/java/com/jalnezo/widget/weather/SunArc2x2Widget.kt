/*
 * Draws a sunrise-to-sunset arc widget. onUpdateView reads font color, square shape and gravity
 * from the config, fills the city and both times from the Weather bean or from the 06:00 and 18:00
 * defaults, and sets the arc image to a bitmap from drawSunArcBitmap. The bitmap places the sun by
 * comparing the system clock with the two times, so the sun moves only when the view is rebuilt.
 * The arc's click intent carries the weather update timestamp. onClick uses it to redraw when the
 * data is from today, to open the weather design tab when no city id is set, or otherwise to
 * request new data.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Calendar
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * Registered as id 199 with a 2x2 preview; SunArc2x2Design supplies its settings pages.
 */
@WidgetMeta(widgetId = 199, widgetName = "日出日落", widgetDescription = "", tags = ["日出", "日落", "太阳"], previewWidth = 2, previewHeight = 2, needVip = true)
@DesignBinding(SunArc2x2Design::class)
class SunArc2x2Widget(
    context: Context, widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    companion object {

        /**
         * These defaults serve twice: as the displayed times when the bean lacks them, and as the
         * arc's fallback when a time parses to 0.
         */
        private const val DEF_SUNRISE = "06:00"
        private const val DEF_SUNSET = "18:00"

        /**
         * 将 "HH:mm" 格式的时间字符串解析为从0点开始的分钟数。
         * 如果解析失败或字符串为空，返回 0。
         */
        private fun parseTimeToMinutes(time: String): Int {
            if (TextUtils.isEmpty(time)) return 0
            val parts = time.split(":")
            if (parts.size < 2) return 0
            return try {
                val h = parts[0].toInt(); val m = parts[1].toInt(); h * 60 + m
            } catch (_: NumberFormatException) { 0 }
        }

        /**
         * 绘制日出日落圆弧 Bitmap，支持抗锯齿。
         * 渐变三段式：橙（日出）→ 金（正午）→ 粉（日落）。
         * 太阳当前位置根据系统时间计算。
         *
         * @param w       Bitmap 宽度（像素）
         * @param h       Bitmap 高度（像素）
         * @param sunrise 日出时间字符串，格式 "HH:mm"
         * @param sunset  日落时间字符串，格式 "HH:mm"
         */
        fun drawSunArcBitmap(w: Int, h: Int, sunrise: String, sunset: String): Bitmap {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 解析日出/日落分钟数，无效值退回默认时间
            val sunriseMinutes = parseTimeToMinutes(sunrise).takeIf { it > 0 } ?: parseTimeToMinutes(DEF_SUNRISE)
            val sunsetMinutes = parseTimeToMinutes(sunset).takeIf { it > 0 } ?: parseTimeToMinutes(DEF_SUNSET)

            // 边界保护：日落必须晚于日出
            if (sunsetMinutes <= sunriseMinutes) return bitmap

            // 根据系统时间计算当前进度 [0, 1]（0=日出, 1=日落）
            val calendar = Calendar.getInstance()
            // Clock time in minutes since midnight in the default time zone; for example, 12:00
            // gives 720.
            val currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            // With the defaults of 360 and 1080, progress at 12:00 is (720 − 360) / 720 = 0.5;
            // before sunrise it clamps to 0 and after sunset to 1, pinning the sun at the arc's
            // ends.
            val progress = ((currentMinutes - sunriseMinutes).toFloat() / (sunsetMinutes - sunriseMinutes)).coerceIn(0f, 1f)

            // 圆弧几何：只绘制上半圆（从 180° 到 360°）
            val cx = w / 2f                      // 圆心 X（水平居中）
            // For w = 300 and h = 240 px: center (150, 216), radius 141, stroke 15, sun dot 22.5,
            // halo 45, highlight 5.625. Placing the center near the bottom leaves room above for
            // the half-arc and the halo at its top.
            val cy = h * 0.90f                   // 圆心 Y（位于 Bitmap 高度的 90% 处）
            val r = w * 0.47f                    // 半径（略小于 Bitmap 宽度的一半，留出左右边距）
            val strokeWidth = w * 0.05f          // 弧线粗细
            val half = strokeWidth / 2f          // 粗细一半，外接矩形各边向内收缩
            val sunDotRadius = strokeWidth * 1.5f           // 太阳圆点半径（比弧线更粗，突显位置）
            val sunDotHalo = sunDotRadius * 2f              // 太阳光晕半径
            val dotShadowOffset = sunDotRadius * 0.25f      // 高光点的偏移量及半径

            // 圆弧外接矩形
            val ovalRect = RectF(
                cx - r + half, cy - r + half,
                cx + r - half, cy + r - half
            )

            // Android arc angles run clockwise from the positive x axis because y grows downward,
            // so 180° is the left end and 270° is the top of the arc.
            val START_ANGLE = Math.PI.toFloat()              // 起点（弧度，左侧水平，= 180°）
            val END_ANGLE = (2 * Math.PI).toFloat()          // 终点（弧度，右侧水平，= 360°）
            // 太阳当前所在角度（弧度）
            val progressEndRad = START_ANGLE + (END_ANGLE - START_ANGLE) * progress

            // ====== 绘制底层轨道（未走过的部分，半透明白色） ======
            val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE  // 描边模式
                this.strokeWidth = strokeWidth
                color = 0x40FFFFFF.toInt()  // 半透明白色
                strokeCap = Paint.Cap.ROUND // 圆形线帽（两端圆滑）
            }
            // The track covers the part still ahead: at progress 0.5 it starts at 270° and sweeps
            // 90° to the right end; at progress 0 it spans the whole half-circle.
            canvas.drawArc(
                ovalRect,
                Math.toDegrees(progressEndRad.toDouble()).toFloat(),
                Math.toDegrees((END_ANGLE - progressEndRad).toDouble()).toFloat(),
                false,
                trackPaint
            )

            // ====== 绘制已走过的彩色渐变弧线 ======
            if (progress > 0f) {
                // LinearGradient 从圆的最左端到最右端
                val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    this.strokeWidth = strokeWidth
                    strokeCap = Paint.Cap.ROUND
                    // The gradient varies only with x, so each point's color follows its
                    // horizontal position on the arc rather than the sun's progress.
                    shader = LinearGradient(
                        cx - r, cy,
                        cx + r, cy,
                        intArrayOf(0xFFFADF9C.toInt(), 0xFFFFC940.toInt(), 0xFFFF4D6D.toInt()),  // 橙→金→粉
                        floatArrayOf(0f, 0.5f, 1f),  // 三点均匀分布（左端、顶端、右端）
                        Shader.TileMode.CLAMP         // 超出端点时保持首尾颜色
                    )
                }
                // Sweeps from 180° by the travelled angle; at progress 0.5 that is 90°, which
                // meets the track at the top.
                canvas.drawArc(
                    ovalRect,
                    Math.toDegrees(START_ANGLE.toDouble()).toFloat(),
                    Math.toDegrees((progressEndRad - START_ANGLE).toDouble()).toFloat(),
                    false,
                    gradientPaint
                )
            }

            // ====== 绘制太阳圆点（RadialGradient 亮心到淡尾渐变） ======
            val sunOrbit = r - half
            // The sun sits on the stroke's center line at radius r − half; at progress 0.5 with
            // the example sizes, sunX = 150 and sunY = 216 − 133.5 = 82.5.
            val sunX = Math.cos(progressEndRad.toDouble()).toFloat() * sunOrbit + cx
            val sunY = sunOrbit * Math.sin(progressEndRad.toDouble()).toFloat() + cy

            // 外层光晕（RadialGradient: 半透明金色→透明，模拟发光）
            val haloPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                shader = RadialGradient(
                    sunX, sunY, sunDotHalo,
                    intArrayOf(0xA5FFC940.toInt(), 0x40FFC940, 0x00FFC940),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            // Halo, dot and highlight are drawn in this order so each lies over the one before it.
            canvas.drawCircle(sunX, sunY, sunDotHalo, haloPaint)

            // 太阳圆点本体（纯金色）
            val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = 0xFFFFCB40.toInt()
            }
            canvas.drawCircle(sunX, sunY, sunDotRadius, dotPaint)

            // 高光点（左上角，模拟球体光照反射）
            val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = 0xD9FFF0B4.toInt()
            }
            // The highlight uses the offset as its radius and is shifted up and to the left by the
            // same amount.
            canvas.drawCircle(sunX - dotShadowOffset, sunY - dotShadowOffset, dotShadowOffset, highlightPaint)

            return bitmap
        }

    }

    /**
     * Builds a fresh view tree on each call; weather may be null, and then defaults and nullTips
     * fill the texts.
     */
    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val config = res.config
        val fontColor = CommFontColorFeature.getFontColor(config, Color.WHITE)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_sun_arc)

        // 按 id 登记的全部子视图
        val dialogData = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        dialogData[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        dialogData[R.id.wgt_view_layout] = wgtViewLayout
        val squareView = RVImageView(remoteViews, R.id.square)
        dialogData[R.id.square] = squareView
        val bgFrame = RVFrameLayout(remoteViews, R.id.bg_layout)
        dialogData[R.id.bg_layout] = bgFrame
        val sunriseLabelTvView = RVTextView(remoteViews, R.id.sunrise_label_tv)
        dialogData[R.id.sunrise_label_tv] = sunriseLabelTvView
        val cityTv = RVTextView(remoteViews, R.id.city_tv)
        dialogData[R.id.city_tv] = cityTv
        val sunsetLabelTv = RVTextView(remoteViews, R.id.sunset_label_tv)
        dialogData[R.id.sunset_label_tv] = sunsetLabelTv
        val arcIv = RVImageView(remoteViews, R.id.arc_iv)
        dialogData[R.id.arc_iv] = arcIv
        val sunriseTimeTv = RVTextView(remoteViews, R.id.sunrise_time_tv)
        dialogData[R.id.sunrise_time_tv] = sunriseTimeTv
        val sunsetTimeTv = RVTextView(remoteViews, R.id.sunset_time_tv)
        dialogData[R.id.sunset_time_tv] = sunsetTimeTv
        val topLayer = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        dialogData[R.id.wgt_top_layout] = topLayer

        val shapeAdapter = RadiusImageWidget(res, false, true)
        val blurLevel = DesignDefaults.DEFAULT_RADIUS
        shapeAdapter.imageView.setBackground(res, 0x0E3528, 255, blurLevel, true)

        bgFrame.removeAllViews()
        bgFrame.addView(shapeAdapter)

        wgtViewLayout.setGravity(gravity)
        squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // AND-ing with 0x99FFFFFF keeps the RGB bits and masks the alpha byte, so opaque white
        // becomes 0x99FFFFFF; the city text uses the same masking with 0xCC.
        val subAlpha = fontColor and 0x99FFFFFF.toInt()

        // Missing times show the defaults, and the same strings feed the arc, so the text and the
        // drawing agree.
        val sunrise = weather?.sunrise ?: DEF_SUNRISE
        val sunset = weather?.sunset ?: DEF_SUNSET

        // Null weather and an empty city both fall back to nullTips.
        cityTv.setText(if (weather != null && !TextUtils.isEmpty(weather.city)) {
            weather.city
        } else nullTips)

        sunriseLabelTvView.setTextColor(subAlpha)
        cityTv.setTextColor(fontColor and 0xCCFFFFFF.toInt())
        sunsetLabelTv.setTextColor(subAlpha)

        sunriseTimeTv.setText(sunrise)
        sunsetTimeTv.setText(sunset)
        sunriseTimeTv.setTextColor(0xFFFADF9C.toInt()) // 使用柔和橙色
        sunsetTimeTv.setTextColor(0xFFFF4D6D.toInt())  // 使用柔和粉色

        // The bitmap size is fixed at 300 dp wide and 0.8 × 300 = 240 dp tall, converted to pixels
        // for the device density, not measured from the widget.
        val parentWidth = DimensionUtils.dpToPx(getContext(), 300f)

        arcIv.setImageBitmap(drawSunArcBitmap(
            parentWidth,
            (parentWidth * 0.8).toInt(),
            sunrise,
            sunset))

        // The update timestamp, or 0 without weather, travels in the click intent so onClick can
        // judge freshness without reloading data.
        arcIv.setOnClickListener(Intent().putExtra("extraUpdateTimestamp", weather?.extraUpdateTimestamp ?: 0L))

        return remoteViews
    }

    /**
     * The preview image fills its view using center crop.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View = ScalableImageView(res.context).apply {
        setScalableType(ScalableType.CENTER_CROP)
        setImageResource(R.drawable.appwidget_weather_img_sunarc2x2widget_199_preview)
    }

    /**
     * Decides the tap's action from the timestamp sent by the arc's click intent.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val sunTimestamp = intent.getLongExtra("extraUpdateTimestamp", 0L)

        // Data from today needs only a redraw, which recomputes the sun's position from the clock;
        // a missing extra reads as 0, the epoch, which is never today, so it falls through.
        if (DateUtils.isToday(sunTimestamp)) {
            notifyWidget()
            return
        }

        val config = getStyle()

        // Without a city id there is nothing to fetch, so the design screen opens on the tab
        // titled design_weather, the page SunArc2x2Design registers for the weather source.
        if (!hasCityId(config)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            return
        }

        // Otherwise the data is older than today, so a forced weather request follows.
        requestWeatherData(config, true)
    }
}
