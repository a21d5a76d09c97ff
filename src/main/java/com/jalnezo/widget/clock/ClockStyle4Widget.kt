/*
 * Renders a 2x2 analog clock with one hour-and-minute text clock, in a light or dark layout, and
 * launches a saved command when tapped. onUpdateView derives background color, text color and text
 * size from res.config. It builds the view chain through FeatureDialogHandler, with each call
 * nested in the wrapper returned before it. The text clock is stored in viewMap so its color and
 * size can be set once the chain is complete. onClick reads the inherited style and acts only on
 * parent_layout.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.JsonStore
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews
@WidgetMeta(widgetId = 183, widgetName = "反方的钟", previewWidth = 2, previewHeight = 2, previewAnimated = true, widgetDescription = "")
@DesignBinding(ClockStyle4Design::class)
class ClockStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Picks the light layout when Analog2222StyleFeature.isLight is true, the same switch
     * Clock2222Widget uses, but with this widget's own layouts.
     */
    private fun getLayout(style: JsonStore): Int {
        return if (Analog2222StyleFeature.isLight(style)) {
            R.layout.appwidget_clock_style_4_light
        } else {
            R.layout.appwidget_clock_style_4_dark
        }
    }

    /**
     * Null or empty commands and taps outside parent_layout do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // Writes the same analog_2222_style key as Clock2222Widget when the resource is dirty,
        // before any other read of the style.
        if (res.dirty) {
            style.put("analog_2222_style", false)
        }
        val squareShape = CommSquareFeature.isSquareShapeOr(style, true)
        val squareGravity =
            CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        // isLight is read once and sets three fallbacks. Light gives a white background and the
        // fixed #FF212121 text color; dark gives the design default background and font color.
        // These and 14 are passed as fallbacks to getFontColor and getFontSize.
        val isLight = Analog2222StyleFeature.isLight(style)
        val bgColor = if (!isLight) DesignDefaults.defaultBgColor else Color.WHITE
        val textColor = CommFontColorFeature.getFontColor(style, if (isLight) Color.parseColor("#FF212121") else DesignDefaults.defaultFontColor)
        val textSize = CommFontSizeFeature.getFontSize(style, 14)

        // 背景
        val bgIView = RadiusImageWidget(res, true, true).apply {
            imageView.setBackground(res, bgColor, 255, DesignDefaults.DEFAULT_RADIUS, true)
        }

        // 布局
        val remoteViews = StyleRemoteViews(res, getLayout(style))
        val viewMap = HashMap<Int, Any>()
        RVRelativeLayout(remoteViews, R.id.parent_layout).let { parentLayout ->
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout).let { wgtLayout ->
                FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgtLayout, remoteViews, R.id.square).let { imageView ->
                    FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, imageView, remoteViews, R.id.bg_layout).let { frameLayout ->
                        FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, viewMap, frameLayout, remoteViews, R.id.analog_clock_layout).let {
                            viewMap[R.id.analog_clock_layout] = it
                            RVAnalogClock(remoteViews, R.id.analog_clock).also {
                                viewMap[R.id.analog_clock] = it
                            }
                            // hm_tc is the only text clock here; it is put in viewMap so its color
                            // and size can be set after the chain.
                            RVTextClock(remoteViews, R.id.hm_tc).also {
                                viewMap[R.id.hm_tc] = it
                            }
                            FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, RVFrameLayout(remoteViews, R.id.wgt_top_layout), frameLayout, bgIView)
                        }
                    }
                    // With square shape off, the square image is GONE, so it leaves no gap in
                    // wgtLayout.
                    wgtLayout.setGravity(squareGravity)
                    if (squareShape) {
                        imageView.setVisibility(View.VISIBLE)
                    } else {
                        imageView.setVisibility(View.GONE)
                    }
                    // The casts hold because hm_tc was stored as RVTextClock; ?.let skips it if
                    // the id is absent.
                    viewMap[R.id.hm_tc]?.let { (it as RVTextClock).setTextColor(textColor) }
                    viewMap[R.id.hm_tc]?.let { (it as RVTextClock).setTextSizeDp(textSize) }
                    parentLayout.setOnClickListener(Intent())
                }
            }
        }
        return remoteViews
    }
}
