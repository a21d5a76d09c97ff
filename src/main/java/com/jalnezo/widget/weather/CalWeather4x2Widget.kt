/*
 * Renders a 4x2 home-screen widget that shows today's date, lunar date and current weather above a
 * seven-day strip for the current week, with today highlighted. onUpdateView builds a
 * StyleRemoteViews from the layout and wraps each view id in an RV wrapper. It fills the header
 * rows from the Weather object, or from placeholders when that is null, then walks the week's
 * seven Solar days alongside seven column view groups. onCreate subscribes to the date-change
 * broadcast so the widget is redrawn when the day rolls over. Taps on the registered areas reach
 * onClick, which uses the view id to choose between refreshing weather and running the configured
 * launch command.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import com.jalnezo.comm.widget.global.remoteviews.BaseBgRemoteViews
import unnamed.CalendarHelper
import com.nlf.calendar.Lunar
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding
import com.nlf.calendar.Solar

/**
 * Registers the widget under id 212 as requiring VIP, with a preview size of 4 by 2.
 */
@WidgetMeta(
    widgetName = "天气日历",
    widgetDescription = "",
    tags = ["天气", "日历", "日期"],
    widgetId = 212,
    needVip = true,
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(CalWeather4x2Design::class)
class CalWeather4x2Widget(context: Context, widgetSerialId: String): BaseWeatherWidget(context, widgetSerialId) {

    /**
     * The preview is a fixed drawable rather than a live render, scaled to fill the view and
     * cropped at the edges to keep its aspect ratio.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View = ScalableImageView(res.context).apply {
        setScalableType(ScalableType.CENTER_CROP)
        setImageResource(R.drawable.appwidget_weather_img_calweather4x2widget_212_preview)
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // A date change moves today's highlight, the week strip and the lunar text, and none of
        // these comes from weather data, so this broadcast alone triggers a redraw.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val config = res.config
        val textColor = FontColorUtils.getFontColor(res)
        // Tint for today's column background, taken from the template colour setting with a
        // built-in default and full alpha 255; it is applied through setColorFilter in the day
        // loop.
        val bgColor = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xE53131, 255)
        // Base text size in dp, default 16, from which every text below is scaled: 16 gives 14.08
        // for the header rows (×0.88), 12.96 for lunar and wind (×0.81), 10.56 for weekday labels
        // (×0.66), 9.92 for column lunar text (×0.62) and 16 for day numbers.
        val fontSize = CommFontSizeFeature.getFontSize(config, 16)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_cal_weather4x2)

        // every view of the layout, keyed by its id
        val map = HashMap<Int, RVView>()
        map[R.id.parent_layout] = RVRelativeLayout(remoteViews, R.id.parent_layout)
        map[R.id.wgt_view_layout] = RVFrameLayout(remoteViews, R.id.wgt_view_layout)
        map[R.id.square] = RVFrameLayout(remoteViews, R.id.square)
        val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout).also { map[R.id.bg_layout] = it }
        val topInfoRow = RVRelativeLayout(remoteViews, R.id.top_info_row).also { map[R.id.top_info_row] = it }
        val dateTv = RVTextView(remoteViews, R.id.date_tv).also { map[R.id.date_tv] = it }
        val weatherInfoTv = RVTextView(remoteViews, R.id.weather_info_tv).also { map[R.id.weather_info_tv] = it }
        val subInfoRow = RVRelativeLayout(remoteViews, R.id.sub_info_row).also { map[R.id.sub_info_row] = it }
        val lunarTv = RVTextView(remoteViews, R.id.lunar_tv).also { map[R.id.lunar_tv] = it }
        val windTv = RVTextView(remoteViews, R.id.wind_tv).also { map[R.id.wind_tv] = it }
        val daysLayout = RVView(remoteViews, R.id.days_layout).also { map[R.id.days_layout] = it }
        map[R.id.day1_col] = RVFrameLayout(remoteViews, R.id.day1_col)
        val day1BgIv = RVImageView(remoteViews, R.id.day1_bg_iv).also { map[R.id.day1_bg_iv] = it }
        val day1WeekTv = RVTextView(remoteViews, R.id.day1_week_tv).also { map[R.id.day1_week_tv] = it }
        val day1DateTv = RVTextView(remoteViews, R.id.day1_date_tv).also { map[R.id.day1_date_tv] = it }
        val day1LunarTv = RVTextView(remoteViews, R.id.day1_lunar_tv).also { map[R.id.day1_lunar_tv] = it }
        map[R.id.day2_col] = RVFrameLayout(remoteViews, R.id.day2_col)
        val day2BgIv = RVImageView(remoteViews, R.id.day2_bg_iv).also { map[R.id.day2_bg_iv] = it }
        val day2WeekTv = RVTextView(remoteViews, R.id.day2_week_tv).also { map[R.id.day2_week_tv] = it }
        val day2DateTv = RVTextView(remoteViews, R.id.day2_date_tv).also { map[R.id.day2_date_tv] = it }
        val day2LunarTv = RVTextView(remoteViews, R.id.day2_lunar_tv).also { map[R.id.day2_lunar_tv] = it }
        map[R.id.day3_col] = RVFrameLayout(remoteViews, R.id.day3_col)
        val day3BgIv = RVImageView(remoteViews, R.id.day3_bg_iv).also { map[R.id.day3_bg_iv] = it }
        val day3WeekTv = RVTextView(remoteViews, R.id.day3_week_tv).also { map[R.id.day3_week_tv] = it }
        val day3DateTv = RVTextView(remoteViews, R.id.day3_date_tv).also { map[R.id.day3_date_tv] = it }
        val day3LunarTv = RVTextView(remoteViews, R.id.day3_lunar_tv).also { map[R.id.day3_lunar_tv] = it }
        map[R.id.day4_col] = RVFrameLayout(remoteViews, R.id.day4_col)
        val day4BgIv = RVImageView(remoteViews, R.id.day4_bg_iv).also { map[R.id.day4_bg_iv] = it }
        val day4WeekTv = RVTextView(remoteViews, R.id.day4_week_tv).also { map[R.id.day4_week_tv] = it }
        val day4DateTv = RVTextView(remoteViews, R.id.day4_date_tv).also { map[R.id.day4_date_tv] = it }
        val day4LunarTv = RVTextView(remoteViews, R.id.day4_lunar_tv).also { map[R.id.day4_lunar_tv] = it }
        map[R.id.day5_col] = RVFrameLayout(remoteViews, R.id.day5_col)
        val day5BgIv = RVImageView(remoteViews, R.id.day5_bg_iv).also { map[R.id.day5_bg_iv] = it }
        val day5WeekTv = RVTextView(remoteViews, R.id.day5_week_tv).also { map[R.id.day5_week_tv] = it }
        val day5DateTv = RVTextView(remoteViews, R.id.day5_date_tv).also { map[R.id.day5_date_tv] = it }
        val day5LunarTv = RVTextView(remoteViews, R.id.day5_lunar_tv).also { map[R.id.day5_lunar_tv] = it }
        map[R.id.day6_col] = RVFrameLayout(remoteViews, R.id.day6_col)
        val day6BgIv = RVImageView(remoteViews, R.id.day6_bg_iv).also { map[R.id.day6_bg_iv] = it }
        val day6WeekTv = RVTextView(remoteViews, R.id.day6_week_tv).also { map[R.id.day6_week_tv] = it }
        val day6DateTv = RVTextView(remoteViews, R.id.day6_date_tv).also { map[R.id.day6_date_tv] = it }
        val day6LunarTv = RVTextView(remoteViews, R.id.day6_lunar_tv).also { map[R.id.day6_lunar_tv] = it }
        map[R.id.day7_col] = RVFrameLayout(remoteViews, R.id.day7_col)
        val day7BgIv = RVImageView(remoteViews, R.id.day7_bg_iv).also { map[R.id.day7_bg_iv] = it }
        val day7WeekTv = RVTextView(remoteViews, R.id.day7_week_tv).also { map[R.id.day7_week_tv] = it }
        val day7DateTv = RVTextView(remoteViews, R.id.day7_date_tv).also { map[R.id.day7_date_tv] = it }
        val day7LunarTv = RVTextView(remoteViews, R.id.day7_lunar_tv).also { map[R.id.day7_lunar_tv] = it }
        map[R.id.wgt_top_layout] = RVFrameLayout(remoteViews, R.id.wgt_top_layout)

        // background
        val background = BaseBgRemoteViews(res, false, true)
        background.bgImage.setBackground(res)
        // Clearing first leaves a single background child on each rebuild instead of stacking a
        // new one on top of the previous one.
        bgLayout.removeAllViews()
        bgLayout.addView(background)

        val date = Date()
        val currentDate = Solar(date)
        // currentDate serves both the header text and the isToday check in the day loop.
        val lunar = Lunar(currentDate)
        // The header is year/month/day followed by the weekday in Chinese; a Solar whose
        // weekInChinese is 三 ends with " 星期三".
        dateTv.setText(SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date()) + " 星期" + currentDate.weekInChinese)
        dateTv.setTextColor(textColor)
        // Sizes in COMPLEX_UNIT_DIP ignore the system font scale.
        dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.88f)

        // takeIf turns an empty city into null, so both a missing Weather and a blank city fall
        // back to nullTips. Temperature falls back to "--" and condition to an empty string, so
        // with no data the line reads "<nullTips> --℃ ".
        val city = weather?.city.takeIf { it.isNullOrEmpty().not() } ?: nullTips
        val tem = weather?.tem ?: "--"
        val wea = weather?.wea ?: ""
        weatherInfoTv.setText("$city $tem℃ $wea")
        weatherInfoTv.setTextColor(textColor)
        weatherInfoTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.88f)

        // lunar.year is numeric, while month and day come as Chinese text from the Lunar object.
        lunarTv.setText("${lunar.year}年${lunar.monthInChinese}月${lunar.dayInChinese}")
        lunarTv.setTextColor(textColor)
        lunarTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.81f)

        // Missing wind fields become empty strings, so with no data the row shows only the
        // separating space.
        val wind = weather?.win ?: ""
        val windSpeed = weather?.win_speed ?: ""
        windTv.setText("$wind $windSpeed")
        windTv.setTextColor(textColor)
        windTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.81f)

        val cDay = Solar(Date())
        // Rebuilding from year, month and day keeps only the calendar date, so each next() step
        // lands on a whole day.
        val firstDayEnd = Solar(cDay.year, cDay.month, cDay.day)
        // The offset maps a week value of 0 to 6 and any other value v to v−1, so the start is the
        // day whose week value is 1. For example, dw 3 steps back 2 days and dw 0 steps back 6
        // days.
        val dw = firstDayEnd.week
        // first day of the current week
        val weekStartDay = firstDayEnd.next(-(if (dw - 1 < 0) dw + 6 else dw - 1))
        val weekDays = arrayListOf<Solar>()
        weekDays.add(weekStartDay)
        // Adds the six following days, giving seven consecutive dates whose order matches the day1
        // to day7 columns.
        for (i in 1 until 7) {
            weekDays.add(weekStartDay.next(i))
        }

        // Groups one column's four views so the loop can address each column by the same index as
        // weekDays.
        data class DayViews(
            val weekTv: RVTextView,
            val dateTv: RVTextView,
            val colBgIv: RVImageView,
            val lunarTv: RVTextView,
        )

        val dayViews = listOf(
            DayViews(day1WeekTv, day1DateTv, day1BgIv, day1LunarTv),
            DayViews(day2WeekTv, day2DateTv, day2BgIv, day2LunarTv),
            DayViews(day3WeekTv, day3DateTv, day3BgIv, day3LunarTv),
            DayViews(day4WeekTv, day4DateTv, day4BgIv, day4LunarTv),
            DayViews(day5WeekTv, day5DateTv, day5BgIv, day5LunarTv),
            DayViews(day6WeekTv, day6DateTv, day6BgIv, day6LunarTv),
            DayViews(day7WeekTv, day7DateTv, day7BgIv, day7LunarTv)
        )
        // The start lies at most six days back, so today's date is one of the seven. Its column
        // gets white text and a visible background tinted with bgColor; the other columns hide
        // that background and use textColor.
        weekDays.forEachIndexed { index, day ->
            val isToday = day.day == currentDate.day && day.month == currentDate.month && day.year == currentDate.year
            val views = dayViews[index]
            views.weekTv.setText("周${day.weekInChinese}")
            views.weekTv.setTextColor(if (isToday) Color.WHITE else textColor)
            views.weekTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * .66f)
            views.dateTv.setText(day.day.toString())
            views.dateTv.setTextColor(if (isToday) Color.WHITE else textColor)
            views.dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            if (isToday) {
                views.colBgIv.setViewVisible()
                views.colBgIv.setColorFilter(bgColor)
            } else {
                views.colBgIv.setViewGone()
            }
            /**
             * Column lunar text comes from CalendarHelper per date, not from the Lunar object used
             * for the header.
             */
            views.lunarTv.setText(CalendarHelper.getLunarText(day.year, day.month, day.day))
            views.lunarTv.setTextColor(if (isToday) Color.WHITE else textColor)
            views.lunarTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.62f)
        }
        // These three areas are the click targets; onClick tells them apart by the tapped viewId.
        topInfoRow.setOnClickListener(Intent())
        subInfoRow.setOnClickListener(Intent())
        daysLayout.setOnClickListener(Intent())
        return remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The style config decides both whether a city is set and which launch command is stored.
        val config = getStyle()
        when (viewId) {
            R.id.top_info_row, R.id.sub_info_row -> {
                // Without a city id there is nothing to fetch, so the design screen opens on the
                // weather tab and the method returns before any request.
                if (hasCityId(config).not()) {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
                    return
                }
                // With a city set, a tap on either info row requests fresh weather, passing true
                // as the second argument.
                requestWeatherData(config, true)
            }
            else -> {
                // Any other tapped id, such as the days strip, runs the stored launch command; a
                // null or empty command does nothing.
                val cmd = CommLaunchFeature.getCmd(config)
                if (cmd.isNullOrEmpty().not()) {
                    LaunchUtils.launch(context, cmd!!)
                }
            }
        }
    }

}
