/*
 * Renders a 2x2 analog clock widget in a light or dark layout and launches a saved command when
 * tapped. onUpdateView reads the style from res.config and picks both the layout and the
 * background color from the light flag alone. It then builds the view chain through
 * FeatureDialogHandler, where each call takes the wrapper returned by the one it is nested in.
 * viewMap collects wrappers by id for those calls. onClick reads the inherited style and acts only
 * on parent_layout.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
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
@WidgetMeta(widgetId = 74, widgetName = "时钟#2", previewWidth = 2, previewHeight = 2, canHorResize = false, canVerResize = false, previewAnimated = true, widgetDescription = "")
@DesignBinding(Clock2222WidgetDesign::class)
class Clock2222Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * The light layout is used only when Analog2222StyleFeature.isLight is true; the same test
     * picks the background color below.
     */
    private fun getLayout(style: JsonStore): Int {
        return if (Analog2222StyleFeature.isLight(style)) {
            R.layout.appwidget_clock_2222_light
        } else {
            R.layout.appwidget_clock_2222_dark
        }
    }

    /**
     * A null or empty command launches nothing, and taps on any view other than parent_layout are
     * ignored.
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
        // A dirty render resource resets the analog_2222_style key to false before the style is
        // read for layout and color.
        if (res.dirty) {
            style.put("analog_2222_style", false)
        }
        val squareShape = CommSquareFeature.isSquareShapeOr(style, true)
        val squareGravity =
            CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        // The color comes only from the light flag: white when light, the design default
        // otherwise.
        val bgColor = if (!Analog2222StyleFeature.isLight(style)) DesignDefaults.defaultBgColor else Color.WHITE
        // 背景
        val bgIView = RadiusImageWidget(res, true, true).apply {
            imageView.setBackground(res, bgColor, 255, DesignDefaults.DEFAULT_RADIUS, true)
        }

        // 布局
        val remoteViews = StyleRemoteViews(res, getLayout(style))
        val viewMap = HashMap<Int, Any>()
        // The chain runs parent_layout, wgt_view_layout, square, bg_layout, analog_clock_layout;
        // each handler call gets the wrapper returned by the call it is nested in.
        RVRelativeLayout(remoteViews, R.id.parent_layout).let { parentLayout ->
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout).let { wgtLayout ->
                FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgtLayout, remoteViews, R.id.square).let { imageView ->
                    FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, imageView, remoteViews, R.id.bg_layout).let { frameLayout ->
                        FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, viewMap, frameLayout, remoteViews, R.id.analog_clock_layout).let {
                            viewMap[R.id.analog_clock_layout] = it
                            RVAnalogClock(remoteViews, R.id.analog_clock).also {
                                viewMap[R.id.analog_clock] = it
                            }
                            // wgt_top_layout is attached with the background image built above,
                            // after the clock views are in viewMap.
                            FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, RVFrameLayout(remoteViews, R.id.wgt_top_layout), frameLayout, bgIView)
                        }
                    }
                    wgtLayout.setGravity(squareGravity)
                    // With square shape off, the square image is GONE, so it takes no space in
                    // wgtLayout.
                    if (squareShape) {
                        imageView.setVisibility(View.VISIBLE)
                    } else {
                        imageView.setVisibility(View.GONE)
                    }
                    parentLayout.setOnClickListener(Intent())
                }
            }
        }
        return remoteViews
    }
}
