/*
 * Renders a 4x2 weather widget with a clock, a Gregorian and lunar date line, the current weather
 * and a row of forecast items, built on BaseWeatherWidget. The single-argument onUpdateView reads
 * the cached forecast for the configured city, styles text from the font colour and size features,
 * and fills placeholders when no data exists. The three-argument overload only binds view wrappers
 * into a different layout. onCreate re-renders when the date changes, onTimeline asks for forecast
 * data, and onClick routes taps on the three content areas to separately configured launch
 * targets.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.DwServerFeature
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.ForecastItemView
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar

/**
 * 今日天气 + 未来一周天气
 * */
@DesignBinding(WeatherStyle4Design::class)
@WidgetMeta(widgetId = 157, widgetName = "天气#8", widgetDescription = "",
    previewWidth = 4, previewHeight = 2)
class WeatherStyle4Widget(
    context: Context,
    widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Calls super first so the base setup runs before the date-change observer is registered.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)

        // 日期发生变化
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            // The date line, the lunar text and the today label in the forecast row are computed
            // only while rendering, so a re-render is what brings them up to date after midnight.
            notifyWidget()
        }
    }

    /**
     * Only starts a forecast request for the current config, passing false; the views themselves
     * are filled from the cache that onUpdateView reads.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestFutureWeatherData(res.config, false)
        return false
    }

    /**
     * The preview is a fixed drawable rather than a rendered layout.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_weather_img_weatherstyle4widget_157_preview)
        }
    }

    /**
     * Binds wrappers for the views of the style 3 layout into a local map and returns them without
     * applying weather, nullTips or any text; the map is not used after the method returns.
     */
    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val rv = StyleRemoteViews(res, R.layout.appwidget_weather_style_3)
        val ids = HashMap<Int, Any>()

        // 仅绑定布局中的视图
        ids[R.id.parent_layout] = RVRelativeLayout(rv, R.id.parent_layout)
        ids[R.id.wgt_view_layout] = RVFrameLayout(rv, R.id.wgt_view_layout)
        ids[R.id.bg_layout] = RVFrameLayout(rv, R.id.bg_layout)
        ids[R.id.time_area_layout] = RVLinearLayout(rv, R.id.time_area_layout)
        ids[R.id.cur_time_tv] = RVTextClock(rv, R.id.cur_time_tv)
        ids[R.id.cur_wea_tv] = RVTextView(rv, R.id.cur_wea_tv)
        ids[R.id.weather_area_layout] = RVLinearLayout(rv, R.id.weather_area_layout)
        ids[R.id.hum_bg_img] = RVImageView(rv, R.id.hum_bg_img)
        ids[R.id.hum_flag_tv] = RVTextView(rv, R.id.hum_flag_tv)
        ids[R.id.uv_bg_img] = RVImageView(rv, R.id.uv_bg_img)
        ids[R.id.uv_flag_tv] = RVTextView(rv, R.id.uv_flag_tv)
        ids[R.id.future_area_layout] = RVLinearLayout(rv, R.id.future_area_layout)
        ids[R.id.wgt_top_layout] = RVFrameLayout(rv, R.id.wgt_top_layout)

        return rv
    }

    /**
     * The weather is read from WeatherFutureMMKV by the city id in the config, not passed in, so
     * what is shown depends on what the last request stored.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val rv = StyleRemoteViews(res, R.layout.appwidget_weather_style_4)
        val ids = HashMap<Int, Any>()

        val root = RVRelativeLayout(rv, R.id.parent_layout)
        ids[R.id.parent_layout] = root
        ids[R.id.wgt_view_layout] = RVFrameLayout(rv, R.id.wgt_view_layout)
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        ids[R.id.bg_layout] = bgLayout

        val timeLayout = RVLinearLayout(rv, R.id.time_area_layout)
        ids[R.id.time_area_layout] = timeLayout
        val curTime = RVTextClock(rv, R.id.cur_time_tv)
        ids[R.id.cur_time_tv] = curTime
        val curDate = RVTextView(rv, R.id.cur_date_tv)
        ids[R.id.cur_date_tv] = curDate
        val curYear = RVTextView(rv, R.id.cur_year_tv)
        ids[R.id.cur_year_tv] = curYear

        val weatherLayout = RVLinearLayout(rv, R.id.weather_area_layout)
        ids[R.id.weather_area_layout] = weatherLayout
        val weatherIcon = RVImageView(rv, R.id.weather_icon_img)
        ids[R.id.weather_icon_img] = weatherIcon
        val curWeather = RVTextView(rv, R.id.cur_wea_tv)
        ids[R.id.cur_wea_tv] = curWeather

        val futureLayout = RVLinearLayout(rv, R.id.future_area_layout)
        ids[R.id.future_area_layout] = futureLayout

        ids[R.id.wgt_top_layout] = RVFrameLayout(rv, R.id.wgt_top_layout)

        val fontColor = CommFontColorFeature.getFontColor(style, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(style, 12)

        // 0. 使用缓存
        val weather = WeatherFutureMMKV.getWeather(DwServerFeature.getCityId(style))

        // Clears the forecast row before items are appended below, so the row holds only the items
        // added in this pass.
        futureLayout.removeAllViews()

        // 2. 字体颜色、字体大小
        curTime.setTextColor(fontColor)
        curWeather.setTextColor(fontColor)
        curTime.setTextSizeDp(fontSize + 16f)
        curWeather.setTextSizeDp((fontSize).toFloat())

        // 3. 日历
        val calendar = Solar()
        // The lunar date comes from the same Solar as the month lookup below, so both lines
        // describe the same day.
        val lunarDate = Lunar(calendar)

        // "E" gives the short weekday in the default locale, so the line reads weekday /
        // month-day, followed by the lunar month and day in Chinese.
        val simpleDateFormat = SimpleDateFormat("E / MM月dd日", Locale.getDefault())
        val text = "${simpleDateFormat.format(Date())} / ${lunarDate.monthInChinese}月${lunarDate.dayInChinese}"

        // 按当前月份随机取一句
        val todayHoliday = when(calendar.month) {
            in 1..12 -> ClickTracker.sentences[calendar.month - 1].let { it[Random().nextInt(it.size)] }
            else -> null
        }
        // The prefix is one random entry from ClickTracker.sentences at index month minus one, so
        // January uses index 0, and a new pick is made on every render; the rest is the Chinese
        // weekday, the GanZhi year and the zodiac animal from the lunar date.
        val lunarYear = "$todayHoliday ${calendar.weekInChinese} ${lunarDate.yearInGanZhi}年 ${lunarDate.yearShengXiao}"

        curDate.setText(text)
        curYear.setText(lunarYear)

        // A missing cache entry and an empty forecast list both take the placeholder path.
        if (weather == null || weather.data.isEmpty()) {
            // 天气数据为空，显示占位符
            curWeather.setText("----------")

            // Adds exactly seven placeholder items, each with dash text, a "*~*" temperature and a
            // fixed icon; their text keeps the layout's default colour and size because no styling
            // is applied here.
            for (i in 0 until 7) {
                val itemView = ForecastItemView.create(res)
                futureLayout.addView(itemView.root)

                itemView.dateView.setText("----")
                itemView.tempView.setText("*~*")
                itemView.iconView.setImageResource(WeatherIconResolver.resolve("def", "qing"))
            }
        } else {
            // 5. 天气
            // 今日天气
            val today = weather.data.first()

            // 背景天气
            switchWeatherBg(res, today.weaImg)
            // The first entry in data is treated as today: its weaImg drives both the background
            // switch and the large icon.
            weatherIcon.setImageResource(WeatherIconResolver.resolve("def", today.weaImg))
            // Reads as city, condition text and temperature, so a tem of 25 ends the line in
            // "25°".
            curWeather.setText("${weather.city} ${today.wea} ${today.tem}°")

            // 6. 未来一周天气
            for (item in weather.data) {
                // One item is added per entry in data, so the row length follows the data size and
                // includes today's entry; the temperature text shows tem2 first, then tem1.
                val itemView = ForecastItemView.create(res)
                futureLayout.addView(itemView.root)

                // 字体颜色和大小
                itemView.dateView.setTextColor(fontColor)
                itemView.tempView.setTextColor(fontColor)

                // Dates are one dp smaller than the base size and temperatures match it.
                itemView.dateView.setTextSizeDp(fontSize - 1f)
                itemView.tempView.setTextSizeDp(fontSize + 0f)

                // 日期
                itemView.dateView.setText(formatCustomDate(item.date))
                // 天气图标
                itemView.iconView.setImageResource(WeatherIconResolver.resolve("xinzhi", item.weaImg))
                // 最高温度、最低温度
                itemView.tempView.setText("${item.tem2}~${item.tem1}")
            }
        }

        // 背景
        val imgWidget = RadiusImageWidget(res, false, true)
        // The background is a RadiusImageWidget drawn with Color.BLUE at alpha 255 and the default
        // corner radius, replacing whatever bgLayout held.
        imgWidget.imageView.setBackground(res, Color.BLUE, 255, DesignDefaults.DEFAULT_RADIUS, false)
        bgLayout.removeAllViews()
        bgLayout.addView(imgWidget)

        // 7. click event
        timeLayout.setOnClickListener(Intent())
        // Each area gets its own listener so onClick receives its view id; root's id is
        // parent_layout, which onClick sends to the empty branch.
        weatherLayout.setOnClickListener(Intent())
        futureLayout.setOnClickListener(Intent())
        root.setOnClickListener(Intent())

        return rv
    }

    /**
     * Turns a yyyy-MM-dd string into a short label: a date on the same year and day of year as the
     * device clock gives 今日 and the two-digit day, and any other date gives the locale's short
     * weekday name, a slash and the day, so the 5th ends in "/05".
     */
    private fun formatCustomDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val targetFormat1 = SimpleDateFormat("dd", Locale.getDefault())
        val targetFormat2 = SimpleDateFormat("EE", Locale.getDefault())

        // The elvis branch returns an empty label when parse yields null.
        val date = inputFormat.parse(inputDate) ?: return ""
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        // calendar2 keeps the current time, and only YEAR and DAY_OF_YEAR are compared, so the
        // hour and minute of either value do not matter.
        calendar1.time = date

        // 判断日期是否为今日
        val isToday = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)

        return if (isToday) {
            "今日/${targetFormat1.format(date)}"
        } else {
            "${targetFormat2.format(date)}/${targetFormat1.format(date)}"
        }
    }

    /**
     * Dispatches by the view id set in onUpdateView: the time area reads CommLaunchFeature0, the
     * weather area reads the command from CommLaunchFeature, and the forecast area reads
     * CommLaunchFeature1, each from the current style.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when(viewId) {
            R.id.time_area_layout -> {
                val launchStyle = CommLaunchFeature0.readLaunchStyle(getStyle())
                // An empty or null launch value leaves the tap with no effect.
                if (!TextUtils.isEmpty(launchStyle)) LaunchUtils.launch(context, launchStyle)
            }

            R.id.weather_area_layout -> {
                val cmd = CommLaunchFeature.getCmd(getStyle())
                if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
            }

            R.id.future_area_layout -> {
                val launchStyle = CommLaunchFeature1.readLaunchStyle(getStyle())
                if (!TextUtils.isEmpty(launchStyle)) LaunchUtils.launch(context, launchStyle)
            }

            else -> {}
        }
    }
}
