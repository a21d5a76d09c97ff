/*
 * Builds a home-screen widget that shows the current month, weekday and year, the days left in the
 * year with a progress ring, and a seven-day strip for the current week with each day's lunar
 * text. onUpdateView first obtains its remote views in a fixed chain, each from the one before it.
 * It then fills them from the date read at render time, so no date state is kept between renders.
 * onCreate ties updates to the system date-change broadcast, and onClick opens either a configured
 * launch target or the calendar. A private companion helper draws the ring into a bitmap.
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
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.CalendarHelper
import unnamed.ClickDispatcher
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.ThemeColors
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.Calendar
import java.util.Date
import com.nlf.calendar.Solar
import unnamed.FeatureDialogHandler

/**
 * Registers the widget under id 210 with a 4 by 2 preview size and needVip set to true.
 */
@WidgetMeta(
    widgetId = 210,
    widgetName = "周日历",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    tags = ["日历", "周", "农历"],
    needVip = true
)
/**
 * Ties this widget to TimeTrail4x2Design; each onUpdateView call builds every view anew instead of
 * keeping them in fields.
 */
@DesignBinding(TimeTrail4x2Design::class)
class TimeTrail4x2Widget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {


    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 注册监听系统事件 android.intent.action.DATE_CHANGED，日期变化的时候更新一下组件
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            // This class caches no date, and onUpdateView reads the clock each time, so any render
            // after this call shows the new day.
            notifyWidget()
        }
    }

    /**
     * 点击事件：设置了启动App时启动App，否则打开日历。
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launch = CommLaunchFeature.get(style)
        // isNullOrEmpty treats a missing and an empty launch setting alike, so both open the
        // calendar; only a non-empty value takes the launch branch.
        if (!launch.isNullOrEmpty()) {
            // 【启动App的点击】
            LaunchUtils.launch(context, launch)
            return
        }
        // 【组件功能的点击】
        StartActivityUtils.openCalendar(context)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The picker shows a fixed drawable cropped to fill the view, so it does not follow the
        // date or style settings.
        return ImageView(res.context).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP
            this.setImageResource(R.drawable.appwidget_calendar_img_timetrail4x2widget_210_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val color90 = ThemeColors.getColor90(res)
        // colorMain marks the month title, today's column, the ring and today's date background;
        // color90 is used for every other text.
        val colorMain = CommTemplateColor0Feature.getColorWidthAlpha(config, 8146431, 255)
        // The configured font size, defaulting to 16, is the base that every setTextSize call
        // below multiplies.
        val textSize = CommFontSizeFeature.getFontSize(config, 16).toFloat()

        val rv = StyleRemoteViews(res, R.layout.appwidget_calendar_time_trail4x2)
        // map goes into every FeatureDialogHandler call and also receives wgt_top_layout by hand
        // at the end.
        val map = HashMap<Int, Any>()

        // 最外层容器
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)

        // 背景格式容器
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, map,
            FeatureDialogHandler.newImageAfterRelative(
                R.id.wgt_view_layout, map,
                FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, map, parentLayout, rv, R.id.wgt_view_layout),
                rv, R.id.square
            ),
            rv, R.id.bg_layout
        )
        // 年月
        val monthTV = FeatureDialogHandler.newTextAfterRelative(
            R.id.title_layout, map,
            FeatureDialogHandler.newRelativeAfterFrame(R.id.bg_layout, map, bgLayout, rv, R.id.title_layout),
            rv, R.id.month_tv
        )
        // Each call takes the previous view's id and wrapper plus the new id, so these lines
        // depend on one another in order, and moving one view means rethreading the chain.
        val weekTV = FeatureDialogHandler.newTextAfterText(R.id.month_tv, map, monthTV, rv, R.id.week_tv)
        val yearTV = FeatureDialogHandler.newTextAfterText(R.id.week_tv, map, weekTV, rv, R.id.year_tv)
        val remainTV = FeatureDialogHandler.newTextAfterText(R.id.year_tv, map, yearTV, rv, R.id.remain_tv)
        val ringImageView = FeatureDialogHandler.newImageAfterText(R.id.remain_tv, map, remainTV, rv, R.id.ring_iv)

        // Column 1 continues the chain through the divider; columns 2 to 7 each start from the
        // lunar text of the column before, and each column yields week, date background, date and
        // lunar views in that order.
        val day1WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day1_col, map,
            FeatureDialogHandler.newFrameAfterText(
                R.id.divider, map,
                FeatureDialogHandler.newTextAfterImage(R.id.ring_iv, map, ringImageView, rv, R.id.divider),
                rv, R.id.day1_col
            ),
            rv, R.id.day1_week_tv
        )
        val day1DateBg = FeatureDialogHandler.newImageAfterText(R.id.day1_week_tv, map, day1WeekText, rv, R.id.day1_date_bg_iv)
        val day1DateText = FeatureDialogHandler.newTextAfterImage(R.id.day1_date_bg_iv, map, day1DateBg, rv, R.id.day1_date_tv)
        val day1LunarText = FeatureDialogHandler.newTextAfterText(R.id.day1_date_tv, map, day1DateText, rv, R.id.day1_lunar_tv)

        val day2WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day2_col, map,
            FeatureDialogHandler.newFrameAfterText(R.id.day1_lunar_tv, map, day1LunarText, rv, R.id.day2_col),
            rv, R.id.day2_week_tv
        )
        val day2DateBg = FeatureDialogHandler.newImageAfterText(R.id.day2_week_tv, map, day2WeekText, rv, R.id.day2_date_bg_iv)
        val day2DateText = FeatureDialogHandler.newTextAfterImage(R.id.day2_date_bg_iv, map, day2DateBg, rv, R.id.day2_date_tv)
        val day2LunarText = FeatureDialogHandler.newTextAfterText(R.id.day2_date_tv, map, day2DateText, rv, R.id.day2_lunar_tv)

        val day3WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day3_col, map,
            FeatureDialogHandler.newFrameAfterText(R.id.day2_lunar_tv, map, day2LunarText, rv, R.id.day3_col),
            rv, R.id.day3_week_tv
        )
        val day3DateBg = FeatureDialogHandler.newImageAfterText(R.id.day3_week_tv, map, day3WeekText, rv, R.id.day3_date_bg_iv)
        val day3DateText = FeatureDialogHandler.newTextAfterImage(R.id.day3_date_bg_iv, map, day3DateBg, rv, R.id.day3_date_tv)
        val day3LunarText = FeatureDialogHandler.newTextAfterText(R.id.day3_date_tv, map, day3DateText, rv, R.id.day3_lunar_tv)

        val day4WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day4_col, map,
            FeatureDialogHandler.newFrameAfterText(R.id.day3_lunar_tv, map, day3LunarText, rv, R.id.day4_col),
            rv, R.id.day4_week_tv
        )
        val day4DateBg = FeatureDialogHandler.newImageAfterText(R.id.day4_week_tv, map, day4WeekText, rv, R.id.day4_date_bg_iv)
        val day4DateText = FeatureDialogHandler.newTextAfterImage(R.id.day4_date_bg_iv, map, day4DateBg, rv, R.id.day4_date_tv)
        val day4LunarText = FeatureDialogHandler.newTextAfterText(R.id.day4_date_tv, map, day4DateText, rv, R.id.day4_lunar_tv)

        val day5WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day5_col, map,
            FeatureDialogHandler.newFrameAfterText(R.id.day4_lunar_tv, map, day4LunarText, rv, R.id.day5_col),
            rv, R.id.day5_week_tv
        )
        val day5DateBg = FeatureDialogHandler.newImageAfterText(R.id.day5_week_tv, map, day5WeekText, rv, R.id.day5_date_bg_iv)
        val day5DateText = FeatureDialogHandler.newTextAfterImage(R.id.day5_date_bg_iv, map, day5DateBg, rv, R.id.day5_date_tv)
        val day5LunarText = FeatureDialogHandler.newTextAfterText(R.id.day5_date_tv, map, day5DateText, rv, R.id.day5_lunar_tv)

        val day6WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day6_col, map,
            FeatureDialogHandler.newFrameAfterText(R.id.day5_lunar_tv, map, day5LunarText, rv, R.id.day6_col),
            rv, R.id.day6_week_tv
        )
        val day6DateBg = FeatureDialogHandler.newImageAfterText(R.id.day6_week_tv, map, day6WeekText, rv, R.id.day6_date_bg_iv)
        val day6DateText = FeatureDialogHandler.newTextAfterImage(R.id.day6_date_bg_iv, map, day6DateBg, rv, R.id.day6_date_tv)
        val day6LunarText = FeatureDialogHandler.newTextAfterText(R.id.day6_date_tv, map, day6DateText, rv, R.id.day6_lunar_tv)

        val day7WeekText = FeatureDialogHandler.newTextAfterFrame(
            R.id.day7_col, map,
            FeatureDialogHandler.newFrameAfterText(R.id.day6_lunar_tv, map, day6LunarText, rv, R.id.day7_col),
            rv, R.id.day7_week_tv
        )
        val day7DateBg = FeatureDialogHandler.newImageAfterText(R.id.day7_week_tv, map, day7WeekText, rv, R.id.day7_date_bg_iv)
        val day7DateText = FeatureDialogHandler.newTextAfterImage(R.id.day7_date_bg_iv, map, day7DateBg, rv, R.id.day7_date_tv)
        val day7LunarText = FeatureDialogHandler.newTextAfterText(R.id.day7_date_tv, map, day7DateText, rv, R.id.day7_lunar_tv)

        // The top layout closes the chain after column 7's lunar text and is then stored in map
        // under its own id.
        val layoutTop = FeatureDialogHandler.newFrameAfterText(R.id.day7_lunar_tv, map, day7LunarText, rv, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = layoutTop

        // 加载背景图片
        val bgImage = RadiusImageWidget(res, false, true)
        // bgLayout is emptied before the image is added, so the image is its only child.
        bgImage.imageView.setBackground(res)
        bgLayout.removeAllViews()
        bgLayout.addView(bgImage)

        val now = Date()
        // currentYmd supplies the header's month, weekday and year and is the reference for
        // marking today in the strip.
        val currentYmd = Solar(now)

        // 标题：xx月
        val monthValue = currentYmd.month
        monthTV.setText("${monthValue}月")
        monthTV.setTextColor(colorMain)
        // All sizes scale from the configured font size.
        // With the default 16, the month gets 24, the week and year 12, and the remaining-days
        // text 10.08.
        monthTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.5F)

        val weekLabel = currentYmd.weekInChinese
        weekTV.setText("星期$weekLabel")
        weekTV.setTextColor(color90)
        weekTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 0.75F)

        val yearValue = currentYmd.year
        yearTV.setText("${yearValue}年")
        yearTV.setTextColor(color90)
        yearTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 0.75F)

        // Leap rule: divisible by 4 but not by 100, or divisible by 400; a year divisible by 400
        // gives 366 days, one divisible by 100 but not by 400 gives 365.
        val isLeapYear = (yearValue % 4 == 0) && (yearValue % 100 != 0) || (yearValue % 400 == 0)
        val totalDays = if (isLeapYear) 366 else 365
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // DAY_OF_YEAR counts from 1, so remain is totalDays - 1 on the first day and 0 on the
        // last.
        val remain = totalDays - dayOfYear
        remainTV.setText("今年剩余${remain}天")
        remainTV.setTextColor(color90)
        remainTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 0.63F)

        // Truncated percentage of the year passed: day 73 of 365 gives 7300 / 365 = 20, and the
        // last day gives 100, a full ring.
        val progress = (dayOfYear * 100f / totalDays).toInt()
        ringImageView.setImageBitmap(drawRingBitmap(res, progress, colorMain))

        // 日期
        val todayYmd = Solar(Date())
        // dayYmd is rebuilt from year, month and day alone, and the week is anchored on it.
        val dayYmd = Solar(todayYmd.year, todayYmd.month, todayYmd.day)
        val weekFirstDayOfWeek = dayYmd.getWeek()
        // A getWeek() of 0 maps to offset 6 and any other value w to w - 1, so stepping back lands
        // on the day whose getWeek() is 1; a value of 3 steps back 2 days, and 0 steps back 6.
        val weekFirstDayOfWeekOffset =
            if ((weekFirstDayOfWeek - 1) < 0) (weekFirstDayOfWeek + 6) else (weekFirstDayOfWeek - 1)
        // 当前周的第一天
        val startDayYmd = dayYmd.next(-weekFirstDayOfWeekOffset)

        // Each entry is startDayYmd moved forward 0 to 6 days with next(), giving seven days to
        // match the seven columns.
        val dayList = buildList {
            add(startDayYmd)
            repeat(6) { offset ->
                add(startDayYmd.next(offset + 1))
            }
        }

        // Groups one column's four views; the destructuring in the loop relies on this field
        // order.
        data class DayViews(
            val weekTv: RVTextView,
            val dateTv: RVTextView,
            val dateBgIv: RVImageView,
            val lunarTv: RVTextView
        )

        // Entry i pairs with entry i of dayList, so the order here sets which column shows which
        // day.
        val dayViewsList = listOf(
            DayViews(day1WeekText, day1DateText, day1DateBg, day1LunarText),
            DayViews(day2WeekText, day2DateText, day2DateBg, day2LunarText),
            DayViews(day3WeekText, day3DateText, day3DateBg, day3LunarText),
            DayViews(day4WeekText, day4DateText, day4DateBg, day4LunarText),
            DayViews(day5WeekText, day5DateText, day5DateBg, day5LunarText),
            DayViews(day6WeekText, day6DateText, day6DateBg, day6LunarText),
            DayViews(day7WeekText, day7DateText, day7DateBg, day7LunarText)
        )

        dayList.forEachIndexed { index, dateYmd ->
            val dayOfMonth = dateYmd.day
            val year = dateYmd.year
            val month = dateYmd.month
            /**
             * Today is matched on day, month and year together, so an equal day number from a
             * neighbouring month at the week's edge is not highlighted.
             */
            val isToday = dayOfMonth == currentYmd.day && month == monthValue && year == yearValue

            val (weekTv, dateTv, dateBgIv, lunarTv) = dayViewsList[index]

            weekTv.setText(dateYmd.weekInChinese)
            weekTv.setTextColor(if (isToday) colorMain else color90)
            /**
             * At the default size of 16 the weekday label is 10.08, the date 16 and the lunar text
             * 8.96.
             */
            weekTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 0.63F)

            dateTv.setText(dayOfMonth.toString())
            dateTv.setTextColor(if (isToday) colorMain else color90)
            dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

            /**
             * Only today's column shows the date background, tinted with colorMain at image alpha
             * 51 out of 255; every other column hides it with setViewGone.
             */
            if (isToday) {
                dateBgIv.setViewVisible()
                dateBgIv.setColorFilter(colorMain)
                dateBgIv.setImageAlpha(51)
            } else {
                dateBgIv.setViewGone()
            }

            /**
             * The lunar label uses the column day's own year and month, not the header's.
             */
            lunarTv.setText(CalendarHelper.getLunarText(year, month, dayOfMonth))
            lunarTv.setTextColor(if (isToday) colorMain else color90)
            lunarTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 0.56F)
        }

        // 空点击区域的点击响应
        ClickDispatcher.setEmptyClickListener(parentLayout)
        return rv
    }

    companion object {
        /**
         * Draws the ring into a square 16dp bitmap, which onUpdateView sets on the ring view;
         * progress is a percentage from 0 to 100.
         */
        private fun drawRingBitmap(res: WidgetRenderResource, progress: Int, color: Int): Bitmap {
            val density = res.context.resources.displayMetrics.density
            val sizePx = (16f * density).toInt()
            // Stroke and padding are truncated to whole pixels: at density 1.5 the size is 24, the
            // stroke 3 and the padding 1.
            val strokePx = (2f * density).toInt().toFloat()
            val halfStroke = strokePx / 2f
            val padding = (1f * density).toInt().toFloat()
            val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokePx

            val inset = halfStroke + padding
            val end = sizePx - halfStroke - padding
            // The rect is inset by half the stroke plus the padding because a stroke straddles its
            // path; at density 2 the size is 32, the rect runs from 4 to 28, and the stroke's
            // outer edge stays 2 pixels inside each side.
            val rect = RectF(inset, inset, end, end)

            // 底环（弱化）
            paint.color = color and 0x2FFFFFFF
            canvas.drawArc(rect, -90f, 360f, false, paint)

            // 进度环
            paint.color = color
            // Both arcs start at -90 degrees, the top, and a positive sweep runs clockwise;
            // progress 20 sweeps 72 degrees, and 0 draws nothing over the faint ring.
            canvas.drawArc(rect, -90f, 360f * (progress / 100f), false, paint)

            return bitmap
        }
    }
}
