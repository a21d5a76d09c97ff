/*
 * Implements a 2x2 stopwatch widget whose state is three stored values: a running flag, a
 * wall-clock reference time and an accumulated duration. Taps on the handle button toggle between
 * running and paused. On pause, elapsed time is folded into the duration; on resume, the reference
 * time is shifted back by that duration. The reset button zeroes the duration. onUpdateView reads
 * the same stored values to build the remote views, with a live chronometer that counts while
 * running and a static formatted duration while paused.
 */
package com.jalnezo.widget.chronometer.minu

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.HashMap
import java.util.Locale

import unnamed.Logger
import unnamed.WidgetRemoteViews
import unnamed.FeatureDialogHandler
import unnamed.WidgetMeta
import unnamed.RVView
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.ProviderBinding
import unnamed.DesignBinding

@WidgetMeta(
    widgetId = 82,
    searchId = 1082,
    widgetName = "计时器",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
)
@ProviderBinding(MiuiChronometer2x2WidgetProvider::class)
@DesignBinding(MiuiChronometer2x2WidgetDesign::class)
class MiuiChronometer2x2Widget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Passed as the default text to CommTextContentFeature.resolveText in onUpdateView.
         */
        const val DEF_CONTENT_TEXT = "摸鱼ing"
    }

    /**
     * Wall-clock milliseconds the current run counts from, so elapsed time while running is now
     * minus this; the read default is the current time, giving zero elapsed before the first
     * write.
     */
    private var controlTime: Long
        set(value) {
            getStore().putLong(value, "control_time")
        }
        get() = getStore().getLong("control_time", System.currentTimeMillis())

    /**
     * Elapsed milliseconds frozen at the last pause; 0 before any pause and after a reset.
     */
    private var durationTime: Long
        set(value) {
            getStore().putLong(value, "duration")
        }
        get() = getStore().getLong("duration", 0)

    /**
     * Persisted flag; the default false means a new widget starts paused.
     */
    private var isRunning: Boolean
        set(value) {
            getStore().putBoolean("is_running", value)
        }
        get() = getStore().getBoolean("is_running", false)

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        Logger.d(intent.toString())
        if (viewId == R.id.handle_btn) {
            if (isRunning) {
                // Pausing freezes the elapsed time: controlTime 1000 and now 61000 store a
                // duration of 60000 ms.
                durationTime = System.currentTimeMillis() - controlTime
                isRunning = false
            } else {
                // Resuming back-dates the reference by the saved duration so counting continues
                // from it: duration 60000 at now 100000 gives controlTime 40000.
                controlTime = System.currentTimeMillis() - durationTime
                isRunning = true
            }
            notifyWidget()
            return
        }
        if (viewId == R.id.reset_btn) {
            // Only the duration is cleared; the running flag and reference time stay as they are,
            // and onUpdateView hides this button while running.
            durationTime = 0
            notifyWidget()
            return
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val rv = StyleRemoteViews(res, R.layout.appwidget_chronometer_miui_card)
        // Collects each view wrapper keyed by its view id.
        val views = HashMap<Int, RVView>()
        val rootBackgroundViews = RVRelativeLayout(rv, android.R.id.background).apply {
            views[android.R.id.background] = this
        }
        val contentLayoutViews = RVRelativeLayout(rv, R.id.wgt_view_layout).apply {
            views[R.id.wgt_view_layout] = this
        }
        val chronometerViews = RVChronometer(rv, R.id.chronometer).apply {
            views[R.id.chronometer] = this
        }
        val contentTextViews = RVTextView(rv, R.id.tv).apply {
            views[R.id.tv] = this
        }
        val startBtnViews = RVImageView(rv, R.id.handle_btn)
        // Built by FeatureDialogHandler.newImageAfterImage from the handle button id, the map, the
        // start button wrapper and the reset id, then registered in the map under reset_btn.
        val resetBtnViews = FeatureDialogHandler.newImageAfterImage(R.id.handle_btn, views, startBtnViews, rv, R.id.reset_btn).apply {
            views[R.id.reset_btn] = this
        }
        val topLayoutViews = RVFrameLayout(rv, R.id.wgt_top_layout).apply {
            views[R.id.wgt_top_layout] = this
        }

        // 设置样式
        chronometerViews.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        contentTextViews.setText(CommTextContentFeature.resolveText(style, DEF_CONTENT_TEXT))
        contentTextViews.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        if (isRunning) {
            // The chronometer base uses the elapsedRealtime clock, so wall-clock elapsed time is
            // converted: 5 minutes since controlTime gives a base of elapsedRealtime minus 300000,
            // shown as 05:00 and still counting.
            chronometerViews.setChronometer(
                SystemClock.elapsedRealtime() - (System.currentTimeMillis() - controlTime),
                null,
                true,
            )
            startBtnViews.setImageResource(R.drawable.appwidget_chronometer_ic_round_pause_circle_filled_24)
            startBtnViews.setContentDescription("暂停计时")
            resetBtnViews.setViewGone()
        } else {
            // Paused: the base reflects the saved duration and the chronometer is not started; its
            // text is then set to the formatted duration.
            chronometerViews.setChronometer(SystemClock.elapsedRealtime() - durationTime, null, false)
            chronometerViews.setText(parseChronometerFormat(durationTime))
            startBtnViews.setImageResource(R.drawable.appwidget_chronometer_ic_round_play_circle_filled_24)
            startBtnViews.setContentDescription("开始计时")
            resetBtnViews.setViewVisible()
        }

        // 绑定事件
        startBtnViews.setOnClickListener(Intent())
        resetBtnViews.setOnClickListener(Intent())
        rootBackgroundViews.setOnClickListener(Intent())
        return rv
    }

    /**
     * 将毫秒格式的时间转换为适合显示的时钟格式。
     *
     * @param milliseconds 毫秒格式的时间
     * @return 如果时间在一天以上，返回 "d:HH:mm" 格式；
     *         如果时间在一小时以上，返回 "HH:mm:ss" 格式；
     *         否则返回 "mm:ss" 格式。
     */
    fun parseChronometerFormat(milliseconds: Long): String {
        // Splits the value by successive division and subtraction into day, hour, minute and
        // second parts; 90061000 ms gives 1, 1, 1 and 1.
        val day = (milliseconds / (24 * 60 * 60 * 1000)).toInt()
        // The Long multiplier keeps day times 86400000 from overflowing Int once day reaches 25.
        val remainingMilliseconds = milliseconds - (day * 24L * 60 * 60 * 1000)

        val hours = (remainingMilliseconds / (60 * 60 * 1000)).toInt()
        val remainingMilliseconds1 = remainingMilliseconds - (hours * 60 * 60 * 1000)

        val minutes = (remainingMilliseconds1 / (60 * 1000)).toInt()
        val remainingMilliseconds2 = remainingMilliseconds1 - (minutes * 60 * 1000)

        val seconds = (remainingMilliseconds2 / 1000).toInt()

        return when {
            // Seconds are dropped in this form, so 90061000 ms shows 1:01:01.
            day > 0 -> {
                String.format(Locale.getDefault(), "%d:%02d:%02d", day, hours, minutes)
            }

            hours > 0 -> {
                // 3725000 ms gives 01:02:05.
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            }

            else -> {
                // 65000 ms gives 01:05; minutes stay at most 59 here because whole hours were
                // already removed.
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
        }
    }

}
