/*
 * A fixed 2 by 2 home-screen analog clock built from remote views, with a Junimo sprite that plays
 * a short frame animation when the lower part is tapped. Tapping bottom_layout resets
 * mJunimoAnimIndex and starts mJunimoAnimRunnable, which counts the index down on the main thread
 * and calls notifyWidget at each step. onUpdateView then picks the frame from the index, or clears
 * the image once the index is negative. Tapping top_layout runs the launch command set on the
 * design screen. Gravity and clock padding are read from the widget config on every render.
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
import com.dalsatec.core.BaseApplication

import java.util.HashMap

import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler
import unnamed.DimensionUtils

@WidgetMeta(
    previewHeight = 2,
    previewWidth = 2,
    widgetId = 103,
    widgetName = "星露谷时钟",
    widgetDescription = "",
    canVerResize = false,
    canHorResize = false,
    previewAnimated = true,
    tags = ["星露谷", "星露谷物语", "时间", "时钟"],
)
@DesignBinding(StardewvalleyCircleClockWidgetDesign::class)
class StardewvalleyCircleClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        //junimo动画播放4次
        private const val JUNIMO_ANIM_REPEAT_COUNT = 4
        //junimo动画间隔
        private const val JUNIMO_ANIM_INTERVAL = 150
    }

    /**
     * Frames are listed from 4 down to 1 because the index counts down. The value index % 4 runs
     * 2, 1, 0, 3, so the drawables shown go 2, 3, 4, 1 and repeat in rising order.
     */
    private val JUNIMO_RES = intArrayOf(
        R.drawable.appwidget_stardewvalley_junimo_4,
        R.drawable.appwidget_stardewvalley_junimo_3,
        R.drawable.appwidget_stardewvalley_junimo_2,
        R.drawable.appwidget_stardewvalley_junimo_1
    )

    //-1为静止状态
    private var mJunimoAnimIndex = -1

    /**
     * Each run lowers the index, reposts itself while the index is still 0 or more, and always
     * asks for a redraw. So the last run, at -1, renders the cleared image and ends the chain.
     */
    private val mJunimoAnimRunnable: Runnable = object : Runnable {
        override fun run() {
            mJunimoAnimIndex--
            if (mJunimoAnimIndex >= 0)
                BaseApplication.postMainDelayed(this, JUNIMO_ANIM_INTERVAL.toLong())
            notifyWidget()
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.bottom_layout) {
            // Dropping any pending run first makes a repeated tap restart the animation. Otherwise
            // two chains would run at once and count the index down twice as fast.
            BaseApplication.removeMainCallbacks(mJunimoAnimRunnable)
            // 4 repeats times 4 frames minus 1 gives 15. The first run, after 150 ms, lowers it to
            // 14, so frames are drawn for 14 down to 0 and the sixteenth run ends at -1.
            mJunimoAnimIndex = JUNIMO_ANIM_REPEAT_COUNT * JUNIMO_RES.size - 1
            BaseApplication.postMainDelayed(mJunimoAnimRunnable, JUNIMO_ANIM_INTERVAL.toLong())
        } else if (viewId == R.id.top_layout) {
            val cmd = CommLaunchFeature.get(style)
            // Nothing is launched when no command has been set.
            if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config: JsonStore = res.config
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.CENTER)
        // Clock padding in dp, falling back to 10, the same value the design screen starts with.
        val padding = CommTemplateProgress0Feature.getProgress(config, 10)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_stardewvalley_clock_circle)
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, views, parentLayout, remoteViews, R.id.wgt_view_layout
        )
        val shape: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, views, wgtViewLayout, remoteViews, R.id.shape
        )
        views[R.id.shape] = shape
        val analogClockLayout: RVView = RVRelativeLayout(remoteViews, R.id.analog_clock_layout)
        views[R.id.analog_clock_layout] = analogClockLayout
        val analogClock = RVAnalogClock(remoteViews, R.id.analog_clock)
        views[R.id.analog_clock] = analogClock
        val junimo = RVImageView(remoteViews, R.id.junimo)
        val topLayout: RVView = FeatureDialogHandler.newFrameAfterImage(
            R.id.junimo, views, junimo, remoteViews, R.id.top_layout
        )
        views[R.id.top_layout] = topLayout
        val bottomLayout = RVFrameLayout(remoteViews, R.id.bottom_layout)
        views[R.id.bottom_layout] = bottomLayout
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        wgtViewLayout.setGravity(squareGravity)

        analogClockLayout.setPadding(DimensionUtils.dpToPx(res.context, padding).toInt())

        // A negative index means idle, so the sprite is hidden. Otherwise the modulo maps the
        // running count onto the four frames.
        if (mJunimoAnimIndex < 0) {
            junimo.setImageBitmap(null)
        } else {
            junimo.setImageResource(JUNIMO_RES[mJunimoAnimIndex % JUNIMO_RES.size])
        }

        // Both parts get an empty intent, and onClick tells them apart by view id rather than by
        // intent content.
        topLayout.setOnClickListener(Intent())
        bottomLayout.setOnClickListener(Intent())
        return remoteViews
    }

}
