/*
 * Renders a 2x2 weather widget styled as a terminal prompt, with each weather field on its own
 * text line. onUpdateView reads font size, square shape, gravity and corner radius from config,
 * builds a chain of remote view wrappers, and writes every line with "--" in place of a missing
 * value. The render stores the weather's update timestamp in the click intent, and onClick reads
 * it back. Data updated today only triggers a redraw; older or absent data leads to a weather
 * request or, without a city, to the weather tab of the design screen.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.HashMap
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.ClickTracker
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

/**
 * 2×2 终端天气小组件
 */
@DesignBinding(TermWeather2x2Design::class)
@WidgetMeta(
    widgetId = 200,
    previewWidth = 2,
    previewHeight = 2,
    needVip = true,
    widgetName = "终端天气",
    widgetDescription = "",
    tags = ["终端", "命令行", "天气"]
)
class TermWeather2x2Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Every text view gets the same configured dp size. The background colour is fixed, and only
     * its square flag depends on config.
     */
    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val config = res.config
        // The font size defaults to 14 when none is configured.
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)
        // The configured radius only picks the rounded drawable for the action background; the
        // main background uses DesignDefaults.DEFAULT_RADIUS.
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_term_2x2)
        val views = HashMap<Int, Any>()
        val parent = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtView = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parent, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, wgtView, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, square, remoteViews, R.id.bg_layout)
        // The action_layout frame is created inline and passed straight on, so the
        // action_bg_layout image is chained after it without a named variable.
        val actionBgLayout = FeatureDialogHandler.newImageAfterFrame(R.id.action_layout, views, FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, views, bgLayout, remoteViews, R.id.action_layout), remoteViews, R.id.action_bg_layout)
        val userTv = FeatureDialogHandler.newTextAfterImage(R.id.action_bg_layout, views, actionBgLayout, remoteViews, R.id.cmd_user_tv)
        val sep1Tv = FeatureDialogHandler.newTextAfterText(R.id.cmd_user_tv, views, userTv, remoteViews, R.id.cmd_sep1_tv)
        val pathTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_sep1_tv, views, sep1Tv, remoteViews, R.id.cmd_path_tv)
        val cmdTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_path_tv, views, pathTv, remoteViews, R.id.cmd_cmd_tv)
        val cityTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_cmd_tv, views, cmdTv, remoteViews, R.id.cmd_city_tv)
        val temTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_city_tv, views, cityTv, remoteViews, R.id.cmd_temp_tv)
        val weaTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_temp_tv, views, temTv, remoteViews, R.id.cmd_wea_tv)
        val humTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_wea_tv, views, weaTv, remoteViews, R.id.cmd_humidity_tv)
        val windTv = FeatureDialogHandler.newTextAfterText(R.id.cmd_humidity_tv, views, humTv, remoteViews, R.id.cmd_wind_tv)
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.cmd_wind_tv, views, windTv, remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout

        val radiusWidget = RadiusImageWidget(res, false, true)
        // The last argument is 1f when the square is shown and -1f otherwise; the colour and alpha
        // 255 are fixed.
        radiusWidget.imageView.setBackground(res, -14803426, 255, DesignDefaults.DEFAULT_RADIUS, true, if (isSquare) 1f else -1f)
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)
        actionBgLayout.setColorFilterWidthAlpha(-13092808)
        square.setVisibility(if (isSquare) android.view.View.VISIBLE else android.view.View.GONE)
        wgtView.setGravity(gravity)
        actionBgLayout.setImageResource(ClickTracker.getRoundDrawableRes(radius))

        // An empty or null city falls back to nullTips, which then appears in both the city line
        // and the temperature line.
        val city = if (!TextUtils.isEmpty(weather?.city)) weather?.city else nullTips
        val tem = weather?.tem ?: "--"
        val wea = weather?.wea ?: "--"
        val humidity = weather?.humidity ?: "--"
        val winDir = weather?.win ?: "--"
        // A missing win_speed becomes empty text, so the wind line then ends with the direction
        // and a trailing space. With weather null, for example, the line is "[💨]  风力 -- ".
        val winSpeed = weather?.win_speed ?: ""
        cityTv.setText(city)
        temTv.setText("[📍]  $city $tem°C")
        weaTv.setText("[☁️]  天气 ${wea}")
        humTv.setText("[💧]  湿度 ${humidity}")
        windTv.setText("[💨]  风力 $winDir ${winSpeed}")
        // The font size is applied to all nine text views, including the prompt parts whose text
        // is not set in this method.
        userTv.setTextSizeDp(fontSize.toFloat())
        sep1Tv.setTextSizeDp(fontSize.toFloat())
        pathTv.setTextSizeDp(fontSize.toFloat())
        cmdTv.setTextSizeDp(fontSize.toFloat())
        cityTv.setTextSizeDp(fontSize.toFloat())
        temTv.setTextSizeDp(fontSize.toFloat())
        weaTv.setTextSizeDp(fontSize.toFloat())
        humTv.setTextSizeDp(fontSize.toFloat())
        windTv.setTextSizeDp(fontSize.toFloat())

        // The update time travels in the intent so onClick can decide without loading weather;
        // with no weather, it is 0L.
        parent.setOnClickListener(Intent().putExtra(
            "extraUpdateTimestamp", weather?.extraUpdateTimestamp ?: 0L
        ))
        return remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val lastUpdate = intent.getLongExtra("extraUpdateTimestamp", 0L)
        // isToday(0L) is false, so a missing timestamp takes the refresh path. A timestamp from
        // today only calls notifyWidget and requests nothing.
        if (DateUtils.isToday(lastUpdate)) {
            notifyWidget()
        } else {
            val style = getStyle()
            // Without a city id, the user is sent to the weather tab of the design screen instead
            // of data being requested.
            if (!hasCityId(style)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
                return
            }
            requestWeatherData(style, true)
        }
    }

    /**
     * Returns a fixed preview image cropped to fill the view, independent of config and weather.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val iv = ScalableImageView(res.context)
        iv.setScalableType(ScalableType.CENTER_CROP)
        iv.setImageResource(R.drawable.appwidget_weather_img_termweather2x2widget_200_preview)
        return iv
    }
}
