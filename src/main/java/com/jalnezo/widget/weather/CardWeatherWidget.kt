/*
 * Renders a 2×2 weather card as remote views and handles taps on it. onUpdateView inflates the
 * card layout, draws the background through RadiusImageWidget, and styles the city and data text
 * from the widget config. It fills those views from a Weather value, or from placeholders when the
 * value is null. onItemPreviewView builds a fixed sample card as a regular view for the picker.
 * onClick reads the same style through getStyle() and branches on the view ids that onUpdateView
 * gave click listeners, so the two methods must keep the same ids.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherCardBinding
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 44,
    widgetName = "天气#4",
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = ""
)
/**
 * The weather tab that onClick opens is looked up by its title string, R.string.design_weather, so
 * that title must stay the same as the one used in the bound design screen.
 */
@DesignBinding(CardWeatherDesign::class)
class CardWeatherWidget(
    context: Context,
    widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Handles only two ids, and taps on any other view do nothing. Tapping the card refreshes the
     * weather when the style has a city id, passing true to requestWeatherData; with no city id it
     * opens the design screen at the weather tab. Tapping the icon launches the stored command
     * only when it is non-empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.parent_layout) {
            if (hasCityId(style)) {
                requestWeatherData(style, true)
            } else {
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            }
        } else if (viewId == R.id.weather_icon_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * Starts with defaults of white background, alpha 0x40 (64 of 255, about a quarter opaque) and
     * font colour -0x1 (0xFFFFFFFF, opaque white). Config values replace them only when res.dirty
     * is set, and the same defaults serve as fallbacks.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        val context: Context = res.context
        var bgColor = 0xFFFFFF
        var bgAlpha = 0x40
        var fontColor = -0x1
        if (res.dirty) {
            bgColor = CommBgColorFeature.getColor(config, 0xFFFFFF)
            bgAlpha = CommBgAlphaFeature.getAlpha(config, 0x40)
            fontColor = CommFontColorFeature.getFontColor(config, -0x1)
        }
        val layoutInflater = LayoutInflater.from(context)
        val fl = RadiusImageWidget(res, false, true)
        fl.imageView.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
        fl.imageView.setImageAlpha(bgAlpha)
        // OR-ing with -0x1000000 sets the alpha byte to FF, so 0xFFFFFF becomes 0xFFFFFFFF;
        // translucency then comes only from setImageAlpha and not from the tint.
        fl.imageView.setColorFilter(bgColor or -0x1000000)

        val viewBinding = AppwidgetWeatherCardBinding.inflate(layoutInflater)
        // The preview shows fixed sample text and a fixed icon no matter which weather data
        // exists.
        viewBinding.weatherCityTv.text = "深圳"
        viewBinding.weatherCityTv.setTextColor(fontColor)
        viewBinding.weatherDataTv.text = "6ºC 晴"
        viewBinding.weatherDataTv.setTextColor(fontColor)
        viewBinding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)

        // Clearing first leaves the rounded background as the only child of bg_layout.
        viewBinding.bgLayout.removeAllViews()
        viewBinding.bgLayout.addView(fl.apply(context, null))
        return viewBinding.root
    }

    /**
     * A null weather still produces a complete card with placeholder text, so the caller always
     * gets views back.
     */
    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val config = res.config
        // When the config is missing, the card is not square and aligns to the top left.
        val square = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val icStyle = WeatherIconStyleFeature.getStyle(config)

        // background
        val fl = RadiusImageWidget(res, false, true)
        fl.imageView.setBackground(res)

        val component = StyleRemoteViews(res, R.layout.appwidget_weather_card)
        val uniqueMap = HashMap<Int, RVView>()
        // appwidget_weather_card ======================= Start
        val parentLayout = RVRelativeLayout(component, R.id.parent_layout)
        uniqueMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(component, R.id.wgt_view_layout)
        uniqueMap[R.id.wgt_view_layout] = wgtViewLayout
        val squareImg = RVImageView(component, R.id.square)
        uniqueMap[R.id.square] = squareImg
        val bgLayout = RVFrameLayout(component, R.id.bg_layout)
        uniqueMap[R.id.bg_layout] = bgLayout
        val weatherIconImg = RVImageView(component, R.id.weather_icon_img)
        uniqueMap[R.id.weather_icon_img] = weatherIconImg
        val weatherCityTv = RVTextView(component, R.id.weather_city_tv)
        uniqueMap[R.id.weather_city_tv] = weatherCityTv
        val weatherDataTv = RVTextView(component, R.id.weather_data_tv)
        uniqueMap[R.id.weather_data_tv] = weatherDataTv
        val wgtTopLayout = RVFrameLayout(component, R.id.wgt_top_layout)
        uniqueMap[R.id.wgt_top_layout] = wgtTopLayout
        // appwidget_weather_card ======================= End
        bgLayout.removeAllViews()
        bgLayout.addView(fl)

        wgtViewLayout.setGravity(gravity)
        // The square view is laid out only for square-shaped cards and takes no space otherwise.
        squareImg.setVisibility(if (square) View.VISIBLE else View.GONE)
        val fontColor = FontColorUtils.getFontColor(res)
        // The data line is always 2 units smaller than the city line: the default 14 gives 14dip
        // for the city and 12dip for the data.
        val fontSize = CommFontSizeFeature.getFontSize(config, 14).toFloat()
        weatherCityTv.setTextColor(fontColor)
        weatherCityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        weatherDataTv.setTextColor(fontColor)
        weatherDataTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 2)

        val weaImg: String
        val cityString: String
        val dataString: String
        if (weather != null) {
            weaImg = weather.wea_img
            cityString = weather.city
            // For example, tem "6", win "NW" and air_level "good" give "6ºC/NW/good".
            dataString = String.format("%sºC/%s/%s", weather.tem, weather.win, weather.air_level)
        } else {
            weaImg = "*"
            cityString = "未知"
            dataString = String.format("%sºC/%s/%s", "*", "*", "*")
        }
        weatherCityTv.setText(cityString)
        weatherDataTv.setText(dataString)
        weatherIconImg.setImageResource(WeatherIconResolver.resolve(icStyle, weaImg))
        // Only non-default icon styles are tinted with the font colour, so the default icons keep
        // their own colours.
        if (icStyle != "def") {
            weatherIconImg.setColorFilter(fontColor)
        }

        // These two listeners cover the ids that onClick checks; a new clickable view needs both a
        // listener here and a branch there.
        parentLayout.setOnClickListener(Intent())
        weatherIconImg.setOnClickListener(Intent())

        return component
    }
}
