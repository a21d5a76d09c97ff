/*
 * Renders ClockStyle8Widget, a clock with h_tc, m_tc and d_e_tc text clocks alongside an analog
 * clock, and handles its taps. onUpdateView reads the square shape, gravity, font colour and font
 * size from config. It builds a rounded background, shows or hides the square view, and sizes all
 * three text clocks from one base value. onItemPreviewView returns a fixed image for the picker.
 * onClick falls back to opening the calendar when no launch command is set.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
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
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 时钟#4
 */
@DesignBinding(ClockStyle8Design::class)
@WidgetMeta(
    widgetId = 0xbe,
    widgetName = "时钟#4",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needVip = true
)
class ClockStyle8Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The preview is a static drawable and does not depend on config, so customizations are not
     * reflected in it.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_clock_img_clockstyle8widget_190_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Fallbacks when config has no value: square shape on, top-left gravity, colour -1 (opaque
        // white as an ARGB int) and size 42.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val fontColor: Int = CommFontColorFeature.getFontColor(config, -1)
        val fontSize = CommFontSizeFeature.getFontSize(config, 42)
        // isSquare goes both to the RadiusImageWidget and to setBackground, so the background
        // shape follows the same choice as the square view's visibility below.
        val radius = RadiusImageWidget(res, isSquare, true).apply {
            imageView.setBackground(res, 16674623, 255, DesignDefaults.DEFAULT_RADIUS, isSquare)
        }

        val views = StyleRemoteViews(res, R.layout.appwidget_clock_style_8)
        val map = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        map[R.id.parent_layout] = parentLayout
        val viewLayout = RVRelativeLayout(views, R.id.wgt_view_layout)
        map[R.id.wgt_view_layout] = viewLayout
        val square = RVImageView(views, R.id.square)
        map[R.id.square] = square
        val bgLayout = RVFrameLayout(views, R.id.bg_layout)
        map[R.id.bg_layout] = bgLayout
        val analogClockLayout = RVFrameLayout(views, R.id.analog_clock_layout)
        map[R.id.analog_clock_layout] = analogClockLayout
        val hTc: RVTextView = RVTextClock(views, R.id.h_tc)
        map[R.id.h_tc] = hTc
        val dTc: RVTextView = RVTextClock(views, R.id.d_e_tc)
        map[R.id.d_e_tc] = dTc
        val mTc: RVTextView = RVTextClock(views, R.id.m_tc)
        map[R.id.m_tc] = mTc
        val analogClock = RVAnalogClock(views, R.id.analog_clock)
        map[R.id.analog_clock] = analogClock
        val topLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = topLayout

        /**
         * 背景换肤
         */
        bgLayout.removeAllViews()
        // Clearing bg_layout just above keeps the rounded background as its only child across
        // repeated updates.
        bgLayout.addView(radius)

        // The configured gravity positions the content inside wgt_view_layout. The fallback pins
        // it to the top-left.
        viewLayout.setGravity(gravity)

        // GONE, rather than INVISIBLE, takes the square view out of layout entirely when the
        // square shape is off.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        /**
         * 字体换肤
         */
        hTc.setTextColor(fontColor)
        // All three text clocks share one colour. Only their sizes differ, as set below.
        dTc.setTextColor(fontColor)
        mTc.setTextColor(fontColor)

        /**
         * 字体大小
         */
        hTc.setTextSizeDp(fontSize.toFloat())
        // d_e_tc is always 32 dp smaller than h_tc and m_tc. For example, 42 gives 10 dp and 52
        // gives 20 dp.
        dTc.setTextSizeDp((fontSize - 32).toFloat())
        mTc.setTextSizeDp(fontSize.toFloat())

        /**
         * 默认点击事件
         */
        parentLayout.setOnClickListener(Intent())

        // An empty Intent was registered on parent_layout above, and the StyleRemoteViews shared
        // by every wrapper is returned.
        return views
    }

    /**
     * Unlike the other clock styles, this handler ignores viewId. When the command is null or
     * empty, it opens the calendar through StartActivityUtils instead of doing nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd) else {
            StartActivityUtils.openCalendar(context)
        }
    }

}
