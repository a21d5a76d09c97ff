/*
 * Renders a 4x1 countdown chip bound to ChipTimeDesign as one bold line of text built from a
 * format string and a day count. onCreate registers for date-change broadcasts that call
 * notifyWidget. onUpdateView formats the text and wires clicks through DispatchHandler. onClick
 * launches the configured command only for the head image.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.CountdownCalc
import unnamed.ClickDispatcher
import unnamed.ScanQrcodeWidget
import unnamed.DesignBinding
import unnamed.DispatchHandler
import unnamed.Logger
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    previewHeight = 1,
    previewWidth = 4,
    tags = ["倒计时"],
    widgetDescription = "",
    widgetId = 35,
    widgetName = "倒计时#2"
)
@DesignBinding(ChipTimeDesign::class)
class ChipTimeWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.head_img ->
                //启动外链
                CommLaunchFeature.getCmd(style).takeIf { !TextUtils.isEmpty(it) }?.let { cmd ->
                    LaunchUtils.launch(context, cmd)
                }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        val days = try {
            // The built-in default pattern has one %d. Any exception while reading or formatting,
            // such as a %f placeholder given the integer day count, is logged and replaced by the
            // localized fallback string.
            val title = config.getTyped("在一起已有%d天\u2764\ufe0f", String::class.java, "text_format")
            title.format(CountdownCalc.calcStyle(config, 1570723200000L).days)
        } catch (e: Exception) {
            Logger.error("ChipTimeWidget", "error", e)
            context.getString(R.string.have_been_together_for1024_days)
        }

        return DispatchHandler(res).run {
            // second is cast to ScanQrcodeWidget outside the try above. A different type throws
            // ClassCastException from onUpdateView.
            val holder = second as ScanQrcodeWidget
            setBoldText(days)

            // The parent layout gets an empty listener, while only firstBox, cast to RVImageView,
            // is given an Intent.
            ClickDispatcher.setEmptyClickListener(holder.parentLayout)

            (holder.firstBox as RVImageView).setOnClickListener(Intent( ))
            // run returns its last expression, so holder.context becomes the WidgetRemoteViews
            // result of onUpdateView.
            holder.context
        }
    }
}
