/*
 * Renders a two-row card widget over a configurable background, showing a text from FishTexts(1)
 * plus one of the stored quotes. As in the bubble variant, a date-change receiver registered in
 * onCreate and removed in onDestroy calls notifyWidget, so onUpdateView runs again each day.
 * onItemPreviewView seeds default style values before the preview is built, and onClick runs the
 * configured launch command for any tapped view.
 */
package com.jalnezo.widget.touch.fish

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Random

import com.jalnezo.comm.widget.global.remoteviews.BaseBgRemoteViews
import unnamed.Broadcasts
import unnamed.DesignBinding
import unnamed.FishTexts
import unnamed.WidgetMeta
import unnamed.StyleRemoteViews
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

/**
 * 摸鱼人桌面
 */
@WidgetMeta(
    widgetId = 59,
    searchId = 1059,
    widgetName = "摸鱼人#1",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 4,
    needHeight = 2,
    needWidth = 2,
)
@DesignBinding(CardTouchFishWidgetDesign::class)
class CardTouchFishWidget : SDKWidget {

    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId)

    private val broadcastCall: Broadcasts.Receiver = object : Broadcasts.Receiver {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                // 日期改变
                this@CardTouchFishWidget.notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The default radius is set on every preview. The colour, alpha and font colour below are
        // written only when the config is not dirty, so designer edits are not overwritten.
        CommBgRadiusFeature.setDefaultRadius(res.config)
        val style = res.config
        if (!res.dirty) {
            CommBgColorFeature.setBgColor(style, 0xbcd4)
            style.put("bg_alpha", 130)
            style.put("font_color", 0xffffff)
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

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // viewId is not checked, so a tap on any view that has a click intent launches the
        // command. An empty command does nothing.
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val textColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14) // 字体默认大小
        val isSquare = CommSquareFeature.isSquare(style, false)
        val gravity = CommAndroidSquareGravityFeature.getGravity(style, Gravity.LEFT or Gravity.TOP)

        // 背景视图
        val bgView = BaseBgRemoteViews(res, false, true).apply { bgImage.setBackground(res) }

        return StyleRemoteViews(res, R.layout.appwidget_touch_fish_card).apply {
            // RemoteViews.addView appends a child, so clearing bg_layout first makes sure it ends
            // up holding only this background view.
            removeAllViews(R.id.bg_layout)
            addView(R.id.bg_layout, bgView)
            setGravity(R.id.wgt_view_layout, gravity)
            // The square view is shown only when the square option is on. With the default of
            // false it stays GONE.
            setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
            setTextColor(R.id.touch_fish_text_tv, textColor)
            setTextColor(R.id.count_down_tv, textColor)
            // One font size, 14 by default, is applied in sp to both text views so that they scale
            // together.
            setTextViewTextSize(R.id.count_down_tv, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            setTextViewTextSize(R.id.touch_fish_text_tv, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            val isBold = CommFontBoldFeature.isBold(style)
            setTextViewTextWithBold(R.id.count_down_tv, FishTexts(1).toString(), isBold)
            // A new Random is made on each update, and nextInt(7) yields 0 to 6, so
            // FishTexts.TEXTS needs at least seven entries. A date-change redraw may therefore
            // pick a different quote, for example index 3 one time and 0 the next.
            val index = Random().nextInt(7)
            setTextViewTextWithBold(R.id.touch_fish_text_tv, FishTexts.TEXTS[index], isBold)
            setOnClickListener(R.id.parent_layout, Intent()) // 使用feature进行跳转
        }
    }

}
