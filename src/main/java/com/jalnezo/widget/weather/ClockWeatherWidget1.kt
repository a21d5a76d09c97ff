/*
 * Renders a 4×2 clock-and-weather widget made of three areas. A text clock sits in the date area,
 * a weather icon and a "city temperature" line sit in the weather area, and user-set custom text
 * is shown either scrolling or static. onUpdateView reads font size, marquee settings, custom
 * text, time zone and icon style from the config. It then gives click listeners to three ids,
 * which onClick tells apart. The date and weather areas each launch their own configured command,
 * and each falls back to the touch-event design tab when no command is set. The picker preview is
 * a fixed image.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.RVView
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 15,
    widgetName = "桌面时间#1",
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = "",
    tags = ["天气", "时钟"]
)
@DesignBinding(ClockWeatherWidget1Design::class)
class ClockWeatherWidget1(
    context: Context,
    widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Unlike the card and chip widgets, a card tap with no city first shows a toast and then opens
     * the weather tab.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.parent_layout) {
            if (hasCityId(style)) {
                requestWeatherData(style, true)
            } else {
                toast(R.string.not_set_weather_city)
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            }
        } else if (viewId == R.id.date_area_layout) {
            // The date area and the weather area read separate settings, CommLaunchFeature0 and
            // CommLaunchFeature1. An empty command opens the touch-event tab so the user can set
            // one.
            val cmd = CommLaunchFeature0.readLaunchStyle(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            } else {
                startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
            }
        } else if (viewId == R.id.weather_area_layout) {
            val cmd = CommLaunchFeature1.readLaunchStyle(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            } else {
                startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
            }
        }
    }

    /**
     * The preview is a static drawable cropped to fill and ignores the config completely.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.appwidget_weather_img_clockweatherwidget1_15_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val config = res.config

        val fontColor = FontColorUtils.getFontColor(res)
        // The clock and the weather line share the font size with default 20. Both custom-text
        // views share the template progress size with default 14. Marquee is off unless the flag
        // is set.
        val fontSize = CommFontSizeFeature.getFontSize(config, 20)
        val marqueeSize = CommTemplateProgress0Feature.getProgress(config, 14)
        val isMarquee = CommTemplateBoolean0Feature.readBoolean0(config, false)
        // The key is the custom_text_tip string, which is the same string the design screen gives
        // CommTextContentFeature. The literal "text_content" is the fallback value.
        val customText = config.getTyped(context.getString(R.string.custom_text_tip), String::class.java, "text_content")

        val icStyle = WeatherIconStyleFeature.getStyle(config)

        // background
        val fl = RadiusImageWidget(res, false, true)
        fl.imageView.setBackground(res)

        val component = StyleRemoteViews(res, R.layout.appwidget_weather_clock_card1)
        val uniqueMap = HashMap<Int, RVView>()
        // appwidget_weather_clock_card1 ======================= Start
        val parentLayout = RVRelativeLayout(component, R.id.parent_layout)
        uniqueMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(component, R.id.wgt_view_layout)
        uniqueMap[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout = RVFrameLayout(component, R.id.bg_layout)
        uniqueMap[R.id.bg_layout] = bgLayout

        val dateAreaLayout = RVLinearLayout(component, R.id.date_area_layout)
        uniqueMap[R.id.date_area_layout] = dateAreaLayout
        val dateTimeTv = RVTextClock(component, R.id.date_time_tv)
        uniqueMap[R.id.date_time_tv] = dateTimeTv

        val weatherAreaLayout = RVLinearLayout(component, R.id.weather_area_layout)
        uniqueMap[R.id.weather_area_layout] = weatherAreaLayout
        val weatherIconImg = RVImageView(component, R.id.weather_icon_img)
        uniqueMap[R.id.weather_icon_img] = weatherIconImg
        val weatherTv = RVTextView(component, R.id.weather_tv)
        uniqueMap[R.id.weather_tv] = weatherTv
        val marqueeSummaryTv = RVTextView(component, R.id.marquee_summary_tv)
        uniqueMap[R.id.marquee_summary_tv] = marqueeSummaryTv
        val summaryTv = RVTextView(component, R.id.summary_tv)
        uniqueMap[R.id.summary_tv] = summaryTv
        val wgtTopLayout = RVFrameLayout(component, R.id.wgt_top_layout)
        uniqueMap[R.id.wgt_top_layout] = wgtTopLayout
        // appwidget_weather_clock_card1 ======================= End

        bgLayout.removeAllViews()
        bgLayout.addView(fl)

        dateTimeTv.setTextColor(fontColor)
        // The clock and the weather line both take the size value from font size, while the time
        // zone comes only from the config.
        dateTimeTv.setTextSize(fontSize)
        dateTimeTv.setTimeZone(CommTimeZoneFeature.getTimeZone(config))
        weatherTv.setTextColor(fontColor)
        weatherTv.setTextSize(fontSize)
        marqueeSummaryTv.setTextSize(marqueeSize)
        marqueeSummaryTv.setTextColor(fontColor)
        marqueeSummaryTv.setText(customText)
        summaryTv.setTextSize(marqueeSize)
        summaryTv.setTextColor(fontColor)
        summaryTv.setText(customText)
        // Both custom-text views carry the same text, size and colour, and exactly one is visible:
        // the marquee view when the flag is on, the plain view otherwise.
        if (isMarquee) {
            marqueeSummaryTv.setViewVisible()
            summaryTv.setViewGone()
        } else {
            marqueeSummaryTv.setViewGone()
            summaryTv.setViewVisible()
        }

        val weaImg: String
        val str: String
        if (weather != null) {
            weaImg = weather.wea_img
            // For example, city "Shenzhen" with tem "6" gives "Shenzhen 6ºC".
            str = String.format("%s %sºC", weather.city, weather.tem)
        } else {
            weaImg = "*"
            // With no weather the line reads "NaN *ºC", and "*" goes to the icon resolver as the
            // weather code.
            str = "NaN *ºC"
        }
        weatherTv.setText(str)
        weatherIconImg.setImageResource(WeatherIconResolver.resolve(icStyle, weaImg))
        // Default-style icons keep their own colours, and every other style is tinted with the
        // font colour.
        if (icStyle != "def") {
            weatherIconImg.setColorFilter(fontColor)
        }

        // These three ids are exactly the ones onClick branches on.
        parentLayout.setOnClickListener(Intent())
        dateAreaLayout.setOnClickListener(Intent())
        weatherAreaLayout.setOnClickListener(Intent())
        return component
    }

}
