/*
 * Draws a 2x2 widget that tells the user where they are in the work day. It shows one of three
 * states: before work (with the start time), working (with a live countdown to the configured end
 * time), or after work. Each redraw reads the user's config for fonts, gravity, square shape,
 * gender and work hours. The computed work status is then adjusted by a "click_start" timestamp
 * kept in the widget store. Tapping the before-work area stores that timestamp and redraws, and a
 * date-change broadcast also redraws, so the widget resets each new day.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.DayMoneyComm.WorkStatus

import java.util.Locale

import unnamed.ClickDispatcher
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.Style3Binding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * Metadata for the widget picker: a 2x2 preview, a fixed widget id and search tags.
 */
@WidgetMeta(
    widgetName = "下班倒计时#3",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    previewWidth = 2,
    previewHeight = 2,
    widgetId = 168,
    tags = ["实用", "工作", "时间", "倒计时"]
)
/**
 * Links this widget to WorkCountdownStyle3Design as its settings screen.
 */
@DesignBinding(WorkCountdownStyle3Design::class)
class WorkCountdownStyle3Widget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * Returns the time of the last tap on the before-work area, or 0 if it was never tapped.
     * DateUtils.isToday(0) is false, so a widget that was never tapped counts as not tapped today.
     */
    private fun getClickStartTime(): Long {
        return getStore().getLong("click_start", 0)
    }

    /**
     * Stores the tap time under the same "click_start" key that getClickStartTime reads.
     */
    private fun setClickStartTime(time: Long) {
        getStore().putLong(time, "click_start")
    }

    /**
     * Sets the chronometer to count down to the end of work. Its base is a point on the
     * elapsedRealtime clock, so the value returned by calculateTimeToEnd is used as milliseconds.
     * For example, a diff of 3,600,000 makes the text count down from one hour.
     */
    private fun updateCountdown(
        binding: Style3Binding, endHour: Int, endMinute: Int
    ) {
        val diff = DayMoneyComm.calculateTimeToEnd(endHour, endMinute)
        binding.countdownText.setChronometerCountDown(true)
        binding.countdownText.setChronometer(SystemClock.elapsedRealtime() + diff, "%s", true)
    }

    /**
     * Redraws on ACTION_DATE_CHANGED so that a tap stored yesterday stops counting as today and
     * the widget falls back to the before-work state.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    /**
     * Only a tap on the before-work layout records a start time, but every click triggers a
     * redraw.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
        }
        notifyWidget()
    }

    /**
     * Builds the whole view on each update. It reads the config, sizes and colours the text, works
     * out the work status and shows only the layout that matches that status.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // The base size defaults to 16. With 16, the title, status and end texts get 12 and the
        // small text gets 10.
        var fontSize = CommFontSizeFeature.getFontSize(config, 16)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())

        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val squareShape: Boolean = CommSquareFeature.isSquareShapeOr(config, false)
        val binding = Style3Binding(StyleRemoteViews(res, R.layout.appwidget_interesting_work_countdown_style_3))
        with(binding) {
            val isGirl = CommGenderFeature.isGirl(config)
            val imageWidget = RadiusImageWidget(res, false, true).apply {
                imageView.setBackground(
                    res,
                    false,
                    if (squareShape) {
                        1f
                    } else {
                        -1f
                    }
                )
            }
            // Clears the container before adding the image widget, so repeated updates do not
            // stack image views.
            container.removeAllViews()
            container.addView(imageWidget)
            squareView.setVisibility(if (squareShape) View.VISIBLE else View.GONE)
            contentLayout.setGravity(gravity)
            countdownText.also {
                it.setTextColor(fontColor)
                it.setTextSizeDp(fontSize.toFloat())
            }
            titleText.also {
                it.setTextColor(fontColor)
                it.setTextSizeDp(fontSize.toFloat() - 4)
            }
            statusText.also {
                it.setTextColor(fontColor)
                it.setTextSizeDp(fontSize.toFloat() - 4)
            }
            smallText.also {
                it.setTextColor(fontColor)
                it.setTextSizeDp(fontSize.toFloat() - 6)
            }
            endText.also {
                it.setTextColor(fontColor)
                it.setTextSizeDp(fontSize.toFloat() - 4)
            }
            val start = CommChooseWorkTimeFeature.getStart(config, "09:00")
            val (startHour, startMinute) = start
            val end = CommChooseWorkTimeFeature.getEnd(config, "18:00")
            val (endHour, endMinute) = end
            var workStatus = DayMoneyComm.getWorkStatus(
                startHour, startMinute, endHour, endMinute
            )
            // 判断是不是今天，如果不是今天，还原到「准备上班」状态，只有今天才操作「准备上班」。
            val clickStartTime = getClickStartTime()
            // A tap today turns BEFORE_WORK into WORKING and leaves WORKING or AFTER_WORK as they
            // are. If there was no tap today, any computed status, even AFTER_WORK, is forced to
            // BEFORE_WORK. For example, at 10:00 with 09:00–18:00 hours and no tap today, the
            // widget still shows before work.
            if (DateUtils.isToday(clickStartTime)) {
                if (workStatus == WorkStatus.BEFORE_WORK) {
                    workStatus = WorkStatus.WORKING
                }
            } else {
                workStatus = WorkStatus.BEFORE_WORK
            }
            // The image is picked after the status override, so it matches the state that is
            // actually shown.
            statusImage.setImageResource(
                DayMoneyComm.getStatusStyle2Img(workStatus, isGirl)
            )
            // Each branch makes exactly one of the end text, the working layout and the
            // before-work layout visible. The countdown is only set when the working layout is
            // shown.
            when (workStatus) {
                WorkStatus.BEFORE_WORK -> {
                    endText.setViewGone()
                    workingLayout.setViewGone()
                    beforeWorkLayout.setViewVisible()
                    statusText.setText(
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.work_countdown_start_work_format),
                            start.first, start.second
                        )
                    )
                }
                WorkStatus.WORKING -> {
                    endText.setViewGone()
                    workingLayout.setViewVisible()
                    beforeWorkLayout.setViewGone()
                    updateCountdown(this, endHour, endMinute)
                }
                WorkStatus.AFTER_WORK -> {
                    endText.setViewVisible()
                    workingLayout.setViewGone()
                    beforeWorkLayout.setViewGone()
                }
            }
            // Gives the before-work layout the click that onClick checks for by
            // R.id.before_work_layout to record the start time.
            beforeWorkLayout.setOnClickListener(Intent())
            ClickDispatcher.setEmptyClickListener(rootLayout)
            return remoteViews
        }
    }

    /**
     * The picker preview is a fixed drawable, not a live render.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(
            R.drawable.appwidget_interesting_img_workcountdownstyle3widget_474x474_1748935927024_preview
        )
        return imageView
    }
}
