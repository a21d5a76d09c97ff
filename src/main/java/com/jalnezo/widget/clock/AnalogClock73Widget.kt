/*
 * Renders widget 73, an analog clock card with a text-clock hour label, and runs a configured
 * launch command when the card is tapped. onUpdateView reads each setting from res.config and
 * builds a StyleRemoteViews from one fixed layout. It then wraps each view id in an RV wrapper,
 * records the wrappers in the rvns map, and applies color, size, padding, gravity and square
 * visibility before returning. onClick reads the launch command from this.style and acts only for
 * the parent layout id.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap
import unnamed.FeatureDialogHandler

/**
 * DesignBinding links this widget to AnalogClock73WidgetDesign. The numbers 46 and 0 serve as
 * fallbacks in onUpdateView and are also the first numeric arguments of the font-size and padding
 * features on that design's font page.
 */
@DesignBinding(AnalogClock73WidgetDesign::class)
@WidgetMeta(widgetId = 73, widgetName = "时钟#3", widgetDescription = "", previewWidth = 2, previewHeight = 2, previewAnimated = true)
class AnalogClock73Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Only R.id.parent_layout is handled, and any other viewId does nothing. The intent argument
     * is not used, and the command is read from this.style at click time rather than captured in
     * onUpdateView.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.style

        when (viewId) {
            R.id.parent_layout -> {
                val launchCmd = CommLaunchFeature.getCmd(style)
                // TextUtils.isEmpty is true for both null and a zero-length string, so an unset
                // command makes the tap a no-op.
                if (!TextUtils.isEmpty(launchCmd)) {
                    LaunchUtils.launch(context, launchCmd)
                }
            }
        }
    }

    /**
     * Works in a fixed order: read the settings, prepare the background image, create the layout
     * wrappers, then call setters on them. Each wrapper must exist before any setter is applied to
     * it.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config

        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        // The fallback is the bitwise OR of the two Android gravity constants, so an unset gravity
        // pins the content to the top-left corner.
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)
        val textColor = CommTemplateColor0Feature.getColorWidthAlpha(style, res.lastWidth, 255)
        val fontSize = CommFontSizeFeature.getFontSize(style, 46)
        // The padding is a dp value with a default of 0, and it is converted with
        // DimensionUtils.dpToPx only where it is applied.
        val padding = CommTemplateProgress0Feature.getProgress(style, 0)

        // 背景圆角与背景图片
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(res)

        // 初始化remoteViews
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_clock_card_analog_73)
        // Maps view ids to wrappers and is passed to each FeatureDialogHandler call. The
        // bg_layout, hour, clock frame, clock and top-layout wrappers are put into it explicitly
        // under their own ids.
        val rvns = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each newXAfterY call takes the parent's id and wrapper, then the new id. Together they
        // build the chain parent_layout, wgt_view_layout, square, bg_layout, and each call needs
        // the wrapper returned by the call before it.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rvns, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rvns, wgtViewLayout, remoteViews, R.id.square)
        val bg_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvns, square, remoteViews, R.id.bg_layout)
        rvns[R.id.bg_layout] = bg_layout

        // The hour view is created as an RVTextClock but typed as RVTextView, so only RVTextView's
        // text setters are used on it below.
        val analogHour: RVTextView = RVTextClock(remoteViews, R.id.analog_hour)
        rvns[R.id.analog_hour] = analogHour

        val analogClockLayout = RVFrameLayout(remoteViews, R.id.analog_clock_layout)
        rvns[R.id.analog_clock_layout] = analogClockLayout

        val analogClock = RVAnalogClock(remoteViews, R.id.analog_clock)
        rvns[R.id.analog_clock] = analogClock

        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        rvns[R.id.wgt_top_layout] = wgtTopLayout

        // 背景图片
        bg_layout.removeAllViews()
        bg_layout.addView(radiusImageWidget)

        wgtViewLayout.setGravity(squareGravity)
        // View.GONE takes the square out of layout entirely rather than just hiding it. With the
        // fallback false, the square is gone.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        analogHour.setTextColor(textColor)
        analogHour.setTextSize(fontSize)

        // The padding is set on the clock's frame, not on the clock view, so a larger value leaves
        // less room for the dial inside it.
        analogClockLayout.setPadding(DimensionUtils.dpToPx(context, padding))

        // The Intent is blank, and onClick ignores its intent argument and distinguishes taps only
        // by viewId.
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
