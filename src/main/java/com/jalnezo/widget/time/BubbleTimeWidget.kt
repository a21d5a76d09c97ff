/*
 * Renders a countdown as chat-bubble text. onUpdateView formats the saved text_format string with
 * CountdownCalc's day count and hands the result to BubbleRemoteViews. Any exception while reading
 * or formatting is logged, and a fixed string resource is shown instead. onCreate re-renders on
 * each date change, and onClick runs the stored launch command only for chat_img.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.CountdownCalc
import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.DesignBinding
import unnamed.Logger
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    previewHeight = 1, previewWidth = 4, tags = ["倒计时"], widgetDescription = "",
    widgetId = 5,
    widgetName = "倒计时#1"
)
@DesignBinding(BubbleTimeDesign::class)
class BubbleTimeWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    //----- Widget -----
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        when (viewId) {
            R.id.chat_img -> {
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }

    // 首次刷新时观察时间变化
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 时间流转了一天 刷新推算天数
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // -----------------------------------处理业务逻辑相关-----------------------------------
        val data = res.config
        val targetTime = 1570723200000L
        // 这一天已经推算的天数
            val text = try {
            var str = data.getTyped("\u5728\u4e00\u8d77\u5df2\u6709%d\u5929\u2764\ufe0f", String::class.java,
                "text_format")
            // calcStyle runs inside the try, so its failures also fall back to the fixed text.
            val countCalc = CountdownCalc.calcStyle(data, targetTime)
            val dayArea = countCalc.days
            // str is given a single integer argument: with a format of x %d and 12 days the text
            // is x 12, while a format asking for two arguments throws into the catch.
            String.format(str, dayArea)
        } catch (e: Exception) {
            Logger.e("BubbleTimeWidget", "error", e)
            context.getString(R.string.have_been_together_for1024_days)
        }
        // ----------------------------初始化布局----------------------------
        return BubbleRemoteViews(res, 4).apply {
            setChatText(text)
            setOnClickListener(R.id.parent_layout, Intent())
            // Both views get click intents, but onClick acts only on chat_img, so taps on
            // parent_layout do nothing.
            setOnClickListener(R.id.chat_img, Intent())
        }
    }
}
