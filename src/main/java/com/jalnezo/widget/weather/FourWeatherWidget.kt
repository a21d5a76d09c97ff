/*
 * Renders a four-cell weather widget into StyleRemoteViews. onUpdateView reads font color, font
 * size, square shape and gravity from the render config and wraps each layout view it touches in
 * an RV wrapper. It then paints the background and text styling, and fills the cells from the
 * Weather bean, or with dash placeholders when weather is null. Every setter acts on the one
 * remoteViews instance, which is returned to the caller. The click intents attached here carry no
 * data, so onClick tells taps apart only by viewId: the weather icon forces a weather request, and
 * any other id runs the launch command stored in the style config.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * Registers this widget as id 205 with a 2x2 preview and binds FourWeatherDesign as its settings
 * screen; onItemPreviewView loads the drawable that carries the same id in its name.
 */
@WidgetMeta(widgetId = 205, widgetName = "四格天气", widgetDescription = "", tags = ["天气", "概览"], previewWidth = 2, previewHeight = 2, needVip = true)
@DesignBinding(FourWeatherDesign::class)
class FourWeatherWidget(
    context: Context, widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Builds a new view tree on each call and keeps no state between calls; weather is null when
     * no data is available, and nullTips is then shown in the city cell.
     */
    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val config = res.config
        // Each style value falls back to a default when the config has none: white text, a base
        // size of 12, square shape on, and top-left gravity.
        val color = CommFontColorFeature.getFontColor(config, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(config, 12)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        // Every RV wrapper below is created against this remoteViews instance, so all their
        // setters accumulate into the object this method returns.
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_four_weather)

        // 按 id 登记的全部子视图
        val dialogData = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        dialogData[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        dialogData[R.id.wgt_view_layout] = wgtViewLayout
        // 大小配置
        val squareView = RVImageView(remoteViews, R.id.square)
        dialogData[R.id.square] = squareView
        // 背景配置
        val bgFrame = RVFrameLayout(remoteViews, R.id.bg_layout)
        dialogData[R.id.bg_layout] = bgFrame
        val contentWrapper = RVLinearLayout(remoteViews, R.id.content_area)
        dialogData[R.id.content_area] = contentWrapper

        // Top-left cell holds the current temperature, weather icon and description, followed by
        // its divider; the three other cells follow the same pattern for high/low temperature,
        // sunrise/sunset, and city/update time.
        val cellTl = RVLinearLayout(remoteViews, R.id.cell_tl)
        dialogData[R.id.cell_tl] = cellTl
        val temTv = RVTextView(remoteViews, R.id.tem_tv)
        dialogData[R.id.tem_tv] = temTv
        val weaIconView = RVImageView(remoteViews, R.id.wea_icon)
        dialogData[R.id.wea_icon] = weaIconView
        val weaTvView = RVTextView(remoteViews, R.id.wea_tv)
        dialogData[R.id.wea_tv] = weaTvView
        val dividerView1 = RVFrameLayout(remoteViews, R.id.v_divider)
        dialogData[R.id.v_divider] = dividerView1

        val cellTr = RVLinearLayout(remoteViews, R.id.cell_tr)
        dialogData[R.id.cell_tr] = cellTr
        val upArrowTv = RVTextView(remoteViews, R.id.up_arrow_tv)
        dialogData[R.id.up_arrow_tv] = upArrowTv
        val temHighTv = RVTextView(remoteViews, R.id.tem_high_tv)
        dialogData[R.id.tem_high_tv] = temHighTv
        val downArrowTv = RVTextView(remoteViews, R.id.down_arrow_tv)
        dialogData[R.id.down_arrow_tv] = downArrowTv
        val temLowTv = RVTextView(remoteViews, R.id.tem_low_tv)
        dialogData[R.id.tem_low_tv] = temLowTv
        val dividerView2 = RVFrameLayout(remoteViews, R.id.h_divider)
        dialogData[R.id.h_divider] = dividerView2

        val cellBl = RVLinearLayout(remoteViews, R.id.cell_bl)
        dialogData[R.id.cell_bl] = cellBl
        val sunriseLabelTv = RVTextView(remoteViews, R.id.sunrise_label_tv)
        dialogData[R.id.sunrise_label_tv] = sunriseLabelTv
        val sunriseTimeTv = RVTextView(remoteViews, R.id.sunrise_tv)
        dialogData[R.id.sunrise_tv] = sunriseTimeTv
        val sunsetLabelTv = RVTextView(remoteViews, R.id.sunset_label_tv)
        dialogData[R.id.sunset_label_tv] = sunsetLabelTv
        val sunsetTimeTv = RVTextView(remoteViews, R.id.sunset_tv)
        dialogData[R.id.sunset_tv] = sunsetTimeTv
        val dividerView3 = RVFrameLayout(remoteViews, R.id.v_divider2)
        dialogData[R.id.v_divider2] = dividerView3

        val cellBr = RVLinearLayout(remoteViews, R.id.cell_br)
        dialogData[R.id.cell_br] = cellBr
        val locationIconTv = RVTextView(remoteViews, R.id.location_icon_tv)
        dialogData[R.id.location_icon_tv] = locationIconTv
        val cityTv = RVTextView(remoteViews, R.id.city_tv)
        dialogData[R.id.city_tv] = cityTv
        val updateLabelTv = RVTextView(remoteViews, R.id.update_label_tv)
        dialogData[R.id.update_label_tv] = updateLabelTv
        val updateTimeTv = RVTextView(remoteViews, R.id.update_time_tv)
        dialogData[R.id.update_time_tv] = updateTimeTv

        val topLayer = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        dialogData[R.id.wgt_top_layout] = topLayer

        // 渲染背景
        val shapeAdapter = RadiusImageWidget(res, false, true)
        val blurLevel = DesignDefaults.DEFAULT_RADIUS
        shapeAdapter.imageView.setBackground(res, Color.BLUE, 255, blurLevel, true)

        // Clearing bg_layout before adding the freshly built background leaves a single background
        // child in it after each render.
        bgFrame.removeAllViews()
        bgFrame.addView(shapeAdapter)

        // 渲染外层大小和显示
        wgtViewLayout.setGravity(gravity)
        // GONE removes the square view from layout, so the widget is no longer held to a square
        // shape.
        squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 渲染文字颜色和大小
        val subAlpha = ColorUtils.withAlpha(color, 0x99)

        dividerView1.setBackgroundColor(subAlpha)
        dividerView3.setBackgroundColor(subAlpha)
        dividerView2.setBackgroundColor(subAlpha)

        temTv.setTextColor(color)
        // Sizes scale from the base size; with the default 12, the temperature is 1.5 × 12 = 18 dp
        // and the small labels are 0.83 × 12 = 9.96 dp.
        temTv.setTextSizeDp(1.5f * fontSize)
        weaTvView.setTextColor(color)
        weaTvView.setTextSizeDp(0.83f * fontSize)

        upArrowTv.setTextColor(color)
        upArrowTv.setTextSizeDp(fontSize.toFloat())
        // The high and low values get only a size here; their color is set per temperature in the
        // weather branch.
        temHighTv.setTextSizeDp(fontSize.toFloat())
        downArrowTv.setTextColor(color)
        downArrowTv.setTextSizeDp(fontSize.toFloat())
        temLowTv.setTextSizeDp(fontSize.toFloat())

        sunriseLabelTv.setTextColor(color)
        sunriseLabelTv.setTextSizeDp(fontSize.toFloat())
        sunriseTimeTv.setTextColor(color)
        sunriseTimeTv.setTextSizeDp(fontSize.toFloat())
        sunsetLabelTv.setTextColor(color)
        sunsetLabelTv.setTextSizeDp(fontSize.toFloat())
        sunsetTimeTv.setTextColor(color)
        sunsetTimeTv.setTextSizeDp(fontSize.toFloat())
        cityTv.setTextColor(color)
        cityTv.setTextSizeDp(fontSize.toFloat())
        updateLabelTv.setTextColor(color)
        updateLabelTv.setTextSizeDp(0.83f * fontSize)
        updateTimeTv.setTextColor(color)
        updateTimeTv.setTextSizeDp(0.83f * fontSize)

        // Placeholder shown when the bean has no sunrise or sunset; an empty string is shown as
        // is, since only null triggers the fallback.
        val timePattern = "--:--"

        // Populated branch: every text comes from the bean, and temperatures get a degree sign
        // appended.
        if (weather != null) {
            // 渲染文字内容
            // 渲染背景天气
            switchWeatherBg(res, weather.wea_img)
            // 渲染天气数据
            temTv.setText("${weather.tem}°")
            // The icon is resolved from the same wea_img key that selects the background above.
            weaIconView.setImageResource(WeatherIconResolver.resolve("def", weather.wea_img))
            weaTvView.setText(weather.wea)

            temHighTv.setText("${weather.tem1}°")
            // TemColorUtils picks the text color from the temperature value itself, so high and
            // low can differ in color.
            temHighTv.setTextColor(TemColorUtils.getTemColor(weather.tem1))
            temLowTv.setText("${weather.tem2}°")
            temLowTv.setTextColor(TemColorUtils.getTemColor(weather.tem2))

            sunriseTimeTv.setText(weather.sunrise ?: timePattern)
            sunsetTimeTv.setText(weather.sunset ?: timePattern)

            // 城市和更新时间
            cityTv.setText(weather.city)
            // extraUpdateTimestamp is read as epoch milliseconds and shown as 24-hour local time,
            // for example 14:05.
            updateTimeTv.setText(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(weather.extraUpdateTimestamp)))
        } else {
            // 渲染背景天气
            switchWeatherBg(res, "qing")

            // Without weather, the background uses a fixed key, every value shows dashes, and the
            // city cell carries the caller's nullTips message.
            temTv.setText("--")
            weaTvView.setText("--")

            temHighTv.setText("--")
            temLowTv.setText("--")

            sunriseTimeTv.setText("--:--")
            sunsetTimeTv.setText("--:--")

            cityTv.setText(nullTips)
            updateTimeTv.setText("--:--")
        }
        // 点击事件
        weaIconView.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())

        return remoteViews
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View = ImageView(res.context).apply {
        setImageResource(R.drawable.appwidget_weather_img_fourweatherwidget_205_preview)
    }

    /**
     * Reads the current style config and branches on the tapped view id.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val config = getStyle()
        when (viewId) {
            R.id.wea_icon -> {
                // A tap on the weather icon requests fresh data for this style, passing true as
                // the second argument.
                requestWeatherData(config, true)
            }
            // 跳转应用启动
            else -> {
                // Any other id, including the parent layout, launches the stored command; an empty
                // or null command does nothing.
                val launchLinks = CommLaunchFeature.getCmd(config)
                if (!TextUtils.isEmpty(launchLinks)) {
                    LaunchUtils.launch(context, launchLinks)
                }
            }
        }
    }
}
