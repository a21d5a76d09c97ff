/*
 * Renders a weather widget with a live clock, the current city, temperature and last update time,
 * humidity and UV badges, and a row of daily forecast cells, and opens a configured app when one
 * of three areas is tapped. Rendering reads the font color, font size and city id from the style
 * config. It also reads the cached forecast from WeatherFutureMMKV, keyed by that city id.
 * onTimeline requests fresh forecast data, and a date-change broadcast triggers a re-render so the
 * "today" label moves at midnight. Both onUpdateView overloads build the same chain of views
 * through FeatureDialogHandler, but only the single-argument one fills in data and click intents.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.ForecastItemView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.FeatureDialogHandler

/**
 * 天气#7 桌面小部件
 **/
@WidgetMeta(
    widgetId = 140,
    widgetName = "天气#7",
    widgetDescription = "", 
    previewHeight = 2,
    previewWidth = 4
)
@DesignBinding(WeatherStyle3Design::class)
class WeatherStyle3Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    /**
     * The observer is registered once at creation; without it the "今日" label produced by
     * formatCustomDate would stay on the previous day until some other refresh happened.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // [Intent.ACTION_DATE_CHANGED] 日期改变 午夜零点会有广播产生 收到后刷新
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    /**
     * The picker preview is a static drawable, not a rendering of the real remote views.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_weather_img_weatherstyle3widget_140_preview)
        return imageView
    }

    /**
     * Each timeline tick requests future weather for the current config, while rendering itself
     * only reads what is cached in WeatherFutureMMKV.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        val config = res.config
        // 主动拉取未来天气数据
        requestFutureWeatherData(config, false)
        return false
    }

    /**
     * Each tappable area reads its own launch feature from the style: the time area uses
     * CommLaunchFeature0, the weather area uses CommLaunchFeature and the future area uses
     * CommLaunchFeature1. An empty package string means nothing is configured, so the tap is
     * ignored, and any other view id does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.time_area_layout) {
            // 应用`时钟`
        val clockPkg = CommLaunchFeature0.readLaunchStyle(getStyle())
        if (!TextUtils.isEmpty(clockPkg)) {
            LaunchUtils.launch(context, clockPkg)
        }
        } else if (viewId == R.id.weather_area_layout) {
            // 应用`天气`
        val weatherPkg = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(weatherPkg)) {
            LaunchUtils.launch(context, weatherPkg)
        }
        } else if (viewId == R.id.future_area_layout) {
            // 未来天气区域
        val calendarPkg = CommLaunchFeature1.readLaunchStyle(getStyle())
        if (!TextUtils.isEmpty(calendarPkg)) {
            LaunchUtils.launch(context, calendarPkg)
        }
        }
    }

    /**
     * Neither weather nor nullTips is read here; the same id-linked hierarchy as the other
     * overload is built so the ids resolve, but no text, colors or click intents are set.
     */
    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        // 只构建布局 不填充数据
        val views = StyleRemoteViews(res, R.layout.appwidget_weather_style_3)
        val id2Views: HashMap<Int, Any> = HashMap()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        // Each factory receives the id and instance of the view created just before it, plus
        // id2Views, so these calls must keep this order for every view to find its predecessor.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, id2Views, parentLayout, views, R.id.wgt_view_layout)
        val bgLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, id2Views, wgtViewLayout, views, R.id.bg_layout)
        val timeAreaLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, id2Views, bgLayout, views, R.id.time_area_layout)
        id2Views[R.id.time_area_layout] = timeAreaLayout
        val curTime = RVTextClock(views, R.id.cur_time_tv)
        id2Views[R.id.cur_time_tv] = curTime
        val curWea = RVTextView(views, R.id.cur_wea_tv)
        val weatherArea = FeatureDialogHandler.newTextAfterText(R.id.cur_wea_tv, id2Views, curWea, views, R.id.weather_area_layout)
        val humBgImg = FeatureDialogHandler.newImageAfterText(R.id.weather_area_layout, id2Views, weatherArea, views, R.id.hum_bg_img)
        val humFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.hum_bg_img, id2Views, humBgImg, views, R.id.hum_flag_tv)
        val uvBgImg = FeatureDialogHandler.newImageAfterText(R.id.hum_flag_tv, id2Views, humFlagTv, views, R.id.uv_bg_img)
        val uvFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.uv_bg_img, id2Views, uvBgImg, views, R.id.uv_flag_tv)
        val futureArea = FeatureDialogHandler.newTextAfterText(R.id.uv_flag_tv, id2Views, uvFlagTv, views, R.id.future_area_layout)
        id2Views[R.id.future_area_layout] = futureArea
        val wgtTopLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        id2Views[R.id.wgt_top_layout] = wgtTopLayout
        return views
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val views = StyleRemoteViews(res, R.layout.appwidget_weather_style_3)
        val id2Views: HashMap<Int, Any> = HashMap()
        //////////////////////// bg
        // 最底层layout
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, id2Views, parentLayout, views, R.id.wgt_view_layout)
        // 背景图片
        val bgLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, id2Views, wgtViewLayout, views, R.id.bg_layout)
        //////////////////////// time
        val timeAreaLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, id2Views, bgLayout, views, R.id.time_area_layout)
        id2Views[R.id.time_area_layout] = timeAreaLayout
        // 当前时间
        val curTime = RVTextClock(views, R.id.cur_time_tv)
        id2Views[R.id.cur_time_tv] = curTime
        //////////////////////// currentWeather
        // 当前天气  点击进入天气
        val curWea = RVTextView(views, R.id.cur_wea_tv)
        val weatherArea = FeatureDialogHandler.newTextAfterText(R.id.cur_wea_tv, id2Views, curWea, views, R.id.weather_area_layout)
        // 湿度
        val humBgImg = FeatureDialogHandler.newImageAfterText(R.id.weather_area_layout, id2Views, weatherArea, views, R.id.hum_bg_img)
        val humFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.hum_bg_img, id2Views, humBgImg, views, R.id.hum_flag_tv)
        // UV
        val uvBgImg = FeatureDialogHandler.newImageAfterText(R.id.hum_flag_tv, id2Views, humFlagTv, views, R.id.uv_bg_img)
        val uvFlagTv = FeatureDialogHandler.newTextAfterImage(R.id.uv_bg_img, id2Views, uvBgImg, views, R.id.uv_flag_tv)
        //////////////////////// future
        val futureArea = FeatureDialogHandler.newTextAfterText(R.id.uv_flag_tv, id2Views, uvFlagTv, views, R.id.future_area_layout)
        id2Views[R.id.future_area_layout] = futureArea
        // MARK: 顶层布局
        val wgtTopLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        id2Views[R.id.wgt_top_layout] = wgtTopLayout
        // MARK: 数据读取
        val fontColor = CommFontColorFeature.getFontColor(config, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        // The city id is the cache key for both the forecast and its save time.
        val serverUrl = DwServerFeature.getCityId(config)
        val futureWeather = WeatherFutureMMKV.getWeather(serverUrl)
        // Old forecast cells are cleared before new ones are added, so repeated renders don't
        // stack cells.
        futureArea.removeAllViews()
        // 设置字体颜色
        curTime.setTextColor(fontColor)
        curWea.setTextColor(fontColor)
        // 设置字体大小
        curTime.setTextSizeDp(fontSize + 18)
        curWea.setTextSizeDp(fontSize)
        // The first entry is treated as today; a null cache or an empty list falls through to the
        // placeholder branch.
        if (futureWeather != null && futureWeather.data.isNotEmpty()) {
            val futureWeatherData = futureWeather.data
            val todayWeather = futureWeatherData.first()
            // 更新天气背景
            switchWeatherBg(res, todayWeather.weaImg)
            // 城市/温度 更新时间
            val updateTime =
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(WeatherFutureMMKV.getSaveTime(serverUrl)))
            // Example: city "X", tem "21" and a save time of 14:05 give "X/21°  更新于14:05".
            curWea.setText(futureWeather.city + "/" + todayWeather.tem + "°" + "  " + "更新于$updateTime")

            // Color.parseColor throws IllegalArgumentException unless the helper returns a color
            // string it can parse, such as "#RRGGBB".
            val humIconColor =
                Color.parseColor(humidityFlagBgColor(todayWeather.humidity))
            val uvIconColor =
                Color.parseColor(uvLevelFlagBgColor(todayWeather.uvIndex))
            uvFlagTv.setText("UV" + todayWeather.uvDescription)
            humFlagTv.setText(todayWeather.humidity + "湿度")
            // 显示UV 和 Hum 图标颜色
            humBgImg.setColorFilter(humIconColor)
            uvBgImg.setColorFilter(uvIconColor)
            // 每一天的值设置到对应的文本上
            for (data in futureWeatherData) {
                val forecastItemViewBinding = ForecastItemView.create(res)
                futureArea.addView(forecastItemViewBinding.root)
                // 设置字体颜色
                (forecastItemViewBinding.dateView as RVTextView).setTextColor(fontColor)
                (forecastItemViewBinding.tempView as RVTextView).setTextColor(fontColor)
                // 设置字体大小
                (forecastItemViewBinding.dateView as RVTextView).setTextSizeDp(fontSize - 3)
                (forecastItemViewBinding.tempView as RVTextView).setTextSizeDp(fontSize - 2)
                // 今日/dd 或 星期/dd
                (forecastItemViewBinding.dateView as RVTextView).setText(formatCustomDate(data.date))
                forecastItemViewBinding.iconView.setImageResource(WeatherIconResolver.resolve("xinzhi", data.weaImg))
                (forecastItemViewBinding.tempView as RVTextView).setText(data.tem2 + "~" + data.tem1)
            }
        } else {
            // 无数据时显示占位
            curWea.setText("----------")
            uvFlagTv.setText("----")
            humFlagTv.setText("----")
            for (i in 0..6) {
                val forecastItemViewBinding = ForecastItemView.create(res)
                futureArea.addView(forecastItemViewBinding.root)
                // 设置日期文本
                (forecastItemViewBinding.dateView as RVTextView).setText("----")
                forecastItemViewBinding.iconView.setImageResource(
                    WeatherIconResolver.resolve(
                        "def",
                        "qing"
                    )
                )
                // 设置温度范围文本
                (forecastItemViewBinding.tempView as RVTextView).setText("*~*")
            }
        }
        // MARK: 设置样式
        // 向布局中添加一个图片
        val radiusImageView = RadiusImageWidget(res, false, true)
        radiusImageView.imageView.setBackground(
            res,
            Color.BLUE,
            255,
            DesignDefaults.DEFAULT_RADIUS,
            false
        )
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageView)
        // MARK: 点击事件
        // 点击启动不同的应用
        timeAreaLayout.setOnClickListener(Intent())
        weatherArea.setOnClickListener(Intent())
        futureArea.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return views
    }

    /**
     * inputDate must be in yyyy-MM-dd form. A null result from parse returns an empty string,
     * while SimpleDateFormat.parse throws ParseException for text it cannot parse.
     */
    private fun formatCustomDate(inputDate: String): String {
        // 定义原始日期的格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 定义目标日期格式 今日/dd 或 星期/dd
        val outputFormatDay = SimpleDateFormat("dd", Locale.getDefault())
        val outputFormatWeek = SimpleDateFormat("EE", Locale.getDefault())

        // 解析输入日期
        val date = inputFormat.parse(inputDate) ?: return ""

        // 获取今天的日期
        val today = Calendar.getInstance()
        val targetDate = Calendar.getInstance()
        targetDate.time = date

        // 比较日期
        return when {
            // Year and day-of-year are compared with now in the default time zone, so a date on
            // the current day yields "今日/05". Any other day yields the locale's short weekday plus
            // the day, e.g. "Tue/06" in an English locale.
            targetDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    targetDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) -> {
                "今日" + "/" + outputFormatDay.format(date)
            }
            else -> {
                outputFormatWeek.format(date) + "/" + outputFormatDay.format(date)
            }
        }
    }
}
