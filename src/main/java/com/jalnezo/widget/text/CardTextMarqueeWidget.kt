/*
 * Renders a one-line scrolling text widget and handles taps on it. onUpdateView sets the
 * background, gravity and square frame by view id on a StyleRemoteViews, then styles a separate
 * MarqueeRemoteViews and nests it into marquee_layout. onClick launches the command stored by the
 * click-action setting, or, when none is set, opens the quick-edit dialog with the default text.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import unnamed.DesignBinding
import com.jalnezo.comm.widget.global.remoteviews.MarqueeRemoteViews
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * The preview is 4 by 1 with previewAnimated set, and DesignBinding links the settings screen
 * CardTextMarqueeDesign.
 */
@WidgetMeta(widgetId = 41,
    widgetName = "桌面文字跑马灯",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
    previewAnimated = true)
@DesignBinding(CardTextMarqueeDesign::class)
class CardTextMarqueeWidget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId) {
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // This uses the widget's own style property. A null or empty command falls through to the
        // dialog.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        } else {
            intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuickEditContextFragment::class.java)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val square = CommSquareFeature.isSquareShapeOr(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, 51)
        // Unlike CardNoteWidget, no fallback colour is passed here.
        val defTextColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val content = style.getTyped(DEF_CONTENT_TEXT, String::class.java, "text_content")
        val bold = CommFontBoldFeature.isBold(style)

        // 背景
        val background = RadiusImageWidget(res, false, true)
        background.imageView.setBackground(res, if (square) 1f else 0f)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_text_card_marquee)
        // The children of bg_layout and marquee_layout are removed before each add, so every
        // render leaves exactly one background and one marquee view.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, background)

        // 对齐
        remoteViews.setGravity(R.id.wgt_view_layout, squareGravity)

        // 边框
        remoteViews.setViewVisibility(R.id.square, if (square) View.VISIBLE else View.GONE)

        // 无缝滚动
        val marqueeRemoteViews = MarqueeRemoteViews(res)
        marqueeRemoteViews.apply {
            // The font size is applied in dp without scaling, so the default of 14 gives 14dp.
            holder.textView.setTextSizeDp(fontSize.toFloat())
            holder.textView.setTextColor(defTextColor)
            // The text and its weight are set by id on holder.root, with type 1 for bold and 0
            // otherwise.
            holder.root.setTextViewTextWithType(R.id.marquee_tv, content, if (bold) 1 else 0)
        }
        remoteViews.removeAllViews(R.id.marquee_layout)
        remoteViews.addView(R.id.marquee_layout, marqueeRemoteViews)

        // 点击事件
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        return remoteViews
    }

    companion object {
        const val DEF_CONTENT_TEXT = "人生太短暂，不要去做一些根本没有人想要的东西。"
    }
}
