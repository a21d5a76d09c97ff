/*
 * Renders the 4x2 sunrise and sunset widget. onUpdateView reads font colour, square shape and
 * gravity from the widget config, builds a chain of remote view wrappers over one layout, and
 * fills them from a Weather object, or from fixed fallbacks when it is null. The arc image comes
 * from SunArc2x2Widget.drawSunArcBitmap, fed with the sunrise and sunset strings. A tap reaches
 * onClick, which either sends the user to the weather tab of SunArc4x2Design to pick a city or
 * requests fresh weather data. onItemPreviewView supplies a static preview image.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import unnamed.FeatureBinder
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

/**
 * DesignBinding ties the widget to SunArc4x2Design, and WidgetMeta gives its id, its 4x2 preview
 * size, the VIP requirement, the display name and the search tags.
 */
@DesignBinding(SunArc4x2Design::class)
@WidgetMeta(
    widgetId = 204,
    previewWidth = 4,
    previewHeight = 2,
    needVip = true,
    widgetName = "日出日落",
    widgetDescription = "",
    tags = ["日出", "日落", "太阳"]
)
class SunArc4x2Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Builds the whole view tree on every call. When weather is null, the sunrise and sunset
     * defaults and "--" placeholders are shown, and nullTips stands in for the city name.
     */
    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val config = res.config
        // -1 is the ARGB value 0xFFFFFFFF, opaque white, and is used when no font colour is
        // configured; the label shades below are derived from it by masking.
        val fontColor = CommFontColorFeature.getFontColor(config, -1)
        // The square shape defaults to false here, while TermWeather2x2Widget defaults it to true.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_weather_sun_arc4x2)
        // Each FeatureDialogHandler call takes the id and wrapper of the view before it, the
        // shared views map and the remote views, and it returns the wrapper for the next id. Every
        // call needs the wrapper returned by the call before it, so the calls must run in this
        // order.
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, wgtViewLayout, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, square, remoteViews, R.id.bg_layout)
        val contentLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, views, bgLayout, remoteViews, R.id.main_content_layout)
        // The content layout, like the top layout further down, is put into views explicitly under
        // its own id.
        views[R.id.main_content_layout] = contentLayout

        val radiusWidget = RadiusImageWidget(res, false, true)
        // This method passes a fixed colour, alpha 255 and DesignDefaults.DEFAULT_RADIUS rather
        // than values read from config.
        radiusWidget.imageView.setBackground(res, 931112, 255, DesignDefaults.DEFAULT_RADIUS, false)
        // Clearing bg_layout first leaves the radius image as the only child added in this update.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)
        wgtViewLayout.setGravity(gravity)
        square.setVisibility(if (isSquare) android.view.View.VISIBLE else android.view.View.GONE)

        // A null weather, or a null sunrise or sunset field, falls back to 06:00 and 18:00, so the
        // arc always has two times to draw.
        val sunrise = weather?.sunrise ?: DEF_SUNRISE
        val sunset = weather?.sunset ?: DEF_SUNSET

        // 左边信息栏
        val sunriseLabelTv = FeatureDialogHandler.newTextAfterLinear(R.id.left_panel, views, RVLinearLayout(remoteViews, R.id.left_panel), remoteViews, R.id.sunrise_label_tv)
        val cityTv = FeatureDialogHandler.newTextAfterText(R.id.sunrise_label_tv, views, sunriseLabelTv, remoteViews, R.id.city_tv)
        val sunsetLabelTv = FeatureDialogHandler.newTextAfterText(R.id.city_tv, views, cityTv, remoteViews, R.id.sunset_label_tv)

        // 弧线
        val arcIv = FeatureDialogHandler.newImageAfterText(R.id.sunset_label_tv, views, sunsetLabelTv, remoteViews, R.id.arc_iv)
        val sunriseTimeTv = FeatureDialogHandler.newTextAfterImage(R.id.arc_iv, views, arcIv, remoteViews, R.id.sunrise_time_tv)
        val sunsetTimeTv = FeatureDialogHandler.newTextAfterText(R.id.sunrise_time_tv, views, sunriseTimeTv, remoteViews, R.id.sunset_time_tv)

        val rightPanel = FeatureDialogHandler.newLinearAfterText(R.id.sunset_time_tv, views, sunsetTimeTv, remoteViews, R.id.right_panel)
        val temTv = FeatureDialogHandler.newTextAfterLinear(R.id.right_panel, views, rightPanel, remoteViews, R.id.tem_tv)
        val weatherIconIv = FeatureDialogHandler.newImageAfterText(R.id.tem_tv, views, temTv, remoteViews, R.id.weather_icon_iv)
        val weaTv = FeatureDialogHandler.newTextAfterImage(R.id.weather_icon_iv, views, weatherIconIv, remoteViews, R.id.wea_tv)
        val temRangeLabelTv = FeatureDialogHandler.newTextAfterText(R.id.wea_tv, views, weaTv, remoteViews, R.id.tem_range_label_tv)
        val temRangeTv = FeatureDialogHandler.newTextAfterText(R.id.tem_range_label_tv, views, temRangeLabelTv, remoteViews, R.id.tem_range_tv)
        val windLabelTv = FeatureDialogHandler.newTextAfterText(R.id.tem_range_tv, views, temRangeTv, remoteViews, R.id.wind_label_tv)
        val windTv = FeatureDialogHandler.newTextAfterText(R.id.wind_label_tv, views, windLabelTv, remoteViews, R.id.wind_tv)
        val airLabelTv = FeatureDialogHandler.newTextAfterText(R.id.wind_tv, views, windTv, remoteViews, R.id.air_label_tv)
        val airTv = FeatureDialogHandler.newTextAfterText(R.id.air_label_tv, views, airLabelTv, remoteViews, R.id.air_tv)
        val updateTimeLabelTv = FeatureDialogHandler.newTextAfterText(R.id.air_tv, views, airTv, remoteViews, R.id.update_time_label_tv)
        val updateTimeTv = FeatureDialogHandler.newTextAfterText(R.id.update_time_label_tv, views, updateTimeLabelTv, remoteViews, R.id.update_time_tv)

        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.update_time_tv, views, updateTimeTv, remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout

        // 日出日落信息
        cityTv.setText(if (!TextUtils.isEmpty(weather?.city)) weather?.city else nullTips)
        // AND-ing with 0x99FFFFFF keeps the RGB bits and caps alpha at 0x99. For example, opaque
        // white -1 becomes 0x99FFFFFF, which is alpha 153 of 255. A colour whose alpha is already
        // lower keeps only the bits common to both values, not a scaled alpha. The city line uses
        // 0xCC, which is alpha 204.
        sunriseLabelTv.setTextColor(fontColor and 0x99FFFFFF.toInt())
        cityTv.setTextColor(fontColor and 0xCCFFFFFF.toInt())
        sunsetLabelTv.setTextColor(fontColor and 0x99FFFFFF.toInt())

        sunriseTimeTv.setText(sunrise)
        sunsetTimeTv.setText(sunset)
        // The sunrise and sunset times use fixed colours and ignore fontColor.
        sunriseTimeTv.setTextColor(-335972)
        sunsetTimeTv.setTextColor(-45715)

        // The bitmap height is 0.8 of its width, truncated by toInt. For example, if dpToPx
        // returns 1080 for 360 dp, the bitmap is 1080 by 864.
        val arcW = DimensionUtils.dpToPx(context, 360f)
        val arcH = (arcW * 0.8).toInt()
        arcIv.setImageBitmap(SunArc2x2Widget.drawSunArcBitmap(arcW, arcH, sunrise, sunset))

        // Temperature and weather text get fontColor in both branches; the remaining values are
        // coloured after the if.
        if (weather != null) {
            temTv.setTextColor(fontColor)
            temTv.setText(weather.tem)
            weatherIconIv.setImageResource(WeatherIconResolver.resolve("def", weather.wea_img))
            weaTv.setText(weather.wea)
            weaTv.setTextColor(fontColor)
            // tem2 is written before tem1, so tem2 "12" and tem1 "20" give "12°~20°".
            temRangeTv.setText("${weather.tem2}°~${weather.tem1}°")
            // When win_speed is empty, only the direction is shown; otherwise the direction and
            // the speed are joined with a space.
            windTv.setText(if (!TextUtils.isEmpty(weather.win_speed)) {
                FeatureBinder.concat(weather.win, " ", weather.win_speed)
            } else weather.win)
            airTv.setText(weather.air_level)
            // Date reads extraUpdateTimestamp as epoch milliseconds, and the time is printed as
            // 24-hour HH:mm in the default locale.
            updateTimeTv.setText(SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(Date(weather.extraUpdateTimestamp)))
        } else {
            temTv.setText("--")
            temTv.setTextColor(fontColor)
            weaTv.setText("--")
            weaTv.setTextColor(fontColor)
            temRangeTv.setText("--")
            windTv.setText("--")
            airTv.setText("--")
            // The time placeholder keeps the HH:mm shape.
            updateTimeTv.setText("--:--")
        }

        // These labels and values are coloured after the branch, so they get fontColor whether or
        // not weather is present.
        temRangeTv.setTextColor(fontColor)
        temRangeLabelTv.setTextColor(fontColor)
        windTv.setTextColor(fontColor)
        windLabelTv.setTextColor(fontColor)
        airTv.setTextColor(fontColor)
        airLabelTv.setTextColor(fontColor)
        updateTimeTv.setTextColor(fontColor)
        updateTimeLabelTv.setTextColor(fontColor)

        // The click intent carries no extras, so onClick works from the stored style and not from
        // the intent.
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * Without a city id, the design screen opens on the weather tab and no data is requested;
     * otherwise a refresh is requested, with true as the second argument.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (!hasCityId(style)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            return
        }
        requestWeatherData(style, true)
    }

    /**
     * Returns a fixed preview image cropped to fill the view, independent of config and weather.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val iv = ScalableImageView(res.context)
        iv.setScalableType(ScalableType.CENTER_CROP)
        iv.setImageResource(R.drawable.appwidget_weather_img_sunarc4x2widget_204_preview)
        return iv
    }

    companion object {
        /**
         * These fallback times are used when weather, or its sunrise or sunset field, is null.
         */
        private const val DEF_SUNRISE = "06:00"
        private const val DEF_SUNSET = "18:00"
    }
}
