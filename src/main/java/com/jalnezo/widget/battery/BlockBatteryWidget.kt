/*
 * Renders a 1x2 home-screen widget that shows the phone's battery level, temperature, voltage and
 * status, and runs a user-chosen launch command when tapped. onCreate subscribes to battery
 * changes and onResume forces a refresh. Both call notifyWidget, which leads to onUpdateView
 * rebuilding the views from BatteryMonitor.state and the style config. The click listener that
 * onUpdateView sets on parent_layout routes taps back to onClick.
 */
package com.jalnezo.widget.battery

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.DesignBinding
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

/**
 * 电池Widget
 */
@WidgetMeta(
    widgetId = 32,
    widgetName = "电池信息#2",
    widgetDescription = "",
    previewHeight = 1,
    previewWidth = 2,
    tags = ["电池", "电量"],
)
@DesignBinding(BlockBatteryDesign::class)
class BlockBatteryWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Only taps on the whole layout act, and an empty or missing command does nothing.
        if (viewId == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(getStyle())
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBattery(false) {
            // Battery changes that arrive while the widget is paused skip the redraw; onResume
            // catches up with its own refresh.
            if (!isPause) {
                notifyWidget()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    /**
     * 开始更新小部件界面
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val widgetRemoteViews = StyleRemoteViews(res, R.layout.appwidget_battery_block)

        widgetRemoteViews.setBackground(R.id.battery_bg_img, res)

        val textColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(res.config, 14)

        val battery = BatteryMonitor.state

        widgetRemoteViews.setTextColor(R.id.battery_num_tv, textColor)
        widgetRemoteViews.setTextColor(R.id.battery_tail_tv, textColor)

        widgetRemoteViews.setTextColor(R.id.battery_tv, textColor)
        widgetRemoteViews.setTextColor(R.id.battery_info_tv, textColor)

        widgetRemoteViews.setTextViewTextSize(R.id.battery_num_tv, TypedValue.COMPLEX_UNIT_DIP,(fontSize + 6).toFloat())
        widgetRemoteViews.setTextViewTextSize(R.id.battery_tail_tv, TypedValue.COMPLEX_UNIT_DIP,(fontSize - 4).toFloat())

        widgetRemoteViews.setTextViewTextSize(R.id.battery_tv, TypedValue.COMPLEX_UNIT_DIP,fontSize.toFloat())
        widgetRemoteViews.setTextViewTextSize(R.id.battery_info_tv, TypedValue.COMPLEX_UNIT_DIP,(fontSize - 2).toFloat())

        widgetRemoteViews.setTextViewText(R.id.battery_num_tv,  battery.level.toString())

        widgetRemoteViews.setTextViewText(R.id.battery_tv,  context.getString(R.string.battery_info))

        // Raw values are scaled before formatting, so a temperature of 325 becomes 32.5 and a
        // voltage of 4200 becomes 4.2. Both are then joined with the status into one line
        // separated by slashes.
        val format: String = BatteryState.format.format(battery.temperature / 10.0)
        val voltage: String = BatteryState.format.format(battery.voltage / 1000.0)

        widgetRemoteViews.setTextViewText(R.id.battery_info_tv, String.format("%s℃/%sV/%s", format, voltage, battery.status))

        // Without this listener, taps on parent_layout would never reach onClick.
        widgetRemoteViews.setOnClickListener(R.id.parent_layout, Intent())

        return widgetRemoteViews
    }
}
