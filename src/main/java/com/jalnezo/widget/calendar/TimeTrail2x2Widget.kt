/*
 * Renders a 2x2 calendar widget: a header with month, weekday, year and a ring showing how much of
 * the year has passed, above four day columns taken from the current Monday-to-Sunday week, each
 * with weekday, date and lunar text. onUpdateView reads style settings from res.config, wraps
 * layout views in RV handles over one StyleRemoteViews, fills them and returns it, with
 * drawRingBitmap supplying the ring image. onCreate registers a date-change broadcast so the
 * widget is rebuilt each new day, and onClick picks the tap target.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar
import java.util.Date

import unnamed.CalendarHelper
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

/**
 * 周日历 2x2 —— 顶栏显示「N月 + 星期 + 年 + 年进度环」，下方显示本周中包含今天的 4 天（含农历）。
 */
@WidgetMeta(
    widgetId = 209,
    widgetName = "周日历",
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = "",
    tags = ["日历", "周","农历"],
    needVip = true
)
@DesignBinding(TimeTrail2x2Design::class)
class TimeTrail2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Opens the configured launch target when the style holds a non-empty one and returns early;
     * on null or empty it falls back to the calendar, so exactly one of the two runs per tap.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val url = CommLaunchFeature.get(style)
        if (!url.isNullOrEmpty()) {
            LaunchUtils.launch(context, url)
            return
        }
        StartActivityUtils.openCalendar(context)
    }

    /**
     * super.onCreate runs first; the listener then calls notifyWidget on ACTION_DATE_CHANGED, so
     * the highlighted day and the year ring follow the new date.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期变化时刷新
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    /**
     * Static preview: a bundled image cropped to fill, not a live render.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View =
        ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_calendar_img_timetrail2x2widget_209_preview)
        }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews = res.config.let { cfg ->
        val mainColor = FontColorUtils.getFontColor(res)
        // Accent falls back to 0x7C4DFF with alpha 0xFF; it tints the month, today's column and
        // the ring.
        val accentColor = CommTemplateColor0Feature.getColorWidthAlpha(cfg, 0x7C4DFF, 0xFF)
        // Base size falls back to 16; every text size below is a fixed multiple of it. For
        // example, 16 gives month 24, weekday and year 12, column weekday 10.08, date 16 and lunar
        // 8.96 dip.
        val fontSize = CommFontSizeFeature.getFontSize(cfg, 16)
        val square = CommSquareFeature.isSquareShapeOr(cfg, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(cfg, 51)

        val rv = StyleRemoteViews(res, R.layout.appwidget_calendar_time_trail2x2)
        val map = HashMap<Int, Any?>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout).also {
            map[R.id.parent_layout] = it
        }

        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
            .also { map[R.id.wgt_view_layout] = it }

        val square0 = RVImageView(rv, R.id.square).also { map[R.id.square] = it }

        val bgLayout = RVFrameLayout(rv, R.id.bg_layout).also {
            map[R.id.bg_layout] = it
        }

        // 标题栏：月 + 周几 + 年 + 年进度环。颜色/字号在下方回填。
        RVRelativeLayout(rv, R.id.title_layout).also { map[R.id.title_layout] = it }
        val monthTv = RVTextView(rv, R.id.month_tv).also { map[R.id.month_tv] = it }
        val weekTv = RVTextView(rv, R.id.week_tv).also { map[R.id.week_tv] = it }
        val yearTv = RVTextView(rv, R.id.year_tv).also { map[R.id.year_tv] = it }
        val ringIv = RVImageView(rv, R.id.ring_iv).also { map[R.id.ring_iv] = it }

        // 每天一列（周几/日期底圆/农历），列间分割线；共显示 4 天。
        RVTextView(rv, R.id.divider).also { map[R.id.divider] = it }
        RVRelativeLayout(rv, R.id.day1_col).also {
            map[R.id.day1_col] = it
        }
        val day1WeekTv = RVTextView(rv, R.id.day1_week_tv).also {
            map[R.id.day1_week_tv] = it
        }
        val day1DateBgIv = RVImageView(rv, R.id.day1_date_bg_iv).also {
            map[R.id.day1_date_bg_iv] = it
        }
        val day1DateTv = RVTextView(rv, R.id.day1_date_tv).also {
            map[R.id.day1_date_tv] = it
        }
        val day1LunarTv = RVTextView(rv, R.id.day1_lunar_tv).also {
            map[R.id.day1_lunar_tv] = it
        }
        RVRelativeLayout(rv, R.id.day2_col).also {
            map[R.id.day2_col] = it
        }
        val day2WeekTv = RVTextView(rv, R.id.day2_week_tv).also {
            map[R.id.day2_week_tv] = it
        }
        val day2DateBgIv = RVImageView(rv, R.id.day2_date_bg_iv).also {
            map[R.id.day2_date_bg_iv] = it
        }
        val day2DateTv = RVTextView(rv, R.id.day2_date_tv).also {
            map[R.id.day2_date_tv] = it
        }
        val day2LunarTv = RVTextView(rv, R.id.day2_lunar_tv).also {
            map[R.id.day2_lunar_tv] = it
        }
        RVRelativeLayout(rv, R.id.day3_col).also {
            map[R.id.day3_col] = it
        }
        val day3WeekTv = RVTextView(rv, R.id.day3_week_tv).also {
            map[R.id.day3_week_tv] = it
        }
        val day3DateBgIv = RVImageView(rv, R.id.day3_date_bg_iv).also {
            map[R.id.day3_date_bg_iv] = it
        }
        val day3DateTv = RVTextView(rv, R.id.day3_date_tv).also {
            map[R.id.day3_date_tv] = it
        }
        val day3LunarTv = RVTextView(rv, R.id.day3_lunar_tv).also {
            map[R.id.day3_lunar_tv] = it
        }
        RVRelativeLayout(rv, R.id.day4_col).also {
            map[R.id.day4_col] = it
        }
        val day4WeekTv = RVTextView(rv, R.id.day4_week_tv).also {
            map[R.id.day4_week_tv] = it
        }
        val day4DateBgIv = RVImageView(rv, R.id.day4_date_bg_iv).also {
            map[R.id.day4_date_bg_iv] = it
        }
        val day4DateTv = RVTextView(rv, R.id.day4_date_tv).also {
            map[R.id.day4_date_tv] = it
        }
        val day4LunarTv = RVTextView(rv, R.id.day4_lunar_tv).also {
            map[R.id.day4_lunar_tv] = it
        }

        RVFrameLayout(rv, R.id.wgt_top_layout).also {
            map[R.id.wgt_top_layout] = it
        }

        // 背景图层放入 bg_layout
        val radiusWidget = RadiusImageWidget(res, false, true)
        // The rounded background is rebuilt on every update; bg_layout is cleared first so
        // repeated updates do not stack extra background views.
        radiusWidget.imageView.setBackground(res)
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)

        wgtViewLayout.setGravity(gravity)
        // The square view is shown only when the square-shape setting is on (default true), and
        // removed from layout otherwise.
        square0.setVisibility(if (square) View.VISIBLE else View.GONE)

        // 日期
        val today = Solar(Date())
        // today's month and year also feed the isToday test in the column loop below.
        val month = today.month
        monthTv.setText("${month}月")
        monthTv.setTextColor(accentColor)
        monthTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 1.5f)
        weekTv.setText("星期${today.getWeekInChinese()}")
        weekTv.setTextColor(mainColor)
        weekTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.75f)
        val year = today.year
        yearTv.setText("${year}年")
        yearTv.setTextColor(mainColor)
        yearTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.75f)

        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; 2000 is leap,
        // 1900 is not.
        val isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
        val daysInYear = if (isLeap) 366 else 365
        // Day of year comes from java.util.Calendar in the default time zone, while the year comes
        // from Solar.
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Percent is truncated to an int: day 100 of 365 gives 10000/365 = 27.39, drawn as 27; the
        // last day of a leap year gives 100.
        ringIv.setImageBitmap(drawRingBitmap(res, (dayOfYear * 100f / daysInYear).toInt(), accentColor))

        // 本周七天
        val now = Solar(Date())
        // Built from year, month and day only, as the base for the week arithmetic.
        val today2 = Solar(now.year, now.month, now.day)
        val weekday = today2.getWeek()
        // When getWeek counts Monday as 1, offset is the number of days back to Monday. A weekday
        // of 0 makes offset negative, and the step back becomes weekday + 6 = 6 days.
        val offset = weekday - 1
        val weekMon = today2.next(-(if (offset < 0) weekday + 6 else offset))
        val days = ArrayList<Solar>()
        days.add(weekMon)
        // days now holds Monday through Sunday at indexes 0..6.
        for (i in 1 until 7) {
            days.add(weekMon.next(i))
        }

        // compute start index for a 4-day window containing today
        var todayIdx = -1
        // Matches on day and month only; if nothing matches, todayIdx stays -1 and the window
        // starts at Monday.
        for (i in days.indices) {
            val d = days[i]
            if (d.day == today.day && d.month == today.month) { todayIdx = i; break }
        }
        // For today at index 0..3, the columns show Mon-Thu. Friday (4) starts at 2 (Wed-Sat).
        // Saturday (5) and Sunday (6) would give 3 and 4, capped at days.size - 4 = 3, so both
        // show Thu-Sun. A found today always lands inside the four columns.
        val start = if (todayIdx < 4) 0 else (todayIdx - 2).coerceAtMost(days.size - 4)
        // Exactly four entries, one per column group in dayViews.
        val windowDays = days.subList(start, start + 4)

        // Bundles one column's four views so the loop can address a column by its window index.
        data class DayViews(
            val weekTv: RVTextView,
            val dateTv: RVTextView,
            val dateBgIv: RVImageView,
            val lunarTv: RVTextView
        )

        val dayViews = listOf(
            DayViews(day1WeekTv, day1DateTv, day1DateBgIv, day1LunarTv),
            DayViews(day2WeekTv, day2DateTv, day2DateBgIv, day2LunarTv),
            DayViews(day3WeekTv, day3DateTv, day3DateBgIv, day3LunarTv),
            DayViews(day4WeekTv, day4DateTv, day4DateBgIv, day4LunarTv)
        )

        windowDays.forEachIndexed { idx, date ->
            val day = date.day
            val y = date.year
            val m = date.month
            // Unlike the todayIdx search, this also compares the year.
            val isToday = (day == today.day && m == month && y == year)
            val v = dayViews[idx]
            v.weekTv.setText(date.getWeekInChinese())
            v.weekTv.setTextColor(if (isToday) accentColor else mainColor)
            v.weekTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.63f)
            v.dateTv.setText("$day")
            v.dateTv.setTextColor(if (isToday) accentColor else mainColor)
            v.dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            // Only today's column shows the date circle, tinted with the accent at image alpha
            // 0x33. Other columns hide it with GONE, so a stale highlight from an earlier render
            // does not remain.
            if (isToday) {
                v.dateBgIv.setViewVisible()
                v.dateBgIv.setColorFilter(accentColor)
                v.dateBgIv.setImageAlpha(0x33)
            } else {
                v.dateBgIv.setViewGone()
            }
            // Lunar text comes from CalendarHelper using the column's own year, month and day, so
            // columns crossing a month or year boundary get the right values.
            v.lunarTv.setText(CalendarHelper.getLunarText(y, m, day))
            v.lunarTv.setTextColor(if (isToday) accentColor else mainColor)
            v.lunarTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.56f)
        }

        ClickDispatcher.setEmptyClickListener(parentLayout)

        rv
    }

    companion object {
        // 年进度环：底环为低透明度的主题色，进度段为满亮度主题色
        private fun drawRingBitmap(res: WidgetRenderResource, percent: Int, color: Int): Bitmap {
            // Draws a square bitmap 20dp wide: a faint full circle as the track plus an accent arc
            // for percent. Pixel sizes are truncated to ints; at density 2.75 the side is 55 px
            // and the stroke 5 px.
            val density = res.context.resources.displayMetrics.density
            val dp = (20f * density).toInt()
            val strokePx = (2f * density).toInt().toFloat()
            val pad = strokePx / 2f
            val bmp = Bitmap.createBitmap(dp, dp, Bitmap.Config.ARGB_8888)
            val cv = Canvas(bmp)
            val p = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = strokePx
            }
            val inset = (1f * density).toInt().toFloat()
            // The oval is inset by half the stroke plus 1dp, so the stroke stays inside the
            // bitmap. At density 2.75 (pad 2.5, inset 2) it spans 4.5 to 50.5 in the 55 px bitmap.
            val oval = RectF(pad + inset, pad + inset, dp - pad - inset, dp - pad - inset)
            // ANDing keeps the RGB and masks the alpha byte with 0x2F, so an opaque accent gets
            // alpha 0x2F and a more transparent accent gets less.
            p.color = (color and 0x2FFFFFFF)  // 底条 18%
            cv.drawArc(oval, -90f, 360f, false, p)
            p.color = color                   // 进度段 100%
            // The arc starts at -90 degrees (top) and sweeps clockwise: 27 gives 97.2 degrees, 0
            // draws nothing and 100 closes the circle.
            cv.drawArc(oval, -90f, percent / 100f * 360f, false, p)
            return bmp
        }
    }
}
