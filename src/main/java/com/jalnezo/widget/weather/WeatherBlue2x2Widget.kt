/*
 * Renders the 2x2 blue weather widget. onUpdateView reads font color, font size, square shape,
 * square gravity and corner radius from the config, and wraps the layout's views. It paints a
 * fixed-color rounded background, passes the weather image key to switchWeatherBg, and then fills
 * city, icon, temperature, range, UV, wind and humidity from the Weather bean, or from
 * placeholders when it is null. A tap checks no timestamp: onClick opens the design screen on the
 * weather tab when there is no city id and otherwise calls requestWeatherData, and the click
 * intent carries no extras.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.HashMap
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 201,
    widgetName = "天气#9",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    tags = ["天气", "蓝色", "渐变", "简约"],
    needVip = true,
)
@DesignBinding(WeatherBlue2x2Design::class)
class WeatherBlue2x2Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 重新拉取数据
        val style = style
        val hasCityId = hasCityId(style)
        if (!hasCityId) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
        } else {
            requestWeatherData(style, true)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val previewImageView = ScalableImageView(res.context)
        previewImageView.setScalableType(ScalableType.CENTER_CROP)
        previewImageView.setImageResource(R.drawable.appwidget_weather_img_weatherblue2x2widget_201_preview)
        return previewImageView
    }

    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val config = res.config
        // Defaults differ from the terminal widget: white text, and the square shape is on unless
        // configured otherwise.
        val fontColor = CommFontColorFeature.getFontColor(config, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val sqaure = CommSquareFeature.isSquareShapeOr(config, true)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)
        val defRadius =
            CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS.toInt())

        val wgt = StyleRemoteViews(res, R.layout.appwidget_weather_blue_2x2)
        // Collects each view wrapper under its layout id; the wrappers themselves are what the
        // code below changes.
        val viewBinder = HashMap<Int, Any>()
        //bind view
        val parentLayout = RVRelativeLayout(wgt, R.id.parent_layout);
        viewBinder.put(R.id.parent_layout, parentLayout)
        //widget view container
        val wgtViewLayout = RVRelativeLayout(wgt, R.id.wgt_view_layout)
        viewBinder.put(R.id.wgt_view_layout, wgtViewLayout)
        //squere view
        val square = RVImageView(wgt, R.id.square)
        viewBinder.put(R.id.square, square)
        //squere view layout
        val bgLayout = RVFrameLayout(wgt, R.id.bg_layout)
        viewBinder.put(R.id.bg_layout, bgLayout)

        // 主内容布局
        val locationTv = RVTextView(wgt, R.id.city_name_tv)
        viewBinder.put(R.id.city_name_tv, locationTv)
        val weatherIconImg = RVImageView(wgt, R.id.weather_icon_img)
        viewBinder.put(R.id.weather_icon_img, weatherIconImg)
        val curTemTv = RVTextView(wgt, R.id.cur_tem_tv)
        viewBinder.put(R.id.cur_tem_tv, curTemTv)
        val curWeaTv = RVTextView(wgt, R.id.cur_wea_tv)
        viewBinder.put(R.id.cur_wea_tv, curWeaTv)
        val curTemRangeTv = RVTextView(wgt, R.id.cur_tem_range_tv)
        viewBinder.put(R.id.cur_tem_range_tv, curTemRangeTv)

        // 底部详情布局
        val detailLayout = RVRelativeLayout(wgt, R.id.detail_layout)
        viewBinder.put(R.id.detail_layout, detailLayout)
        val uvTitleTv = RVTextView(wgt, R.id.uv_label_tv)
        viewBinder.put(R.id.uv_label_tv, uvTitleTv)
        val uvContentTv = RVTextView(wgt, R.id.uv_value_tv)
        viewBinder.put(R.id.uv_value_tv, uvContentTv)
        val windTitleTv = RVTextView(wgt, R.id.wind_label_tv)
        viewBinder.put(R.id.wind_label_tv, windTitleTv)
        val windContentTv = RVTextView(wgt, R.id.wind_value_tv)
        viewBinder.put(R.id.wind_value_tv, windContentTv)
        val humidityTitleTv = RVTextView(wgt, R.id.humidity_label_tv)
        viewBinder.put(R.id.humidity_label_tv, humidityTitleTv)
        val humidityContentTv = RVTextView(wgt, R.id.humidity_value_tv)
        viewBinder.put(R.id.humidity_value_tv, humidityContentTv)

        // widget top layout
        val wgtTopLayout = RVFrameLayout(wgt, R.id.wgt_top_layout)
        viewBinder.put(R.id.wgt_top_layout, wgtTopLayout)

        // bind data
        // widget container layout gravity
        wgtViewLayout.setGravity(squareGravity)

        // square image status
        square.setVisibility(if (sqaure) View.VISIBLE else View.GONE)

        // bg radius image
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // The color is fixed, but the radius is the configured defRadius, so only the corner
        // radius of this layer follows the background-radius setting.
        radiusImageWidget.imageView.setBackground(
            res,
            -0xffff01,
            255,
            defRadius,
            false
        )
        // Clearing first means each render adds its radius image to an emptied frame.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)

        // A null wea_img falls back to "qing" for switchWeatherBg, while the icon below is
        // resolved only in the non-null branch, straight from weather.wea_img.
        val weaImg: String = if (weather?.wea_img == null) {
            "qing"
        } else {
            weather.wea_img
        }
        switchWeatherBg(res, weaImg)

        // The em dash fills empty detail values; the headline fields use "--" instead.
        val paddingVal = "—"
        if (weather != null) {
            locationTv.setText(weather.city)
            weatherIconImg.setImageResource(WeatherIconResolver.resolve("def", weather.wea_img))
            curTemTv.setText(weather.tem + "°")
            curWeaTv.setText(weather.wea)
            // Example: tem1 "30" and tem2 "20" give "↑30° ↓20°".
            val tempRangeTxt = "↑" + weather.tem1 + "° ↓" + weather.tem2 + "°"
            curTemRangeTv.setText(tempRangeTxt)
            // UV example: description "强" and index "7" give "强 | 7"; an empty description shows
            // just the index, or the dash when the index is null.
            val uvValTxt: String = if (!TextUtils.isEmpty(weather.uvDescription)) {
                weather.uvDescription + " | " + weather.uvIndex
            } else {
                weather.uvIndex ?: paddingVal
            }
            uvContentTv.setText(uvValTxt)
            windContentTv.setText(weather.win ?: paddingVal)
            humidityContentTv.setText(weather.humidity ?: paddingVal)
        } else {
            // In the null branch no icon resource is set.
            locationTv.setText(nullTips)
            curTemTv.setText("--°")
            curWeaTv.setText("--")
            curTemRangeTv.setText("↑--° ↓--°")
            uvContentTv.setText(paddingVal)
            windContentTv.setText(paddingVal)
            humidityContentTv.setText(paddingVal)
        }

        // text color
        locationTv.setTextColor(fontColor)
        curTemTv.setTextColor(fontColor)
        curWeaTv.setTextColor(fontColor)
        curTemRangeTv.setTextColor(fontColor)
        uvTitleTv.setTextColor(fontColor)
        uvContentTv.setTextColor(fontColor)
        windTitleTv.setTextColor(fontColor)
        windContentTv.setTextColor(fontColor)
        humidityTitleTv.setTextColor(fontColor)
        humidityContentTv.setTextColor(fontColor)

        // text size
        locationTv.setTextSizeDp(fontSize.toFloat())
        curTemTv.setTextSizeDp((fontSize * 2).toFloat())
        val tempDt = (fontSize * 0.8).toFloat()
        curWeaTv.setTextSizeDp(tempDt)
        curTemRangeTv.setTextSizeDp(tempDt)
        uvTitleTv.setTextSizeDp(tempDt)
        uvContentTv.setTextSizeDp(tempDt)
        windTitleTv.setTextSizeDp(tempDt)
        windContentTv.setTextSizeDp(tempDt)
        humidityTitleTv.setTextSizeDp(tempDt)
        humidityContentTv.setTextSizeDp(tempDt)


        // The click intent has no extras; this onClick never reads the intent.
        parentLayout.setOnClickListener(Intent())
        return wgt
    }
}
