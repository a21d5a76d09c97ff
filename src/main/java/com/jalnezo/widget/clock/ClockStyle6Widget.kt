/*
 * Renders ClockStyle6Widget and handles its taps. Its customization pages come from
 * ClockStyle4Design through @DesignBinding. onUpdateView reads font colour, font size and square
 * gravity from config. It puts a rounded appwidget_clock_style_6_bg image into bg_layout, applies
 * the gravity to wgt_view_layout and styles the hm_tc text clock. onClick runs the command saved
 * by CommLaunchFeature. Every wrapper is built on one StyleRemoteViews instance, and that instance
 * is returned.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.HashMap

import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 宕机猫时钟#2
 */
@DesignBinding(ClockStyle4Design::class)
@WidgetMeta(
    widgetId = 0xb9,
    widgetName = "宕机猫时钟#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true
)
class ClockStyle6Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Only parent_layout has a branch, so taps on any other view id are ignored. A null or empty
     * command is skipped by TextUtils.isEmpty, so nothing is launched.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.parent_layout -> {
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * The second argument of each read is used when config has no value: the DesignDefaults
     * colour, 14 dp, or top-left gravity formed by OR-ing Gravity.LEFT and Gravity.TOP.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val fontColor: Int = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val fontSize: Int = CommFontSizeFeature.getFontSize(config, 14)
        val gravity: Int = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // The rounded background uses this style's own drawable. It only becomes visible once it
        // is added to bg_layout below.
        val radius = RadiusImageWidget(res, true, true).apply {
            imageView.setBackground(res, 1f, R.drawable.appwidget_clock_style_6_bg)
        }
        val views = StyleRemoteViews(res, R.layout.appwidget_clock_style_6)
        val map = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        map[R.id.parent_layout] = parentLayout
        val viewLayout = RVRelativeLayout(views, R.id.wgt_view_layout)
        map[R.id.wgt_view_layout] = viewLayout
        val square = RVFrameLayout(views, R.id.square)
        map[R.id.square] = square
        val bgLayout = RVView(views, R.id.bg_layout)
        map[R.id.bg_layout] = bgLayout
        val padding1 = RVImageView(views, R.id.img_padding_1)
        map[R.id.img_padding_1] = padding1
        val padding2 = RVImageView(views, R.id.img_padding_2)
        map[R.id.img_padding_2] = padding2
        val padding3 = RVImageView(views, R.id.img_padding_3)
        map[R.id.img_padding_3] = padding3
        val padding4 = RVImageView(views, R.id.img_padding_4)
        map[R.id.img_padding_4] = padding4
        val analogClock = RVAnalogClock(views, R.id.analog_clock)
        map[R.id.analog_clock] = analogClock
        val hmTc: RVTextView = RVTextClock(views, R.id.hm_tc)
        map[R.id.hm_tc] = hmTc
        val topLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = topLayout

        /**
         * 背景换肤
         */
        bgLayout.removeAllViews()
        // bg_layout is emptied just above so that repeated updates leave exactly one background
        // child rather than a growing stack.
        bgLayout.addView(radius)

        // The gravity chosen on the design page moves the content inside wgt_view_layout. The
        // fallback keeps it in the top-left corner.
        viewLayout.setGravity(gravity)

        /**
         * 时间字体大小、颜色
         */
        hmTc.setTextSizeDp(fontSize.toFloat())
        // Only hm_tc receives the configured size and colour, with the size converted to Float for
        // the dp setter.
        hmTc.setTextColor(fontColor)

        /**
         * 默认点击事件
         */
        parentLayout.setOnClickListener(Intent())

        // parentLayout was given an empty Intent above, so taps on it are routed back to onClick
        // by view id.
        return views
    }

}
