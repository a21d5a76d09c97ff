/*
 * Renders widget 71, an analog clock whose colored layout comes from an integer clock_style
 * setting, and runs a configured launch command on tap. onUpdateView picks the layout, then
 * creates the layout wrappers and registers them in rvns. It then builds the rounded background
 * image, places it into the background frame, and applies padding, gravity and square visibility.
 * onClick reads the launch command from the stored style and acts only for the parent layout.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap
import unnamed.FeatureDialogHandler

@DesignBinding(Android12Clock2WidgetDesign::class)
@WidgetMeta(widgetId = 71, widgetName = "安卓12模拟时钟#2", widgetDescription = "", previewWidth = 2, previewHeight = 2, previewAnimated = true)
class Android12Clock2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Maps clock_style to one of eight layouts. Values 1 to 7 give white, blue, brown, green,
     * pink, purple and yellow, and any other value gives black. For example, 3 returns the brown
     * layout, while 0 or 9 returns black.
     */
    private fun getLayout(style: JsonStore): Int {
        val clockStyle = style.getTyped(0, Int::class.java, "clock_style")
        return when {
            clockStyle == 1 -> R.layout.appwidget_clock_card_analog_android12_2_white
            clockStyle == 2 -> R.layout.appwidget_clock_card_analog_android12_2_blue
            clockStyle == 3 -> R.layout.appwidget_clock_card_analog_android12_2_brown
            clockStyle == 4 -> R.layout.appwidget_clock_card_analog_android12_2_green
            clockStyle == 5 -> R.layout.appwidget_clock_card_analog_android12_2_pink
            clockStyle == 6 -> R.layout.appwidget_clock_card_analog_android12_2_purple
            clockStyle == 7 -> R.layout.appwidget_clock_card_analog_android12_2_yellow
            else -> R.layout.appwidget_clock_card_analog_android12_2_black
        }
    }

    /**
     * Taps on ids other than R.id.parent_layout are ignored, and a null or empty launch command
     * does nothing.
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
        // When res.dirty is set, true is stored under boolean_0 in the config before anything is
        // read from it.
        if (res.dirty) {
            style.put("boolean_0", true)
        }

        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)
        // The default padding is 8 dp, the same starting value the padding feature in
        // Android12Clock2WidgetDesign is created with.
        val padding = CommTemplateProgress0Feature.getProgress(style, 8)

        // 初始化remoteViews
        val remoteViews = StyleRemoteViews(res, getLayout(style))
        val rvns = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rvns, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rvns, wgtViewLayout, remoteViews, R.id.square)
        val background_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvns, square, remoteViews, R.id.bg_layout)
        // The chain runs parent_layout, wgt_view_layout, square, bg_layout, analog_clock_layout.
        // Each call needs the wrapper from the call before it.
        val analog_clock_layout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, rvns, background_layout, remoteViews, R.id.analog_clock_layout)
        rvns[R.id.analog_clock_layout] = analog_clock_layout
        val analog_clock = RVAnalogClock(remoteViews, R.id.analog_clock)
        rvns[R.id.analog_clock] = analog_clock
        // The top layout wrapper is only registered in rvns, and no setter is called on it here.
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        rvns[R.id.wgt_top_layout] = wgtTopLayout

        // 背景圆角与背景图片
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(res)

        analog_clock_layout.setPadding(DimensionUtils.dpToPx(context, padding))

        // Clearing background_layout before addView leaves the rounded image as the only child
        // added by this call.
        background_layout.removeAllViews()
        background_layout.addView(radiusImageWidget)

        wgtViewLayout.setGravity(squareGravity)
        // With the fallback false, the square is set to View.GONE and takes no space in the
        // layout.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // The blank Intent carries nothing. onClick ignores its intent argument and switches only
        // on viewId.
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
