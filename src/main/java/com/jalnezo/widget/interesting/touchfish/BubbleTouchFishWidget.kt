/*
 * Renders a 4x1 chat-bubble widget. onUpdateView builds a BubbleRemoteViews with the configured
 * corner radius and a text taken from ClickTracker, and registers both clickable views with empty
 * intents. onClick then branches on the tapped view id, and only a tap on chat_img runs the user's
 * launch command. A date-change broadcast registered in onCreate calls notifyWidget, so the widget
 * is rebuilt when the day changes.
 */
package com.jalnezo.widget.interesting.touchfish

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 58,
    widgetName = "摸鱼气泡#1",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
)
@DesignBinding(value = BubbleTouchFishWidgetDesign::class)
class BubbleTouchFishWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 监听日期变化
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // 背景圆
        val bgRadius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS);

        val text = ClickTracker(15.toByte()).toString()
        return BubbleRemoteViews(res, bgRadius).apply {
            setChatText(text)
            // Both views get a listener, but the intents carry no data: onClick ignores the intent
            // and chooses its action from the view id alone.
            setOnClickListener(R.id.parent_layout, Intent())
            setOnClickListener(R.id.chat_img, Intent())
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val config = getStyle();
        if(viewId == R.id.chat_img) {
            val cmd = CommLaunchFeature.getCmd(config);
            // A null or empty command is skipped, so a tap on a widget without a configured action
            // does nothing.
            if(!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd);
        }
    }
}
