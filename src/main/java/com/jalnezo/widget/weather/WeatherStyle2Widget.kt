/*
 * Renders a weather widget (ID 137) with a clock, a Gregorian and lunar date line, a year line,
 * current weather, four colored indicator flags and a temperature position bar. onUpdateView
 * builds a chain of view wrappers over one layout, fills them from a nullable Weather (falling
 * back to placeholders), then styles and returns them. onClick dispatches by the same area IDs
 * that onUpdateView gives click intents. onCreate subscribes to date changes so the date line is
 * rebuilt each day.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import unnamed.CalendarHelper
import unnamed.ButtonClickAction
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DebugLog
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar

@WidgetMeta(
    widgetId = 137,
    widgetName = "天气#6",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(WeatherStyle2Design::class)
public class WeatherStyle2Widget(context: Context, widgetSerialId: String): BaseWeatherWidget(context, widgetSerialId) {

    /**
     * The date text is computed only when a render happens, so without the date-change broadcast
     * the date and lunar day could stay stale until the next weather update.
     */
    override fun onCreate(resource: WidgetRenderResource) {
        super.onCreate(resource)
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    /**
     * Each area reads its own launch setting from the style config and does nothing when that
     * setting is empty. The weather area is the exception: with no link set, a tap calls
     * requestWeatherData with true instead.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val config = getStyle()
        if (viewId == R.id.weather_area_layout) {
            val link = CommLaunchFeature.getCmd(config)
            if (!TextUtils.isEmpty(link)) {
                LaunchUtils.launch(context, link)
            } else {
                requestWeatherData(config, true)
            }
        } else if (viewId == R.id.time_area_layout) {
            val link = CommLaunchFeature0.readLaunchStyle(config)
            if (!TextUtils.isEmpty(link)) {
                LaunchUtils.launch(context, link)
            }
        } else if (viewId == R.id.per_area_layout) {
            val link = CommLaunchFeature1.readLaunchStyle(config)
            if (!TextUtils.isEmpty(link)) {
                LaunchUtils.launch(context, link)
            }
        }

    }

    /**
     * Returns a static drawable as the preview, so style settings do not affect it.
     */
    override fun onItemPreviewView(resource: WidgetRenderResource): View {
        return ImageView(resource.context).apply {
            setImageResource(R.drawable.appwidget_weather_img_weatherstyle2widget_137_preview)
        }
    }

    /**
     * Weather may be null; every text, color and progress value then keeps the defaults declared
     * before the null check. The returned views is the root object that every wrapper below writes
     * through.
     */
    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val style = res.config
        val views = StyleRemoteViews(res, R.layout.appwidget_weather_style_2)

        // Shared by every chained builder call; each call receives the previous wrapper and its
        // ID, so the calls must stay in layout order. A few wrappers are also stored here
        // explicitly.
        val viewCacheMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewCacheMap, parentLayout, views, R.id.wgt_view_layout)
        val wgtFrameLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, viewCacheMap, wgtViewLayout, views, R.id.bg_layout)
        val timeAreaLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, viewCacheMap, wgtFrameLayout, views, R.id.time_area_layout)
        viewCacheMap[R.id.time_area_layout] = timeAreaLayout
        val curTimeTv = RVTextClock(views, R.id.cur_time_tv)
        viewCacheMap[R.id.cur_time_tv] = curTimeTv
        val curDateTv = RVTextView(views, R.id.cur_date_tv)
        val curYearTv = FeatureDialogHandler.newTextAfterText(R.id.cur_date_tv, viewCacheMap, curDateTv, views, R.id.cur_year_tv)
        val curWeatherLinear = FeatureDialogHandler.newLinearAfterText(R.id.cur_year_tv, viewCacheMap, curYearTv, views, R.id.weather_area_layout)
        val curWeaIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.weather_area_layout, viewCacheMap, curWeatherLinear, views, R.id.weather_icon_img)
        val curWeaTv = FeatureDialogHandler.newTextAfterImage(R.id.weather_icon_img, viewCacheMap, curWeaIconImg, views, R.id.cur_wea_tv)
        val perFlagLayout = FeatureDialogHandler.newLinearAfterText(R.id.cur_wea_tv, viewCacheMap, curWeaTv, views, R.id.per_area_layout)
        val uvFlagIcon = FeatureDialogHandler.newImageAfterLinear(R.id.per_area_layout, viewCacheMap, perFlagLayout, views, R.id.uv_bg_img)
        val uvFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.uv_bg_img, viewCacheMap, uvFlagIcon, views, R.id.uv_flag_tv)
        val windFlagIcon = FeatureDialogHandler.newImageAfterText(R.id.uv_flag_tv, viewCacheMap, uvFlagTv, views, R.id.wind_bg_img)
        val windFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.wind_bg_img, viewCacheMap, windFlagIcon, views, R.id.wind_flag_tv)
        val humFlagIcon = FeatureDialogHandler.newImageAfterText(R.id.wind_flag_tv, viewCacheMap, windFlagTv, views, R.id.hum_bg_img)
        val humFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.hum_bg_img, viewCacheMap, humFlagIcon, views, R.id.hum_flag_tv)
        val airFlagIcon = FeatureDialogHandler.newImageAfterText(R.id.hum_flag_tv, viewCacheMap, humFlagTv, views, R.id.air_bg_img)
        val airFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.air_bg_img, viewCacheMap, airFlagIcon, views, R.id.air_flag_tv)
        val updateTimeTv = FeatureDialogHandler.newTextAfterText(R.id.air_flag_tv, viewCacheMap, airFlagTv, views, R.id.update_time_tv)
        val minTemTv = FeatureDialogHandler.newTextAfterText(R.id.update_time_tv, viewCacheMap, updateTimeTv, views, R.id.min_tem_tv)
        val progressWrap = FeatureDialogHandler.newLinearAfterText(R.id.min_tem_tv, viewCacheMap, minTemTv, views, R.id.progress_layout)
        val maxTemTv = FeatureDialogHandler.newTextAfterLinear(R.id.progress_layout, viewCacheMap, progressWrap, views, R.id.max_tem_tv)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(R.id.max_tem_tv, viewCacheMap, maxTemTv, views, R.id.wgt_top_layout)
        viewCacheMap[R.id.wgt_top_layout] = wgtTopLayout

        val fontColor = CommFontColorFeature.getFontColor(style, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(style,14)

        // The final string is the localized weekday and month/day, then " / ", then the lunar
        // month in Chinese plus "月", then the lunar day in Chinese.
        val fontDatefmt = SimpleDateFormat("E / MM月dd日", Locale.getDefault())
        val calendarDate = Solar()
        val lunarDate = Lunar(calendarDate)
        val disPlayDate = fontDatefmt.format(Date()) + " / " + lunarDate.monthInChinese + "月" + lunarDate.dayInChinese

        // Month 1 selects list index 0, and so on through 12. A new random sentence is picked on
        // every render, so the line can change even when the weather does not.
        val mon = calendarDate.month
        var poetry: String? = null
        if (mon in 1..12) {
            val poetryList = ClickTracker.sentences[mon - 1]
            poetry = poetryList[Random().nextInt(poetryList.size)]
        }
        val ganzhiYear = lunarDate.yearInGanZhi
        val zodiac = lunarDate.yearShengXiao
        val disPlayYear = DebugLog.formatYearLine(
            StringBuilder().append(poetry).append(" ")
                .append(calendarDate.year).append(" ").append(ganzhiYear), "年 ", zodiac
        )

        var weatherTxt: String
        var sIconRes: Int
        var windTxt: String
        var humTxt: String
        var uvTxt: String
        var airTxt: String
        var updateTime: String
        // These defaults (dashes, mid-bar progress of 0.5 and the same green for all four flags)
        // are what is shown when weather is null. wea_img stays empty in that case.
        var maxTem = "----"
        var minTem = "----"
        var wea_img = ""
        val colorAlpha = 204
        var progress = 0.5F
        var uvBg = Color.parseColor("#43a047")
        var airBg = Color.parseColor("#43a047")
        var windBg = Color.parseColor("#43a047")
        var humBg = Color.parseColor("#43a047")

        if (weather != null) {
            wea_img = weather.wea_img

            val highTemVal = weather.tem1
            val lowTemVal = weather.tem2
            val nowTemVal = weather.tem

            weatherTxt = weather.city + " " + weather.wea + " " + weather.tem + "°"
            // Falls back to the explicit no-weather icon only in the null branch. Here the icon
            // always comes from the resolver.
            sIconRes = WeatherIconResolver.resolve("def", weather.wea_img)
            val uvValue = weather.uvIndex
            val uvDescription = weather.uvDescription
            uvTxt = "UV" + uvDescription

            val winDes = weather.win
            val wstTxt = weather.win_speed
            windTxt = wstTxt + winDes


            val getHumidity = weather.humidity
            humTxt = getHumidity + "湿度"

            val airLevel = weather.air_level
            airTxt = "空气" + airLevel


            val extraUpdateTimestamp = weather.extraUpdateTimestamp
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // extraUpdateTimestamp is treated as epoch milliseconds by Date, so a timestamp of 0
            // would show the epoch time rather than dashes.
            val disUpdateTime = timeFormat.format(Date(extraUpdateTimestamp))
            updateTime = ButtonClickAction.concat("更新于", disUpdateTime)


            maxTem = "${highTemVal}°"
            minTem = "${lowTemVal}°"

            // Each helper returns a color string that Color.parseColor turns into an int.
            // parseColor throws IllegalArgumentException for text it cannot parse.
            val uvCol = uvLevelFlagBgColor(uvValue)
            uvBg = Color.parseColor(uvCol)

            // The wind flag color is chosen from the speed text, not from the direction text.
            val humCol = windLevelFlagBgColor(wstTxt)
            windBg = Color.parseColor(humCol)

            val getHumCol = humidityFlagBgColor(getHumidity)
            humBg = Color.parseColor(getHumCol)

            val airCol = airLevelFlagBgColor(airLevel)
            airBg = Color.parseColor(airCol)


            // The position bar compares the current temperature with the day's high and low. The
            // range is widened to include the current value, so with high 30, low 20 and current
            // 32, tMax becomes 32 and progress is 1.
            val cur = CalendarHelper.parseTemp(nowTemVal)
            val t1 = CalendarHelper.parseTemp(highTemVal)
            val t2 = CalendarHelper.parseTemp(lowTemVal)

            var tMax = t1
            var tMin = t2
            if (cur > tMax) {
                tMax = cur
            }
            if (cur < tMin) {
                tMin = cur
            }

            // 计算当前值占最高与最低之间的百分比
            progress = if (tMax == tMin) 0.5F else (cur - tMin).toFloat() / (tMax - tMin)
            // The range was already widened around the current value, so this clamp matters only
            // when the high parsed lower than the low. It keeps the value within 0..1 for
            // createProgressViews.
            progress = if (progress > 1) {
                1F
            } else if (progress < 0) {
                0F
            } else {
                progress
            }

        } else {
            weatherTxt = "----"
            sIconRes = R.drawable.appwidget_weather_ic_weather_0_2x
            windTxt = "------"
            humTxt = "------"
            uvTxt = "------"
            airTxt = "------"
            updateTime = "----"
        }

        curWeaTv.setText(weatherTxt)
        curWeaIconImg.setImageResource(sIconRes)
        curDateTv.setText(disPlayDate)
        curYearTv.setText(disPlayYear)
        minTemTv.setText(minTem)
        maxTemTv.setText(maxTem)
        uvFlagTv.setText(uvTxt)
        windFlagTv.setText(windTxt)
        humFlagTv.setText(humTxt)
        airFlagTv.setText(airTxt)
        updateTimeTv.setText(updateTime)

        curWeaTv.setTextColor(fontColor)
        curTimeTv.setTextColor(fontColor)
        curDateTv.setTextColor(fontColor)
        curYearTv.setTextColor(fontColor)
        minTemTv.setTextColor(fontColor)
        maxTemTv.setTextColor(fontColor)

        // Only the update time gets fontColor combined with colorAlpha (204) instead of the plain
        // font color.
        updateTimeTv.setTextColor(ColorUtils.withAlpha(fontColor, colorAlpha))

        // All sizes are offsets from the configured base. With the default 14, the clock is 32,
        // the weather, date and year lines are 14, the flags and update time are 11, and the
        // min/max temperatures are 12.
        curTimeTv.setTextSizeDp((fontSize + 18).toFloat())
        curWeaTv.setTextSizeDp(fontSize.toFloat())
        curDateTv.setTextSizeDp(fontSize.toFloat())
        curYearTv.setTextSizeDp(fontSize.toFloat())
        uvFlagTv.setTextSizeDp((fontSize - 3).toFloat())
        windFlagTv.setTextSizeDp((fontSize - 3).toFloat())
        humFlagTv.setTextSizeDp((fontSize - 3).toFloat())
        airFlagTv.setTextSizeDp((fontSize - 3).toFloat())
        updateTimeTv.setTextSizeDp((fontSize - 3).toFloat())
        minTemTv.setTextSizeDp((fontSize - 2).toFloat())
        maxTemTv.setTextSizeDp((fontSize - 2).toFloat())

        // The tint fills each flag background with its level color, so the flag text itself keeps
        // its layout color.
        uvFlagIcon.setColorFilter(uvBg)
        windFlagIcon.setColorFilter(windBg)
        humFlagIcon.setColorFilter(humBg)
        airFlagIcon.setColorFilter(airBg)

        // With null weather this passes the empty wea_img.
        switchWeatherBg(res, wea_img)
        val widget = RadiusImageWidget(res, false, true)
        widget.imageView.setBackground(res, Color.BLUE, 255, DesignDefaults.DEFAULT_RADIUS, false)
        // Clearing first keeps repeated renders from stacking another background widget into the
        // frame.
        wgtFrameLayout.removeAllViews()
        wgtFrameLayout.addView(widget)

        // onClick acts only on three of these IDs. A click reported for parent_layout matches none
        // of its branches and does nothing.
        timeAreaLayout.setOnClickListener(Intent())
        curWeatherLinear.setOnClickListener(Intent())
        perFlagLayout.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())

        val childPointPackViews = StyleRemoteViews(res, R.layout.appwidget_weather_style_2_child_point)
        val progressCacheMap = HashMap<Int, Any>()
        // The two returned views are placed on either side of the point layout, so the point sits
        // at the split that progress defines.
        val leftRight = ClickTracker.createProgressViews(progress)
        val left = leftRight[0]
        val right = leftRight[1]
        // Cleared before adding so the bar is rebuilt rather than appended on each update.
        progressWrap.removeAllViews()
        progressWrap.addView(left)
        progressWrap.addView(childPointPackViews)
        progressWrap.addView(right)

        return views

    }

}
