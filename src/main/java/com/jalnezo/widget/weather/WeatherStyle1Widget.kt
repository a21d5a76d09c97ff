/*
 * Renders the style-1 weather widget as remote views and handles its taps. onUpdateView reads the
 * square, gravity, font color and size settings from the widget config. It then fills the text and
 * icon views from a Weather record, or from placeholder dashes when the record is null, and sets
 * the background and click intents. onItemPreviewView inflates the same layout locally with fixed
 * sample values for display. onClick re-requests weather when the icon is tapped and otherwise
 * launches the configured command.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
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
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherStyle1Binding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import unnamed.ButtonClickAction
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.JsonStore
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.ColorUtils
import unnamed.FeatureDialogHandler

/**
 * The design annotation ties this widget to WeatherStyle1Design, whose pages write the config
 * values read in onUpdateView and onClick.
 */
@WidgetMeta(widgetId = 136, widgetName = "天气#5", previewWidth = 2, previewHeight = 2, widgetDescription = "")
@DesignBinding(WeatherStyle1Design::class)
class WeatherStyle1Widget(context: Context, widgetSerialId: String) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Taps on the weather icon call requestWeatherData with true. Every other view id, including
     * the parent layout, runs the style's launch command, and nothing happens when that command is
     * empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId != R.id.weather_icon_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else {
            //点击刷新天气
            requestWeatherData(style, true)
        }
    }

    /**
     * Uses hard-coded sample text and switches the background with the key "qing", the same kind
     * of key onUpdateView passes from wea_img, so the preview shows a filled widget without any
     * cached weather.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val context = res.context
        val binding = AppwidgetWeatherStyle1Binding.inflate(LayoutInflater.from(context))
        switchWeatherBg(res, "qing")
        val radiusWidget = RadiusImageWidget(res, false, true).apply {
            val radius = DesignDefaults.DEFAULT_RADIUS
            imageView.setBackground(res, Color.BLUE, 255, radius, false)
        }
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(radiusWidget.apply(context, null))
        binding.curTemTv.text = "21°"
        binding.curWeaTv.text = "晴"
        binding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)
        binding.curInfoTv.text = "12°/23°  东北风"
        binding.updateTimeTv.text = "更新于08:00"
        binding.airFlagTv.text = "空气优"
        binding.cityNameTv.text = "深圳"
        return binding.root
    }

    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val config: JsonStore = res.config
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        // When the config holds no value, the defaults are a non-square shape and top-left
        // gravity.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_style_1)
        // Views are built as a chain: each FeatureDialogHandler call takes the previous view's id
        // and wrapper together with the shared rviewCache.
        val rviewCache = HashMap<Int, RVView>()
        val parent_layout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgt_view_layout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rviewCache, parent_layout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rviewCache, wgt_view_layout, remoteViews, R.id.square)
        val bg_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rviewCache, square, remoteViews, R.id.bg_layout)
        val cur_tem_tv = FeatureDialogHandler.newTextAfterFrame(R.id.bg_layout, rviewCache, bg_layout, remoteViews, R.id.cur_tem_tv)
        val weather_icon_img = FeatureDialogHandler.newImageAfterText(R.id.cur_tem_tv, rviewCache, cur_tem_tv, remoteViews, R.id.weather_icon_img)
        val cur_wea_tv = FeatureDialogHandler.newTextAfterImage(R.id.weather_icon_img, rviewCache, weather_icon_img, remoteViews, R.id.cur_wea_tv)
        val cur_info_tv = FeatureDialogHandler.newTextAfterText(R.id.cur_wea_tv, rviewCache, cur_wea_tv, remoteViews, R.id.cur_info_tv)
        val update_time_tv = FeatureDialogHandler.newTextAfterText(R.id.cur_info_tv, rviewCache, cur_info_tv, remoteViews, R.id.update_time_tv)
        val air_bg_img = FeatureDialogHandler.newImageAfterText(R.id.update_time_tv, rviewCache, update_time_tv, remoteViews, R.id.air_bg_img)
        val air_flag_tv = FeatureDialogHandler.newTextAfterImage(R.id.air_bg_img, rviewCache, air_bg_img, remoteViews, R.id.air_flag_tv)
        val city_name_tv = FeatureDialogHandler.newTextAfterText(R.id.air_flag_tv, rviewCache, air_flag_tv, remoteViews, R.id.city_name_tv)
        val wgt_top_layout = FeatureDialogHandler.newFrameAfterText(R.id.city_name_tv, rviewCache, city_name_tv, remoteViews, R.id.wgt_top_layout)
        rviewCache[R.id.wgt_top_layout] = wgt_top_layout


        wgt_view_layout.setGravity(gravity)
        // The square image is shown only when the square-shape setting is on.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        val fontColor = CommFontColorFeature.getFontColor(config, Color.WHITE)
        // The base size is 18 when unset, and the text sizes below are offsets from it. For
        // example, 18 gives temperature 34, info 16, update time 12, air 14 and city 18 dp.
        val fontSize = CommFontSizeFeature.getFontSize(config, 18)


        //更新视图
        val airLevel: String
        val weaImg: String
        val temperature: String
        val weatherDesc: String
        val windAndTemp: String
        val updateTime: String
        val cityName: String
        val airQuality: String
        val icon: Int
        // Both branches assign every display value, so the val declarations above are definitely
        // assigned before use.
        if (weather != null) {
            temperature = "${weather.tem}°"
            weatherDesc = weather.wea
            weaImg = weather.wea_img
            airLevel = weather.air_level
            cityName = weather.city
            // The timestamp is formatted as local HH:mm; for example, a value at 08:00 local time
            // shows 更新于08:00.
            val timeMillis = weather.extraUpdateTimestamp
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            updateTime = "更新于${simpleDateFormat.format(Date(timeMillis))}"
            icon = WeatherIconResolver.resolve("def", weather.wea_img)
            // tem2 comes before tem1, and two spaces separate them from the wind text, as in the
            // preview sample 12°/23°  东北风.
            windAndTemp = String.format(Locale.getDefault(), "%s°/%s°  %s",
                weather.tem2, weather.tem1, weather.win)
            airQuality = ButtonClickAction.concat("空气", weather.air_level)
        } else {
            temperature = "--"
            weatherDesc = "----"
            weaImg = "----"
            airLevel = ""
            cityName = "----"
            icon = R.drawable.appwidget_weather_ic_weather_0_2x
            updateTime = "----"
            windAndTemp = "--/--  ----"
            airQuality = "------"
        }
        // Color.parseColor throws on a string it cannot parse, so airLevelFlagBgColor has to
        // return a valid color for every level, including the empty one used when weather is null.
        air_bg_img.setColorFilter(Color.parseColor(airLevelFlagBgColor(airLevel)))
        cur_tem_tv.setText(temperature)
        cur_wea_tv.setText(weatherDesc)
        weather_icon_img.setImageResource(icon)
        cur_info_tv.setText(windAndTemp)
        update_time_tv.setText(updateTime)
        air_flag_tv.setText(airQuality)
        city_name_tv.setText(cityName)


        cur_tem_tv.setTextColor(fontColor)
        cur_info_tv.setTextColor(fontColor)
        update_time_tv.setTextColor(ColorUtils.withAlpha(fontColor, 204))
        air_flag_tv.setTextColor(fontColor)
        city_name_tv.setTextColor(fontColor)

        cur_tem_tv.setTextSizeDp(fontSize + 16)
        cur_info_tv.setTextSizeDp(fontSize - 2)
        update_time_tv.setTextSizeDp(fontSize - 6)
        air_flag_tv.setTextSizeDp(fontSize - 4)
        city_name_tv.setTextSizeDp(fontSize)

        // Picks the background from the weather image key, or from "----" when there is no
        // weather.
        switchWeatherBg(res, weaImg)
        //背景
        RadiusImageWidget(res, false, true).apply {
            val radius = DesignDefaults.DEFAULT_RADIUS
            imageView.setBackground(res, Color.BLUE, 255, radius, false)
        }.let {
            bg_layout.removeAllViews()
            bg_layout.addView(it)
        }

        //事件
        weather_icon_img.setOnClickListener(Intent())
        parent_layout.setOnClickListener(Intent())

        return remoteViews
    }
}
