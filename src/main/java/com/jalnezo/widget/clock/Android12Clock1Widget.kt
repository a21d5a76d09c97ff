/*
 * Renders widget 70, an analog clock that uses one of two layouts chosen by a boolean setting, and
 * runs a configured launch command on tap. onUpdateView may first write a value into res.config,
 * then picks the layout and builds the chain of layout wrappers through FeatureDialogHandler. It
 * hands the top layout, background frame and rounded image to attachTopLayout, then applies
 * padding, gravity and square visibility. onClick reads the stored launch command and acts only
 * for the parent layout.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap

@DesignBinding(Android12Clock1WidgetDesign::class)
@WidgetMeta(widgetId = 70, widgetName = "安卓12模拟时钟#1", widgetDescription = "", previewWidth = 2, previewHeight = 2, previewAnimated = true)
class Android12Clock1Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * When boolean 0 is true, which is also the fallback for an unset value, this returns the
     * black layout; when it is false, it returns the white one.
     */
    private fun getLayout(style: JsonStore): Int {
        if (CommTemplateBoolean0Feature.readBoolean0(style, true)) {
            return R.layout.appwidget_clock_card_analog_android12_black
        }
        return R.layout.appwidget_clock_card_analog_android12_white
    }

    /**
     * Only R.id.parent_layout is handled. The command is read from this.style at click time, and a
     * null or empty command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.style

        when (viewId) {
            R.id.parent_layout -> {
                val launchCmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(launchCmd)) {
                    LaunchUtils.launch(context, launchCmd)
                }
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // When res.dirty is set, true is written under boolean_0 before any setting is read, so
        // every read below sees that value.
        if (res.dirty) {
            style.put("boolean_0", true)
        }

        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)
        // The padding fallback here is 8 dp, which matches the 8 given first to the padding
        // feature in Android12Clock1WidgetDesign.
        val padding = CommTemplateProgress0Feature.getProgress(style, 8)

        // 背景圆角与背景图片
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // The image is prepared before the remote views exist and reaches the layout only through
        // the attachTopLayout call.
        radiusImageWidget.imageView.setBackground(res)

        // 初始化remoteViews
        val remoteViews = StyleRemoteViews(res, getLayout(style))
        val rvns = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rvns, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rvns, wgtViewLayout, remoteViews, R.id.square)
        val background_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvns, square, remoteViews, R.id.bg_layout)
        // The chain runs parent_layout, wgt_view_layout, square, bg_layout, analog_clock_layout.
        // Each call takes the previous call's wrapper, so the order cannot change.
        val analog_clock_layout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, rvns, background_layout, remoteViews, R.id.analog_clock_layout)
        rvns[R.id.analog_clock_layout] = analog_clock_layout
        val analog_clock = RVAnalogClock(remoteViews, R.id.analog_clock)
        rvns[R.id.analog_clock] = analog_clock
        // Unlike the other clock widgets here, nothing calls removeAllViews or addView on
        // background_layout. The image is handed to attachTopLayout along with background_layout
        // and a new top-layout wrapper.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, rvns, RVFrameLayout(remoteViews, R.id.wgt_top_layout), background_layout, radiusImageWidget)

        wgtViewLayout.setGravity(squareGravity)
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // The dp padding is converted by dpToPx and applied to the clock's frame rather than to
        // the clock itself.
        analog_clock_layout.setPadding(DimensionUtils.dpToPx(context, padding))

        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
