/*
 * Renders a 4x2 weather widget drawn as terminal text lines and decides what a tap does.
 * onUpdateView reads font size, square shape, square gravity and corner radius from the config,
 * and wraps the layout's views in RV objects. It then fills four text rows from the Weather bean,
 * using placeholders for missing values, and attaches a click intent carrying the weather's
 * extraUpdateTimestamp. onClick reads that extra back under the same key. A timestamp from today
 * leads only to notifyWidget; otherwise it opens the design screen when there is no city id, or
 * calls requestWeatherData. The key string must stay identical in both methods.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.ClickTracker
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 终端天气小部件
 */
@WidgetMeta(
    widgetId = 206,
    widgetName = "终端天气",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 4,
    tags = ["终端", "命令行", "天气"],
    needVip = true,
)
@DesignBinding(TermWeather4x2Design::class)
class TermWeather4x2Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 从 Intent 中读取上次更新时间戳
        val widgetReloadTimestamp =
            intent.getLongExtra("extraUpdateTimestamp", 0L)
        // A missing extra reads as 0L, and DateUtils.isToday(0L) is false because 0 is the 1970
        // epoch, so a tap on a widget rendered with null weather always takes the non-today
        // branch.
        val todayWidget = DateUtils.isToday(widgetReloadTimestamp)
        if (todayWidget) {
            // 今天已经更新过，只需要触发重绘
            notifyWidget()
        } else {
            // 重新拉取数据
            val style = style
            val hasCityId = hasCityId(style)
            // The tab title R.string.design_weather is the one WeatherBlue2x2Design gives its
            // DwServerFeature page; requestWeatherData is reached only when hasCityId returns
            // true, and it gets true as its second argument.
            if (!hasCityId) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            } else {
                requestWeatherData(style, true)
            }
        }
    }

    /**
     * The preview is a fixed drawable, center-cropped, independent of config and weather.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val previewImageView = ScalableImageView(res.context)
        previewImageView.setScalableType(ScalableType.CENTER_CROP)
        previewImageView.setImageResource(R.drawable.appwidget_weather_img_termweather4x2widget_206_preview)
        return previewImageView
    }

    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val config = res.config
        // Fallbacks passed for unset features are font size 14, non-square, gravity 51 and
        // DesignDefaults.DEFAULT_RADIUS.
        val fsize = CommFontSizeFeature.getFontSize(config, 14)
        val sqaure = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)
        val defRadius =
            CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS.toInt())

        val wgt = StyleRemoteViews(res, R.layout.appwidget_weather_term_4x2)
        val viewBinder = HashMap<Int, Any>()

        //bind view
        val parentLayout = RVRelativeLayout(wgt, R.id.parent_layout);
        viewBinder.put(R.id.parent_layout, parentLayout)
        //widget view container
        val wgtViewLayout = RVRelativeLayout(wgt, R.id.wgt_view_layout)
        viewBinder.put(R.id.wgt_view_layout, wgtViewLayout)
        val square = RVImageView(wgt, R.id.square)
        viewBinder.put(R.id.square, square)
        val bgLayout = RVFrameLayout(wgt, R.id.bg_layout)
        viewBinder.put(R.id.bg_layout, bgLayout)
        // widget top action button
        val actionLayout = RVFrameLayout(wgt, R.id.action_layout)
        viewBinder.put(R.id.action_layout, actionLayout)
        val actionBgLayout = RVImageView(wgt, R.id.action_bg_layout)
        viewBinder.put(R.id.action_bg_layout, actionBgLayout)

        // 终端各行文本
        val cmdUserTv = RVTextView(wgt, R.id.cmd_user_tv)
        viewBinder.put(R.id.cmd_user_tv, cmdUserTv)
        val cmdSep1Tv = RVTextView(wgt, R.id.cmd_sep1_tv)
        viewBinder.put(R.id.cmd_sep1_tv, cmdSep1Tv)
        val cmdPathTv = RVTextView(wgt, R.id.cmd_path_tv)
        viewBinder.put(R.id.cmd_path_tv, cmdPathTv)
        val cmdCmdTv = RVTextView(wgt, R.id.cmd_cmd_tv)
        viewBinder.put(R.id.cmd_cmd_tv, cmdCmdTv)
        val cmdCityTv = RVTextView(wgt, R.id.cmd_city_tv)
        viewBinder.put(R.id.cmd_city_tv, cmdCityTv)
        val cmdRow1Tv = RVTextView(wgt, R.id.cmd_row1_tv)
        viewBinder.put(R.id.cmd_row1_tv, cmdRow1Tv)
        val cmdRow2Tv = RVTextView(wgt, R.id.cmd_row2_tv)
        viewBinder.put(R.id.cmd_row2_tv, cmdRow2Tv)
        val cmdRow3Tv = RVTextView(wgt, R.id.cmd_row3_tv)
        viewBinder.put(R.id.cmd_row3_tv, cmdRow3Tv)
        val cmdRow4Tv = RVTextView(wgt, R.id.cmd_row4_tv)
        viewBinder.put(R.id.cmd_row4_tv, cmdRow4Tv)
        val wgtTopLayout = RVFrameLayout(wgt, R.id.wgt_top_layout)
        viewBinder.put(R.id.wgt_top_layout, wgtTopLayout)


        // bg radius image
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // The square flag reaches setBackground as 1f or -1f; the radius here is always
        // DesignDefaults.DEFAULT_RADIUS, while the configured defRadius only picks the action
        // button image below.
        val sqaureVal = if (sqaure) 1f else -1f
        radiusImageWidget.imageView.setBackground(
            res,
            -0xe1e1e2,
            255,
            DesignDefaults.DEFAULT_RADIUS.toInt(),
            false,
            sqaureVal
        )
        // Clearing first means each render adds its radius image to an emptied frame.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)

        actionBgLayout.setColorFilterWidthAlpha(-0xc7c7c8)
        // square image status
        square.setVisibility(if (sqaure) View.VISIBLE else View.GONE)
        wgtViewLayout.setGravity(squareGravity)

        // 按圆角选择按钮背景图
        actionBgLayout.setImageResource(ClickTracker.getRoundDrawableRes(defRadius))

        // variables
        val city = if (TextUtils.isEmpty(weather?.city)) nullTips else weather?.city ?: "--"
        val tem = weather?.tem ?: "--"
        val tem1 = weather?.tem1 ?: "--"
        val tem2 = weather?.tem2 ?: "--"
        val wea = weather?.wea ?: "--"
        val humidity = weather?.humidity ?: "--"
        val airValue = weather?.win ?: "--"
        // airLevel and uvIndex default to "" rather than "--", so the isEmpty checks below drop
        // those parts from rows 3 and 4.
        val airLevel = weather?.win_speed ?: ""
        val sunriseTime = weather?.sunrise ?: "--"
        val sunsetTime = weather?.sunset ?: "--"
        val uvIndex = weather?.uvIndex ?: ""
        val uvDescription = weather?.uvDescription ?: "--"

        cmdCityTv.setText(city)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // For example, a positive timestamp falling at 14:05 local time prints "14:05"; null
        // weather or a timestamp of 0 or below prints "--:--".
        val nowTime = if ((weather?.extraUpdateTimestamp ?: 0L) > 0L) {
            sdf.format(Date(weather?.extraUpdateTimestamp ?: 0L))
        } else {
            "--:--"
        }


        // Example: city "北京", tem "25" and time 14:05 give "[📍]  北京  25°C  更新于 14:05".
        cmdRow1Tv.setText(String.format("[📍]  %s  %s°C  更新于 %s", city, tem, nowTime))
        // tem2 is printed before tem1 here; WeatherBlue2x2Widget puts tem1 after ↑ and tem2 after
        // ↓.
        cmdRow2Tv.setText(String.format("[\ud83c\udf21\ufe0f]  %s°~%s°C  天气 %s", tem2, tem1, wea))
        // With humidity "60%", win "东风" and win_speed "3级" this prints "[💧]  湿度 60%  东风 3级"; an
        // empty win_speed drops the last part and its space.
        cmdRow3Tv.setText(
            if (!TextUtils.isEmpty(airLevel)) String.format(
                "[💧]  湿度 %s  %s %s",
                humidity,
                airValue,
                airLevel
            ) else String.format("[💧]  湿度 %s  %s", humidity, airValue)
        )
        // Example: uvDescription "中等" with uvIndex "5" gives "中等 5"; with no index only the
        // description, or "--", remains.
        val uvStr = if (!TextUtils.isEmpty(uvIndex)) {
            String.format("%s %s", uvDescription, uvIndex)
        } else {
            uvDescription
        }
        cmdRow4Tv.setText(String.format("[\u2600\ufe0f]  UV %s  日出 %s  日落 %s", uvStr, sunriseTime, sunsetTime))
        // 字体大小
        val fontSize = fsize.toFloat()
        cmdUserTv.setTextSizeDp(fontSize)
        cmdSep1Tv.setTextSizeDp(fontSize)
        cmdPathTv.setTextSizeDp(fontSize)
        cmdCmdTv.setTextSizeDp(fontSize)
        cmdCityTv.setTextSizeDp(fontSize)
        cmdRow1Tv.setTextSizeDp(fontSize)
        cmdRow2Tv.setTextSizeDp(fontSize)
        cmdRow3Tv.setTextSizeDp(fontSize)
        cmdRow4Tv.setTextSizeDp(fontSize)

        // 点击部件时携带上次更新时间戳
        parentLayout.setOnClickListener(
            Intent().putExtra(
                "extraUpdateTimestamp",
                weather?.extraUpdateTimestamp ?: 0L
            )
        )
        return wgt
    }
}
