/*
 * Renders a 2×1 block clock with time, date and week text clocks, and launches a configured
 * command when the time or the date area is tapped. onUpdateView gives all three clocks one colour
 * and one time zone and sets the time format. It then registers click intents on clock_tv and
 * date_area_layout, the two ids onClick distinguishes.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.ClickTracker
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

@DesignBinding(BlockClockDesign::class)
@WidgetMeta(
    widgetId = 31,
    widgetName = "桌面时间#5",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1,
    previewAnimated = true,
)
class BlockClockWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.style

        // A tap on clock_tv uses CommLaunchFeature0 and returns after launching, and a tap on
        // date_area_layout uses CommLaunchFeature1. Any other id, or a null or empty command, does
        // nothing.
        if (viewId == R.id.clock_tv) {
            val cmd = CommLaunchFeature0.readLaunchStyle(style)

            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
                return
            }
        }

        if (viewId == R.id.date_area_layout) {
            val cmd = CommLaunchFeature1.readLaunchStyle(style)

            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val widgetStyles = res.config

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_clock_block)

        remoteViews.setBackground(R.id.block_bg_img, res)

        val textColor = FontColorUtils.getFontColor(res)

        remoteViews.setTextColor(R.id.clock_tv, textColor)
        remoteViews.setTextColor(R.id.date_tv, textColor)
        remoteViews.setTextColor(R.id.week_tv, textColor)

        val timeZone = CommTimeZoneFeature.getTimeZone(widgetStyles)

        // All three clocks get the same zone, so the date and weekday change together with the
        // time.
        remoteViews.setTextClockTimeZone(R.id.clock_tv, timeZone)
        remoteViews.setTextClockTimeZone(R.id.date_tv, timeZone)
        remoteViews.setTextClockTimeZone(R.id.week_tv, timeZone)

        // Only the time clock gets an explicit format; with the HH:mm fallback, 9:05 pm shows as
        // 21:05.
        remoteViews.setTextClockFormat(R.id.clock_tv, ClockTextFormatFeature.getFormat(widgetStyles, "HH:mm"))

        // Only these two ids get a click intent, matching the two ids onClick checks.
        remoteViews.setOnClickListener(R.id.clock_tv, Intent())
        remoteViews.setOnClickListener(R.id.date_area_layout, Intent())
        return remoteViews
    }
}
