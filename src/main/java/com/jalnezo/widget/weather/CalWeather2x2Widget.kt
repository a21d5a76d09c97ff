/*
 * Renders a 2x2 widget that combines today's solar and lunar date with city, temperature and a
 * weather icon, and routes its clicks. onCreate subscribes to date changes so the date text is
 * redrawn each day. onUpdateView reads style values with defaults and builds a chain of RV view
 * wrappers over one layout through FeatureDialogHandler. It then fills them with text, sizes, an
 * icon and a colour filter. onClick treats the weather bar as a refresh button, or as a route to
 * the weather settings tab while no city id is set, and sends every other click to the configured
 * launch command.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ClickTracker
import unnamed.DesignBinding
import com.nlf.calendar.Lunar
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WeatherIconResolver
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 211,
    widgetName = "天气日历",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needVip = true,
    tags = ["天气", "日历", "日期"]
)
@DesignBinding(CalWeather2x2Design::class)
class CalWeather2x2Widget(
    context: Context, widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期变化时刷新控件
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    /**
     * The item preview is a fixed drawable shown with CENTER_CROP instead of a render of
     * onUpdateView.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View =
        ScalableImageView(res.context).apply {
            setScalableType(ScalableType.CENTER_CROP)
            setImageResource(R.drawable.appwidget_weather_img_calweather2x2widget_211_preview)
        }

    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val style = res.config

        val textColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 42)
        // Default accent colour is 0xFF4103 with alpha 0xFF; below it is used only as the bar
        // background filter.
        val bgColor = CommTemplateColor0Feature.getColorWidthAlpha(style, 0xFF4103, 0xFF)
        val isSquare = CommSquareFeature.isSquareShapeOr(style, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(style, 51)

        val remoteViews = StyleRemoteViews(
            res,
            R.layout.appwidget_weather_cal_weather2x2
        )

        // 每个辅助方法把上一个 view 记入 viewCache，并创建下一个 view
        val viewCache = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each call receives the id and wrapper of the view before it, so the calls must stay in
        // this order for the chain in viewCache to be complete.
        val viewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout,
            viewCache,
            parentLayout,
            remoteViews,
            R.id.wgt_view_layout
        )
        val square: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            viewCache,
            viewLayout,
            remoteViews,
            R.id.square
        )
        val bgLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square,
            viewCache,
            square,
            remoteViews,
            R.id.bg_layout
        )
        // The info_layout wrapper is created inline as the previous view for info_tv and is not
        // kept in a variable.
        val infoTv: RVTextView = FeatureDialogHandler.newTextAfterLinear(
            R.id.info_layout,
            viewCache,
            FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, viewCache, bgLayout, remoteViews, R.id.info_layout),
            remoteViews,
            R.id.info_tv
        )
        val lunarTv: RVTextView = FeatureDialogHandler.newTextAfterText(
            R.id.info_tv,
            viewCache,
            infoTv,
            remoteViews,
            R.id.lunar_tv
        )
        val dateTv: RVTextView = FeatureDialogHandler.newTextAfterText(
            R.id.lunar_tv,
            viewCache,
            lunarTv,
            remoteViews,
            R.id.date_tv
        )
        val barLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterText(
            R.id.date_tv,
            viewCache,
            dateTv,
            remoteViews,
            R.id.bar_layout
        )
        val barBgIv: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.bar_layout,
            viewCache,
            barLayout,
            remoteViews,
            R.id.bar_bg_iv
        )
        val cityTv: RVTextView = FeatureDialogHandler.newTextAfterImage(
            R.id.bar_bg_iv,
            viewCache,
            barBgIv,
            remoteViews,
            R.id.city_tv
        )
        val tempTv: RVTextView = FeatureDialogHandler.newTextAfterText(
            R.id.city_tv,
            viewCache,
            cityTv,
            remoteViews,
            R.id.temp_tv
        )
        val weatherIconIv: RVImageView = FeatureDialogHandler.newImageAfterText(
            R.id.temp_tv,
            viewCache,
            tempTv,
            remoteViews,
            R.id.weather_icon_iv
        )
        val topLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.weather_icon_iv,
            viewCache,
            weatherIconIv,
            remoteViews,
            R.id.wgt_top_layout
        )
        // wgt_top_layout is last in the chain, so no later helper records it and it is put into
        // viewCache by hand.
        viewCache[R.id.wgt_top_layout] = topLayout
        val radiusImageWidget = RadiusImageWidget(res, false, true).also {
            it.imageView.setBackground(res)
        }
        // Clearing before adding leaves the RadiusImageWidget as the only child of bg_layout.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)
        viewLayout.setGravity(gravity)
        // square is shown when the style is square, which is also the default when the style holds
        // no value.
        square.setVisibility(if (!isSquare) View.GONE else View.VISIBLE)
        val date = Date()
        val c = Solar(date);
        val lunar = Lunar(c);
        val dateStr = SimpleDateFormat("MM/dd", Locale.getDefault());
        val weekName = c.weekInChinese;
        //设置日期
        infoTv.setText("${c.day} 周${weekName}");
        infoTv.setTextColor(textColor);
        infoTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.31f);
        //设置农历
        val lunarMonth = lunar.monthInChinese;
        val lunarDay = lunar.dayInChinese;
        // Month and day come from the lunar calendar, e.g. "八" and "十五" give "八月十五".
        lunarTv.setText("$lunarMonth" + "月" + lunarDay);
        lunarTv.setTextColor(textColor);
        lunarTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.31f);
        //设置日期
        dateTv.setText(dateStr.format(Date()));
        dateTv.setTextColor(textColor);
        dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat());
        //设置城市温度
        val city = if (weather?.city.isNullOrEmpty()) "--" else weather?.city ?: ""
        val temp = weather?.tem ?: "--"
        cityTv.setText(city);
        cityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.29f);
        tempTv.setText("${temp}℃");
        tempTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.29f);
        //设置天气图标
        val icon = weather?.wea_img ?: "qing"
        val drawableId = WeatherIconResolver.resolve("def", icon)
        weatherIconIv.setImageResource(drawableId);
        // Or-ing in 0xFF000000 forces full alpha on the filter colour whatever alpha bits bgColor
        // carries, so the default 0xFF4103 becomes 0xFFFF4103.
        barBgIv.setColorFilter(0xFF000000.toInt() or bgColor)
        // Only parent_layout and bar_layout get click intents; onClick sends bar_layout to refresh
        // and every other id, parent_layout included, to the launch command.
        val rootOnClick = Intent()
        parentLayout.setOnClickListener(rootOnClick)
        val barOnClick = Intent()
        barLayout.setOnClickListener(barOnClick)
        return remoteViews
    }

    /**
     * 处理点击事件
     * @param context [Context] 广播上下文
     * @param intent [CyIntent] 包含了事件参数的 Intent
     * @param viewId 点击的view id
     **/
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        // 获取控件样式
        val style = getStyle()
        when (viewId) {
            // Without a city id the bar opens the weather settings tab and returns before any
            // refresh is requested.
            R.id.bar_layout -> {
                if (!hasCityId(style)) {
                    // 跳转到天气设置
                    startDesignActivityCheckTab(
                        context,
                        context.getString(R.string.design_weather)
                    )
                    return
                }
                // 点击刷新天气
                requestWeatherData(style, true)
            }
            else -> {
                // An unset or empty command makes the click a no-op.
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }

}
