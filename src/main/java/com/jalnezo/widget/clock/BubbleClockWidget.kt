/*
 * Renders a one-row clock in a chat bubble beside an avatar, and runs a configured command when
 * the avatar is tapped. onUpdateView reads its settings mostly from res.config. It uses the
 * horizontal gravity to pick one of four layouts, then styles that layout's background, bubble
 * tail, text, avatar, alignment and clock before returning the views. onClick runs on taps and
 * reads the launch command from the inherited style.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.LayoutRes

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.ClickTracker
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * 桌面时间#3
 */
@WidgetMeta(
    widgetId = 36,
    widgetName = "桌面时间#3",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
)
@DesignBinding(BubbleClockDesign::class)
class BubbleClockWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(
    context, widgetSerialId
) {

    /**
     * Only exact LEFT, RIGHT, TOP or BOTTOM values get their own layout; any other value,
     * including a combined flag such as LEFT or TOP, falls back to the left layout.
     */
    @LayoutRes
    private fun getLayout(gravity: Int): Int = when (gravity) {
        Gravity.LEFT -> R.layout.appwidget_clock_text_left
        Gravity.RIGHT -> R.layout.appwidget_clock_text_right
        Gravity.TOP -> R.layout.appwidget_clock_text_top
        Gravity.BOTTOM -> R.layout.appwidget_clock_text_bottom
        else -> R.layout.appwidget_clock_text_left
    }

    /**
     * Only chat_img has a branch, so a tap reported for parent_layout, which onUpdateView also
     * registers, does nothing. TextUtils.isEmpty skips both null and empty commands.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val wgtStyle = style
        when (viewId) {
            R.id.chat_img -> {
                val launchCmd = CommLaunchFeature.getCmd(wgtStyle)
                if (!TextUtils.isEmpty(launchCmd)) {
                    LaunchUtils.launch(context, launchCmd)
                }
            }
            else -> {}
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        val gravity = CommLayoutGravityFeature.readGravityStyle(config)
        val layoutId = getLayout(gravity)
        // 创建实例
        val views = StyleRemoteViews(res, layoutId)

        // 描述信息
        val description: String? = DesignDefaults.TAG

        // 背景样式
        val bgColor = CommBgColorFeature.getColor(config, 0xffffff)
        // Defaults are white at full opacity 255; the corner radius is fixed at 4 and has no
        // setting.
        val bgAlpha = CommBgAlphaFeature.getAlpha(config, 255)
        val bgRadius = 4
        views.setBackground(R.id.bg_img, res, bgColor, bgAlpha, bgRadius)

        // 设置尖角颜色
        views.setColorFilter(R.id.chat_bubble_tail,bgColor)
        // The tail uses the same color and alpha as bg_img, so change the two together or the tail
        // stops matching the bubble.
        views.setImageAlpha(R.id.chat_bubble_tail,bgAlpha)

        // 字体颜色
        val fontColor = FontColorUtils.getFontColor(res)
        views.setTextColor(R.id.chat_content, fontColor)

        // 字体大小
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        // SP units make the text follow the system font scale; the default size is 14.
        views.setTextViewTextSize(R.id.chat_content, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())

        // 头像
        val headImgPath = config.getTyped("", String::class.java, "head")
        views.setHeadImg(R.id.chat_img, headImgPath, R.drawable.img_avatar_16)

        // 设置头像大小
        val headSize = CommHeadSizeFeature.getHeadSize(config, 50)
        val headSizePixel = DimensionUtils.dpToPx(context, headSize)
        // 头像最大尺寸
        val headMaxSizePixel = context.resources.getDimension(R.dimen.head_size)
        // Equal padding on each side shrinks the avatar inside the fixed R.dimen.head_size box.
        // For example, a 151px box and a 100px head give (151 - 100) / 2 = 25.5, which toInt()
        // truncates to 25px per side.
        views.setViewPadding(R.id.chat_img, ((headMaxSizePixel - headSizePixel) / 2).toInt())

        // 偏移
        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            // Only the LEFT and RIGHT layouts take the user's vertical gravity; the TOP, BOTTOM
            // and fallback layouts are centered vertically.
            val verGravity = CommLayoutGravityVerFeature.readGravityStyle(config)
            views.setGravity(R.id.wgt_view_layout, verGravity)
        } else {
            views.setGravity(R.id.wgt_view_layout, Gravity.CENTER_VERTICAL)
        }

        // 挂件时间相关
        val format = ClockTextFormatFeature.getFormat(config)
        views.setTextClockFormat(R.id.chat_content, format)
        val timeZone = CommTimeZoneFeature.getTimeZone(config)
        views.setTextClockTimeZone(R.id.chat_content, timeZone)


        // 绑定点击事件
        views.setOnClickListener(
            R.id.parent_layout, Intent()
        )
        // Both registrations carry an empty Intent, and onClick tells them apart only by viewId.
        views.setOnClickListener(
            R.id.chat_img, Intent()
        )
        return views
    }

}
