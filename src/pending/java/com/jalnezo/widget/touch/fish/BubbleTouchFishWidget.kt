/*
 * Renders a one-row bubble widget whose text comes from FishTexts(1) and redraws it whenever the
 * system date changes. onCreate registers a date-change receiver that calls notifyWidget,
 * onDestroy unregisters that same receiver, and each redraw goes through onUpdateView, which
 * builds a BubbleRemoteViews with the configured corner radius. Taps arrive in onClick, where only
 * the head image runs the launch command stored by the designer.
 */
package com.jalnezo.widget.touch.fish

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.Broadcasts
import unnamed.DesignBinding
import unnamed.FishTexts
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews
import unnamed.DesignDefaults

/**
 * 摸鱼人桌面
 */
@WidgetMeta(
    widgetId = 58,
    searchId = 1058,
    widgetName = "摸鱼人#2",
    widgetDescription = "",
    previewHeight = 1,
    previewWidth = 4,
    needHeight = 1,
    needWidth = 2,
)
@DesignBinding(BubbleTouchFishWidgetDesign::class)
class BubbleTouchFishWidget : SDKWidget {

    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId)

    /**
     * Kept as a field so that onDestroy can pass the very object that onCreate registered. Any
     * action other than a date change that reaches it is ignored.
     */
    private val broadcastCall: Broadcasts.Receiver = object : Broadcasts.Receiver {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                // 日期改变
                this@BubbleTouchFishWidget.notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The default background colour is written only when the config is not dirty, so values a
        // user has already set in the designer survive the preview.
        if (!res.dirty) {
            CommBgColorFeature.setBgColor(res.config, 0xffcc80.toInt())
        }
        return super.onItemPreviewView(res)
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 注册监听时间
        Broadcasts.manager.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        Broadcasts.manager.unregister(broadcastCall)
    }

    /**
     * Both parent_layout and chat_img carry click intents, but only chat_img acts here. An empty
     * or null command is skipped, so a tap does nothing until a launch action has been chosen.
     */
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

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val radius = CommBgRadiusFeature.getRadius(style, DesignDefaults.DEFAULT_RADIUS)
        val text = FishTexts(1).toString()
        val widgetView = BubbleRemoteViews(res, radius)
        widgetView.setText(text)
        widgetView.setOnClickListener(R.id.parent_layout, Intent())
        widgetView.setOnClickListener(R.id.chat_img, Intent())
        return widgetView
    }

}
