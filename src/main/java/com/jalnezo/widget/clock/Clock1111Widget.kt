/*
 * Renders a 2x2 clock widget that shows an analog clock plus separate hour and minute text clocks,
 * and launches a saved command when tapped. onUpdateView reads all settings from res.config and
 * picks a light or dark layout. It then builds a nested chain of view wrappers through
 * FeatureDialogHandler, where each call receives the wrapper returned by the call it is nested in.
 * Wrappers needed later are kept in viewMap by view id, so the text clocks can get their time zone
 * once the chain is built. onClick reads the inherited style property instead.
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
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.Analog1111StyleFeature
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.JsonStore
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews

@WidgetMeta(widgetId = 81, widgetName = "时钟#1", previewWidth = 2, previewHeight = 2, canHorResize = false, canVerResize = false, previewAnimated = true, widgetDescription = "")
@DesignBinding(Clock1111WidgetDesign::class)
class Clock1111Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Returns the light layout only when Analog1111StyleFeature.isLight is true for the style.
     * onUpdateView passes the same style it uses for the background fallback, so layout and color
     * follow one switch.
     */
    private fun getLayout(style: JsonStore): Int {
        return if (Analog1111StyleFeature.isLight(style)) {
            R.layout.appwidget_clock_1111_light
        } else {
            R.layout.appwidget_clock_1111_dark
        }
    }

    /**
     * Only a tap on parent_layout does anything. TextUtils.isEmpty treats a null command as empty,
     * so a missing command launches nothing.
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
        // When the render resource is dirty, this key is written as false before anything else is
        // read from the style in this call.
        if (res.dirty) {
            style.put("analog_1111_style", false)
        }
        // true and top-left are passed as the fallbacks for square shape and gravity.
        val squareShape = CommSquareFeature.isSquareShapeOr(style, true)
        val squareGravity =
            CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        val isLight = Analog1111StyleFeature.isLight(style)
        // The fallback handed to getColor depends on isLight: white for light, the design default
        // for dark.
        val bgColor = CommBgColorFeature.getColor(
            style, if (isLight) Color.WHITE else DesignDefaults.defaultBgColor
        )
        val textFormat = ClockTextFormatFeature.getFormat(style, "HH:mm")
        // Splits at colons and drops trailing empty pieces, so "HH:mm" gives ["HH", "mm"], and
        // "HH:mm:" gives the same. Index 0 feeds both hour clocks and index 1 feeds both minute
        // clocks, so the format needs text after a colon or textArray[1] throws.
        val textArray = textFormat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val timeZone = CommTimeZoneFeature.getTimeZone(style)

        // 背景
        val bgIView = RadiusImageWidget(res, true, true).apply {
            imageView.setBackground(res, bgColor, 255, DesignDefaults.DEFAULT_RADIUS, true)
        }

        // 布局
        val remoteViews = StyleRemoteViews(res, getLayout(style))
        // Shared with every FeatureDialogHandler call below; the text clocks are looked up from it
        // afterwards to set their time zone.
        val viewMap = HashMap<Int, Any>()
        // The chain runs parent_layout, wgt_view_layout, square, bg_layout, analog_clock_layout,
        // split, following the nesting of the calls.
        RVRelativeLayout(remoteViews, R.id.parent_layout).let { parentLayout ->
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout).let { wgtLayout ->
                FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgtLayout, remoteViews, R.id.square).let { imageView ->
                    FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, imageView, remoteViews, R.id.bg_layout).let { frameLayout ->
                        FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, viewMap, frameLayout, remoteViews, R.id.analog_clock_layout).let { bgView ->
                            FeatureDialogHandler.newLinearAfterFrame(R.id.analog_clock_layout, viewMap, bgView, remoteViews, R.id.split).let {
                                viewMap[R.id.split] = it
                                RVTextClock(remoteViews, R.id.hour).also {
                                    viewMap[R.id.hour] = it
                                }
                                RVTextClock(remoteViews, R.id.hour_next).also {
                                    viewMap[R.id.hour_next] = it
                                }
                                RVTextClock(remoteViews, R.id.minute).also {
                                    viewMap[R.id.minute] = it
                                }
                                RVTextClock(remoteViews, R.id.minute_next).also {
                                    viewMap[R.id.minute_next] = it
                                }
                                RVAnalogClock(remoteViews, R.id.analog_clock).also {
                                    viewMap[R.id.analog_clock] = it
                                }
                            }
                            // Attaches wgt_top_layout with the background image built above, after
                            // the clock views are in viewMap.
                            FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, RVFrameLayout(remoteViews, R.id.wgt_top_layout), frameLayout, bgIView)
                        }
                    }
                    // Runs after the inner chain returns. When square shape is off, the square
                    // image is GONE rather than hidden, so it takes no space in wgtLayout.
                    wgtLayout.setGravity(squareGravity)
                    if (squareShape) {
                        imageView.setVisibility(View.VISIBLE)
                    } else {
                        imageView.setVisibility(View.GONE)
                    }
                    remoteViews.setTextClockFormat(R.id.hour, textArray[0])
                    remoteViews.setTextClockFormat(R.id.hour_next, textArray[0])
                    remoteViews.setTextClockFormat(R.id.minute, textArray[1])
                    remoteViews.setTextClockFormat(R.id.minute_next, textArray[1])
                    // The casts hold because these ids were stored as RVTextClock above; ?.let
                    // skips any id missing from viewMap.
                    viewMap[R.id.hour]?.let { (it as RVTextClock).setTimeZone(timeZone) }
                    viewMap[R.id.hour_next]?.let { (it as RVTextClock).setTimeZone(timeZone) }
                    viewMap[R.id.minute]?.let { (it as RVTextClock).setTimeZone(timeZone) }
                    viewMap[R.id.minute_next]?.let { (it as RVTextClock).setTimeZone(timeZone) }
                    parentLayout.setOnClickListener(Intent())
                }
            }
        }
        return remoteViews
    }
}
