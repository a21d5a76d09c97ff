/*
 * Renders a clock-and-weather home-screen widget and handles taps on it. onUpdateView reads the
 * stored style config and builds the layout's views as a chain of wrappers over one
 * StyleRemoteViews. It then applies colours, sizes, time zone and text, fills in weather or a
 * fallback tip, and registers click intents. onClick later branches on the tapped view id and
 * reads the same style, so a key or default changed in one place must match the other and the
 * design fragment that edits it.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature

import java.util.HashMap

import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.FontColorUtils
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetName = "桌面时间#2",
    widgetDescription = "",
    widgetId = 23,
    previewAnimated = true,
    previewHeight = 2,
    previewWidth = 4,
    tags = ["天气", "时钟"]
)
/**
 * Links the widget to ClockWeatherWidget2Design, whose pages add the font, clock, weather and
 * touch features this class reads back.
 */
@DesignBinding(ClockWeatherWidget2Design::class)
class ClockWeatherWidget2(
    context: Context,
    widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Dispatches a tap by view id, and ids other than these four do nothing. Each branch acts when
     * its setting exists and otherwise opens the design screen on the tab where that setting is
     * made.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val styleJson = this.style
        when (viewId) {
            R.id.parent_layout -> {
                // Without a city id there is nothing to fetch, so the user is told and sent to the
                // weather tab instead.
                if (!hasCityId(styleJson)) {
                    toast(R.string.not_set_weather_city)
                    startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
                } else {
                    requestWeatherData(styleJson, true)
                }
            }

            R.id.time_tv -> {
                // Time and date taps use separate launch features, so each can open a different
                // target; a null or empty action opens the touch-event tab.
                val launchAction = CommLaunchFeature0.readLaunchStyle(styleJson)
                if (!TextUtils.isEmpty(launchAction)) {
                    LaunchUtils.launch(context, launchAction)
                } else {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
                }
            }

            R.id.date_tv -> {
                val launchAction = CommLaunchFeature1.readLaunchStyle(styleJson)
                if (!TextUtils.isEmpty(launchAction)) {
                    LaunchUtils.launch(context, launchAction)
                } else {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
                }
            }

            R.id.weather_area_layout -> {
                // The weather area's action is read straight from the key launch_app_pkg_2 with a
                // null default, so TextUtils.isEmpty sends a missing value to the touch-event tab.
                val launchAction = styleJson.getTyped(null, String::class.java, "launch_app_pkg_2") as String?
                if (!TextUtils.isEmpty(launchAction)) {
                    LaunchUtils.launch(context, launchAction)
                } else {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
                }
            }
        }
    }

    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val styleJson = res.config
        val textColor = FontColorUtils.getFontColor(res)
        // 36 is the default clock size, and summaryTextSize is 24 smaller, so the default gives 36
        // - 24 = 12 for the date and weather text.
        val fontSize = CommFontSizeFeature.getFontSize(styleJson, 36)
        val customTextSize = CommTemplateProgress0Feature.getProgress(styleJson, 14)
        val summaryTextSize = fontSize - 24
        val isMarquee =
            CommTemplateBoolean0Feature.readBoolean0(styleJson, false)
        val timeZone = CommTimeZoneFeature.getTimeZone(styleJson)
        // Missing text falls back to the localized custom-text tip, and a missing clock format
        // falls back to HH:mm.
        val customText =
            styleJson.getTyped(context.getString(R.string.custom_text_tip), String::class.java, "text_content") as String
        val timeFormat = styleJson.getTyped("HH:mm", String::class.java, "text_clock_format") as String
        val weatherIconStyle = WeatherIconStyleFeature.getStyle(styleJson)

        val bgLayout = RadiusImageWidget(res, false, true)
        bgLayout.imageView.setBackground(res)
        // Every wrapper below is created against this one StyleRemoteViews, which is the object
        // returned at the end.
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_clock_card2)
        // Views created for this layout, keyed by view id
        val viewMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each FeatureDialogHandler call receives the previous view's id and object along with
        // viewMap. The chain runs from the parent layout through wgt_view_layout and bg_layout,
        // then the break line, weather area, icon, weather text and both summary texts, and ends
        // at wgt_top_layout.
        val bgFrameLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout, viewMap,
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout),
            remoteViews, R.id.bg_layout
        )
        viewMap[R.id.bg_layout] = bgFrameLayout
        val timeTv = RVTextClock(remoteViews, R.id.time_tv)
        viewMap[R.id.time_tv] = timeTv
        val dateTv = RVTextClock(remoteViews, R.id.date_tv)
        viewMap[R.id.date_tv] = dateTv
        val breakLine = RVFrameLayout(remoteViews, R.id.break_line)
        val weatherAreaLayout = FeatureDialogHandler.newLinearAfterFrame(
            R.id.break_line, viewMap, breakLine, remoteViews, R.id.weather_area_layout
        )
        val weatherIconImg = FeatureDialogHandler.newImageAfterLinear(
            R.id.weather_area_layout, viewMap, weatherAreaLayout, remoteViews, R.id.weather_icon_img
        )
        val weatherTv = FeatureDialogHandler.newTextAfterImage(
            R.id.weather_icon_img, viewMap, weatherIconImg, remoteViews, R.id.weather_tv
        )
        val marqueeSummaryTv = FeatureDialogHandler.newTextAfterText(
            R.id.weather_tv, viewMap, weatherTv, remoteViews, R.id.marquee_summary_tv
        )
        val summaryTv = FeatureDialogHandler.newTextAfterText(
            R.id.marquee_summary_tv, viewMap, marqueeSummaryTv, remoteViews, R.id.summary_tv
        )
        // attachTopLayout gets the top frame together with bgFrameLayout and the RadiusImageWidget
        // that carries the background image.
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout, viewMap,
            FeatureDialogHandler.newFrameAfterText(R.id.summary_tv, viewMap, summaryTv, remoteViews, R.id.wgt_top_layout),
            bgFrameLayout, bgLayout
        )

        // Clock and date both follow the configured time zone; the clock uses the main font size
        // and the date the reduced summary size.
        timeTv.setTextColor(textColor)
        timeTv.setTextSize(fontSize)
        timeTv.setTimeZone(timeZone)
        dateTv.setTextColor(textColor)
        dateTv.setTextSize(summaryTextSize)
        dateTv.setTimeZone(timeZone)
        weatherTv.setTextColor(textColor)
        weatherTv.setTextSize(summaryTextSize)
        breakLine.setBackgroundColor(textColor)
        // Both summary views get the same size, colour and text, so the marquee switch below only
        // decides which one is visible.
        marqueeSummaryTv.setTextSize(customTextSize)
        marqueeSummaryTv.setTextColor(textColor)
        marqueeSummaryTv.setText(customText)
        summaryTv.setTextSize(customTextSize)
        summaryTv.setTextColor(textColor)
        summaryTv.setText(customText)
        remoteViews.setTextClockFormat(R.id.time_tv, timeFormat)
        if (isMarquee) {
            marqueeSummaryTv.setViewVisible()
            summaryTv.setViewGone()
        } else {
            marqueeSummaryTv.setViewGone()
            summaryTv.setViewVisible()
        }

        // Without weather data the icon key is "*" and the text is the caller's nullTips. With
        // data the text becomes two lines, so city Paris and tem 21 give "Paris" and then "21ºC".
        var weatherIcon = "*"
        var weatherSummary = nullTips
        if (weather != null) {
            weatherIcon = weather.wea_img
            weatherSummary =
                String.format("%s\n%s\u00BaC", weather.city, weather.tem)
        }
        weatherTv.setText(weatherSummary)
        weatherIconImg.setImageResource(
            WeatherIconResolver.resolve(
                weatherIconStyle,
                weatherIcon
            )
        )
        // Icons of the def style keep their own colours, and any other style is tinted with the
        // text colour.
        if (weatherIconStyle != "def") {
            weatherIconImg.setColorFilter(textColor)
        }

        // Empty intents register taps on exactly the four views onClick handles, so a new
        // clickable view needs an entry in both places.
        parentLayout.setOnClickListener(Intent())
        timeTv.setOnClickListener(Intent())
        dateTv.setOnClickListener(Intent())
        weatherAreaLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
