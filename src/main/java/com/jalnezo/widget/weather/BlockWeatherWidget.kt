/*
 * A 2x1 weather widget that shows city, temperature/wind/air level and an icon, built on
 * BaseWeatherWidget. The base class supplies the stored weather and fallback text to onUpdateView,
 * which fills a RemoteViews layout from the style config and registers click targets. onClick then
 * either opens the design screen, refreshes weather, or launches the configured command, depending
 * on which view was tapped. onItemPreviewView draws a static sample for the picker.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherBlockBinding
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * @param widgetName 组件名称
 * @param widgetDescription 组件描述
 * @param widgetId 组件Id
 * @param previewWidth 组件初始宽度
 * @param previewHeight 组件初始高度
 */
@WidgetMeta(
    widgetId = 26,
    widgetName = "天气#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1
)
@DesignBinding(BlockWeatherDesign::class)
class BlockWeatherWidget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    //------------------------------------------------< 绘制缩略设置图 >------------------------------------------------

    // item中预览图
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val style = res.config
        // These defaults are used while res.dirty is false; once it is true, the saved config
        // supplies the values, with the same defaults used as fallbacks.
        var bgColor = 0xFFFFFF
        var alpha = 64
        var fontColor = -1
        if (res.dirty) {
            bgColor = CommBgColorFeature.getColor(style, 0xFFFFFF)
            alpha = CommBgAlphaFeature.getAlpha(style, 64)
            fontColor = CommFontColorFeature.getFontColor(style, -1)
        }

        // 加载组件容器
        val container = LayoutInflater.from(res.context)
        val binding: AppwidgetWeatherBlockBinding = AppwidgetWeatherBlockBinding.inflate(container)
        binding.weatherCityTv.run {
            // The preview uses fixed sample text and icon rather than real weather.
            text = "大理"
            setTextColor(fontColor)
        }
        binding.weatherDataTv.run {
            text = "6ºC 晴"
            setTextColor(fontColor)
        }
        binding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)
        binding.blockBgImg.run {
            setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
            imageAlpha = alpha
            // The color is stored as RGB only, so OR-ing in the alpha byte makes it opaque, e.g.
            // 0xFFFFFF becomes 0xFFFFFFFF; transparency comes from imageAlpha instead.
            setColorFilter(-0x1000000 or bgColor)
        }
        return binding.root
    }

    //------------------------------------------------< 根据存储数据更新组件界面 >------------------------------------------------
    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        // 先获取刷新组件编辑页面信息时保存的数据
        val style = res.config

        // 外观样式
        val content = "%sºC/%s/%s"
        val views = StyleRemoteViews(res, R.layout.appwidget_weather_block)
        views.setColorBackground(
            R.id.block_bg_img,
            style,
            0xFFFFFF,
            255,
            DesignDefaults.DEFAULT_RADIUS
        )

        // 文字颜色
        val fontColor = FontColorUtils.getFontColor(res)
        // The data line is two units smaller than the city line, e.g. 14 for the city and 12 for
        // the data with the default size; unit 1 is TypedValue's DIP unit.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val style2 = WeatherIconStyleFeature.getStyle(style)
        views.setTextColor(R.id.weather_city_tv, fontColor)
        views.setTextViewTextSize(R.id.weather_city_tv, 1, fontSize.toFloat())
        views.setTextColor(R.id.weather_data_tv, fontColor)
        views.setTextViewTextSize(R.id.weather_data_tv, 1, (fontSize - 2).toFloat())

        val city: String
        var weaImg = "*"
        var cont: String? = String.format(content, "*", "*", "*")
        if (weather != null) {
            // These non-null assertions throw if the stored weather lacks an icon key or a city.
            weaImg = weather.wea_img!!
            city = weather.city!!
            val tem = String.format(content, weather.tem, weather.win, weather.air_level)
            cont = tem
        } else {
            city = "未知"
        }
        views.setTextViewText(R.id.weather_city_tv, city)
        views.setTextViewText(R.id.weather_data_tv, cont)
        // 天气图标
        views.setImageViewResource(
            R.id.weather_icon_img,
            WeatherIconResolver.resolve(style2, weaImg)
        )
        // Icons of any style other than "def" are tinted with the font color.
        if ("def" != style2) {
            views.setColorFilter(R.id.weather_icon_img, fontColor)
        }
        // 绑定事件
        views.setOnClickListener(R.id.parent_layout, Intent())
        views.setOnClickListener(R.id.weather_icon_img, Intent())
        return views
    }
    //------------------------------------------------< 点击事件 >------------------------------------------------
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.parent_layout) {
            // With no city set, a tap opens the design screen on the weather tab; otherwise it
            // refreshes with tips on, so the user sees a toast.
            if (!hasCityId(style)) {
                // 修改组件样式
                val openApp = context.getString(R.string.design_weather)
                startDesignActivityCheckTab(context, openApp)
            } else {
                // 后台获取更新
                requestWeatherData(style, true)
            }
        } else if (viewId == R.id.weather_icon_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            // A blank command means no action is set, and the tap is ignored.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }
}
