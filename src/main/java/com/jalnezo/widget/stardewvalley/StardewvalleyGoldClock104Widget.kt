/*
 * A fixed 2 by 2 golden analog clock widget whose face acts as a single launch button.
 * onUpdateView reads gravity and a padding value from the config. It then builds remote-view
 * wrappers for the frame, the four alignment images around the clock and the clock itself. Next it
 * applies the gravity and padding and attaches an empty click intent to the parent layout. onClick
 * ignores which view was hit and runs the command set on the design screen, if there is one.
 */
package com.jalnezo.widget.stardewvalley

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.HashMap

import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.JsonStore
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DimensionUtils

@WidgetMeta(
    previewHeight = 2,
    previewWidth = 2,
    widgetId = 104,
    widgetName = "星露谷黄金钟",
    widgetDescription = "",
    canVerResize = false,
    canHorResize = false,
    previewAnimated = true,
    tags = ["星露谷", "星露谷物语", "时间", "时钟"],
)
@DesignBinding(StardewvalleyGoldClock104WidgetDesign::class)
class StardewvalleyGoldClock104Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Taps are not told apart by viewId, so any click reaching the widget runs the same command.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val squareGravity: Int =
            CommAndroidSquareGravityFeature.getSquareGravity(res.config, Gravity.CENTER)
        val config: JsonStore = res.config
        val cmd = CommLaunchFeature.getCmd(config)
        // The fallback of 0 means no padding until the user sets one, matching the design default.
        val progress = CommTemplateProgress0Feature.getProgress(config, 0)
        // The progress value is treated as dp and cut to whole pixels with toInt before it is used
        // as padding.
        val padding = DimensionUtils.dpToPx(res.context, progress).toInt()
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_stardewvalley_gold_clock)
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, views, parentLayout, remoteViews, R.id.wgt_view_layout
        )
        val shape: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, views, wgtViewLayout, remoteViews, R.id.shape
        )
        views[R.id.shape] = shape
        // The four align images form a chain under analog_clock_layout, each created after the
        // previous one. align_end comes last, and only it is stored in the map here.
        val alignTop: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.analog_clock_layout, views, RVRelativeLayout(remoteViews, R.id.analog_clock_layout),
            remoteViews, R.id.align_top
        )
        val alignBottom: RVImageView = FeatureDialogHandler.newImageAfterImage(
            R.id.align_top, views, alignTop, remoteViews, R.id.align_bottom
        )
        val alignStart: RVImageView = FeatureDialogHandler.newImageAfterImage(
            R.id.align_bottom, views, alignBottom, remoteViews, R.id.align_start
        )
        val alignEnd: RVImageView = FeatureDialogHandler.newImageAfterImage(
            R.id.align_start, views, alignStart, remoteViews, R.id.align_end
        )
        views[R.id.align_end] = alignEnd
        val analogClock = RVAnalogClock(remoteViews, R.id.analog_clock)
        views[R.id.analog_clock] = analogClock
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout


        wgtViewLayout.setGravity(squareGravity)

        // The same value goes on all four sides, so the content is inset evenly inside the fixed
        // cell.
        parentLayout.setPadding(padding, padding, padding, padding)

        // The parent layout is the only view here given a click intent, so onClick receives taps
        // through it.
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
