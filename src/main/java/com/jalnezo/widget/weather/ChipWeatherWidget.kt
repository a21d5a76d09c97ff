/*
 * Renders a 4×1 weather chip that shows one line of text: city, temperature and condition. When
 * weather is null it shows the nullTips text instead. onUpdateView hands layout and styling to
 * DispatchHandler and then reads the views it built through a ScanQrcodeWidget. onClick routes
 * taps by view id in the same way as the card widget, with head_img as the launch target.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickDispatcher
import unnamed.DispatchHandler
import unnamed.ScanQrcodeWidget
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding

@WidgetMeta(
    widgetId = 34,
    widgetName = "天气#2",
    previewWidth = 4,
    previewHeight = 1,
    widgetDescription = ""
)
@DesignBinding(ChipWeatherDesign::class)
class ChipWeatherWidget(
    context: Context,
    widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * A card tap refreshes when a city id is set and otherwise opens the weather design tab. A
     * head_img tap launches the configured command only if it is non-empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.parent_layout) {
            if (hasCityId(style)) {
                requestWeatherData(style, true)
            } else {
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            }
        } else if (viewId == R.id.head_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource, weather: Weather?, nullTips: String): WidgetRemoteViews {
        val dispatchHandler = DispatchHandler(res)
        // The cast throws ClassCastException if the handler's second value is not a
        // ScanQrcodeWidget.
        val scanQrcodeWidget = dispatchHandler.second as ScanQrcodeWidget

        // For example, city "Shenzhen", tem "6" and wea "Sunny" give "Shenzhen 6ºC Sunny". A null
        // weather shows nullTips unchanged.
        val info = if(weather != null) String.format("%s %sºC %s", weather.city, weather.tem, weather.wea)
            else nullTips
        dispatchHandler.setBoldText(info)
        ClickDispatcher.setEmptyClickListener(scanQrcodeWidget.parentLayout)
        (scanQrcodeWidget.firstBox as RVImageView).setOnClickListener(Intent())
        // The returned remote views are the ones held by the ScanQrcodeWidget, which is the object
        // whose views were filled above.
        return scanQrcodeWidget.context
    }
}
