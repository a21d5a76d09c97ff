/*
 * Renders a one-row clock chip next to an avatar and runs a configured command when the avatar is
 * tapped. onUpdateView reads both gravities first, because the horizontal one picks the layout and
 * the two together decide the content alignment. It then tints the chip background, styles the
 * clock text, sets the avatar and applies the format and time zone. onClick reads the command from
 * the inherited style.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * 桌面时间#4
 */
@WidgetMeta(
    widgetId = 37,
    widgetName = "桌面时间#4",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
)
@DesignBinding(ChipClockDesign::class)
class ChipClockWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(
    context, widgetSerialId
) {

    /**
     * Only exact LEFT, RIGHT, TOP or BOTTOM values select their own layout; every other value,
     * including combined flags, uses the left one.
     */
    @LayoutRes
    private fun getLayout(gravity: Int): Int = when (gravity) {
        Gravity.LEFT -> R.layout.appwidget_clock_chip_left
        Gravity.RIGHT -> R.layout.appwidget_clock_chip_right
        Gravity.TOP -> R.layout.appwidget_clock_chip_top
        Gravity.BOTTOM -> R.layout.appwidget_clock_chip_bottom
        else -> R.layout.appwidget_clock_chip_left
    }

    /**
     * head_img is the only handled id, so parent_layout taps fall into the empty else. A null or
     * empty command launches nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.head_img -> {
                val launchCmd = CommLaunchFeature.getCmd(style)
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
        val verGravity = CommLayoutGravityVerFeature.readGravityStyle(config)


        val layoutId = getLayout(gravity)
        // 创建实例
        val views = StyleRemoteViews(res, layoutId)

        // 背景样式
        val bgColor = CommBgColorFeature.getColor(config, 0xffffff)
        val bgAlpha = CommBgAlphaFeature.getAlpha(config, 255)
        views.setColorFilter(R.id.chip_bg_img, bgColor)
        // Color and alpha are applied as a tint and an image alpha on chip_bg_img, with defaults
        // of white and fully opaque 255. No corner radius is set.
        views.setImageAlpha(R.id.chip_bg_img, bgAlpha)

        // 字体颜色
        val fontColor = FontColorUtils.getFontColor(res)
        views.setTextColor(R.id.content_tv, fontColor)

        // 字体大小
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        // SP units make the text follow the system font scale; the default size is 14.
        views.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())

        // 头像
        val headImgPath = config.getTyped("", String::class.java, "head")
        views.setHeadImg(R.id.head_img, headImgPath, R.drawable.img_avatar_12)

        // 偏移
        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            views.setGravity(R.id.wgt_view_layout, verGravity)
        } else {
            // For non-side layouts the vertical setting becomes a horizontal one: TOP gives LEFT,
            // BOTTOM gives RIGHT, and anything else, such as CENTER_VERTICAL, centers
            // horizontally.
            views.setGravity(R.id.wgt_view_layout, when (verGravity) {
                Gravity.TOP -> Gravity.LEFT
                Gravity.BOTTOM -> Gravity.RIGHT
                else -> Gravity.CENTER_HORIZONTAL
            })
        }

        // 挂件时间相关
        val format = ClockTextFormatFeature.getFormat(config)
        views.setTextClockFormat(R.id.content_tv, format)
        val timeZone = CommTimeZoneFeature.getTimeZone(config)
        views.setTextClockTimeZone(R.id.content_tv, timeZone)


        // 绑定点击事件
        views.setOnClickListener(
            R.id.parent_layout, Intent()
        )
        // Both registrations carry an empty Intent, and onClick distinguishes them only by viewId.
        views.setOnClickListener(
            R.id.head_img, Intent()
        )
        return views
    }
}
