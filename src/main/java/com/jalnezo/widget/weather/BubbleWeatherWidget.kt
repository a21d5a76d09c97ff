/*
 * Renders the one-line bubble weather widget and handles its clicks. onUpdateView writes a single
 * text line, from the weather data or the null tip, into BubbleRemoteViews and registers three
 * clickable areas. onClick then dispatches on the clicked view id. While no city id is set, it
 * sends the user to the weather settings tab; otherwise the text area refreshes the weather and
 * the image runs the configured launch command.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.DesignBinding
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 气泡天气
 */
@WidgetMeta(
    widgetId = 4,
    widgetName = "天气#1",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1
)
@DesignBinding(BubbleWeatherDesign::class)
class BubbleWeatherWidget(
    context: Context, widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    override fun onUpdateView(
        res: WidgetRenderResource,
        weather: Weather?,
        nullTips: String
    ): WidgetRemoteViews {
        val remoteViews = BubbleRemoteViews(res, 4)
        // 显示文字
        val text = weather?.run {
            // For example city "Beijing", tem "25" and wea "晴" give "Beijing 25ºC 晴"; a null
            // weather skips run and the elvis falls back to nullTips.
            String.format("%s %s\u00baC %s", city, tem, wea)
        } ?: nullTips

        remoteViews.setChatText(text)
        // Each area gets its own empty Intent; onClick tells them apart by view id.
        val root = Intent()
        remoteViews.parentLayout.setOnClickListener(root)
        val content = Intent()
        remoteViews.chatContent.setOnClickListener(content)
        val image = Intent()
        remoteViews.chatImage.setOnClickListener(image)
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
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (viewId) {
            R.id.parent_layout -> {
                // With a city id set, a click here does nothing further; only chat_content
                // triggers a refresh.
                if (!hasCityId(style)) {
                    // 跳转到天气设置
                    startDesignActivityCheckTab(
                        context,
                        context.getString(R.string.design_weather)
                    )
                    return
                }
            }
            R.id.chat_content -> {
                if (!hasCityId(style)) {
                    // 跳转到天气设置
                    startDesignActivityCheckTab(
                        context,
                        context.getString(R.string.design_weather)
                    )
                    return
                }
                // 点击触发刷新获取天气
                requestWeatherData(style, true)
            }
            R.id.chat_img -> {
                // 点击头像走点击启动逻辑
                val cmd = CommLaunchFeature.getCmd(style)
                // An unset or empty command leaves the click without effect.
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }

    }
}
