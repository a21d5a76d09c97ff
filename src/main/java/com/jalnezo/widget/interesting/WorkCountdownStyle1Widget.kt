/*
 * Shows a before-work, working or after-work panel for the configured working hours, with a
 * countdown to the end time while working. A timestamp in the widget store overrides the status
 * from DayMoneyComm. A tap on the before-work panel records the current time, and only a timestamp
 * from today lets the widget leave the before-work state. onClick and the date-change broadcast
 * both call notifyWidget, and onUpdateView rebuilds the whole view from the config, the stored
 * timestamp and the clock.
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
import java.util.Calendar
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.WorkStatusLayout

@DesignBinding(WorkCountdownStyle1Design::class)
@WidgetMeta(
    widgetId = 165,
    widgetName = "下班倒计时",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["实用", "工作", "时间", "倒计时"]
)
class WorkCountdownStyle1Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Each array holds one emoji, so random() always returns that emoji.
     */
    private val beforeWorkEmojis = arrayOf("💻")
    private val afterWorkEmojis = arrayOf("🎉")

    /**
     * Reads the current time first, then moves the same Calendar to endHour:endMinute:00.000 today
     * and returns the gap in ms. For example, 17:30 with an 18:00 end gives 1,800,000, and any
     * time past the end gives a negative value.
     */
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        val now = Calendar.getInstance()
        val nowMillis = now.timeInMillis
        now.set(Calendar.HOUR_OF_DAY, endHour)
        now.set(Calendar.MINUTE, endMinute)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        val endMillis = now.timeInMillis
        return (endMillis - nowMillis)
    }

    private fun getBackgroundDrawable(isGirl: Boolean, timeToEnd: Long): Int {
        // 60*60*1000 is one hour in ms. With 45 minutes left (2,700,000) the running picture is
        // chosen, and with two hours left the desktop one. Negative values also fall into the
        // running branch.
        return if (timeToEnd <= 60 * 60 * 1000) {
            if (isGirl) {
                R.drawable.appwidget_interesting_img_work_countdown_run_girl_style_1
            } else {
                R.drawable.appwidget_interesting_img_work_countdown_run_boy_style_1
            }
        } else {
            if (isGirl) {
                R.drawable.appwidget_interesting_img_work_countdown_desktop_girl_style_1
            } else {
                R.drawable.appwidget_interesting_img_work_countdown_desktop_boy_style_1
            }
        }
    }

    /**
     * Returns 0 when nothing is stored, and DateUtils.isToday(0) is false, so a fresh widget
     * starts before work.
     */
    private fun getClickStartTime(): Long {
        return getStore().getLong("click_start", 0)
    }

    private fun setClickStartTime(time: Long) {
        // The value comes first and the key second, the reverse of getLong's key-then-default
        // order; both use click_start.
        getStore().putLong(time, "click_start")
    }

    private fun updateCountdown(binding: WorkStatusLayout, endHour: Int, endMinute: Int) {
        val timeToEnd = calculateTimeToEnd(
            endHour,
            endMinute
        )
        binding.chronometer.setChronometerCountDown(true)
        // The base is the point on the elapsed-realtime clock when the end time is reached. With
        // countdown enabled and started set to true, the chronometer counts down toward it.
        binding.chronometer.setChronometer(SystemClock.elapsedRealtime() + timeToEnd, "%s", true)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownwidget_474x474_1748223503524_preview)
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Only the before-work panel records a start time. A tap on either other panel just
        // triggers a redraw.
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
        }
        notifyWidget()
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 监听日期变化
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // 获取自定义参数
        // 字号
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        // 字体颜色
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        // 垂直水平对齐
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        // 方形
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        // 性别
        val isGirl = CommGenderFeature.isGirl(config)

        // 控件
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_work_countdown)
        val binding = WorkStatusLayout(remoteViews)

        // 背景
        val commBackgroundImageBinding = RadiusImageWidget(res, false, true)
        // The last argument is 1f when square and -1f otherwise, matching the square visibility
        // set below.
        commBackgroundImageBinding.imageView.setBackground(
            res, false,
            if (isSquare) 1f else -1f
        )
        // Clearing bgLayout first keeps the freshly built background as its only child.
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(commBackgroundImageBinding)


        // 更新 方形可见
        binding.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        binding.wgtViewLayout.setGravity(squareGravity)

        // 字体颜色
        val workStatusTitle = binding.workStatusTitle
        workStatusTitle.setTextColor(fontColor)
        val chronometer = binding.chronometer
        chronometer.setTextColor(fontColor)
        val workingWeekTitle = binding.workingWeekTitle
        workingWeekTitle.setTextColor(fontColor)
        val afterWorkTitleTv = binding.afterWorkTitleTv
        afterWorkTitleTv.setTextColor(fontColor)
        val afterWorkTc = binding.afterWorkTc
        afterWorkTc.setTextColor(fontColor)

        // 字体大小
        workStatusTitle.setTextSizeDp(fontSize.toFloat())
        // These are offsets from the base size: with 14, the countdown is 20 and the after-work
        // title is 16.
        chronometer.setTextSizeDp((fontSize + 6).toFloat())
        workingWeekTitle.setTextSizeDp(fontSize.toFloat())
        afterWorkTitleTv.setTextSizeDp((fontSize + 2).toFloat())
        afterWorkTc.setTextSizeDp(fontSize.toFloat())

        // 获取用户设置的工作时间
        val startTime = CommChooseWorkTimeFeature.getStart(config, "09:00")
        val startHour = startTime.first
        val startMinute = startTime.second
        val endTime = CommChooseWorkTimeFeature.getEnd(config, "18:00")
        val endHour = endTime.first
        val endMinute = endTime.second

        // 计算状态
        var statusInt = DayMoneyComm.getWorkStatus(
            startHour,
            startMinute,
            endHour,
            endMinute
        )

        // 点击上班的日期是否是今日，否：则修改为上班前
        val lastDate = getClickStartTime()
        // Example: after a tap today at 08:30 with a 09:00 start, the computed BEFORE_WORK becomes
        // WORKING. With no tap today, even 19:00 shows BEFORE_WORK, so the after-work panel only
        // appears after a tap on the same day.
        if (DateUtils.isToday(lastDate)) {
            // 今日已点击上班，上班前状态视为上班中
            if (statusInt === DayMoneyComm.WorkStatus.BEFORE_WORK) {
                statusInt = DayMoneyComm.WorkStatus.WORKING
            }
        } else {
            // 点击时间戳，不是当天，则显示 上班前
            statusInt = DayMoneyComm.WorkStatus.BEFORE_WORK
        }

        when (statusInt) {
            // Each branch makes exactly one of the three panels visible.
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {

                // 移除背景
                val workStatusImg = binding.workStatusImg
                workStatusImg.setViewGone()

                // 上班前
                val beforeWorkEmoji = beforeWorkEmojis.random()
                binding.beforeWorkEmoji.setText(beforeWorkEmoji)

                binding.beforeWorkLayout.setViewVisible()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewGone()
            }

            DayMoneyComm.WorkStatus.WORKING -> {
                // 工作中

                // 背景
                val workStatusImg = binding.workStatusImg
                // The picture depends on the time left at this redraw only. It switches from the
                // desktop picture to the running picture only when the widget is redrawn within
                // the last hour.
                val drawable = getBackgroundDrawable(
                    isGirl, calculateTimeToEnd(endHour, endMinute)
                )
                workStatusImg.setImageResource(drawable)
                workStatusImg.setViewVisible()

                // 布局
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewVisible()
                binding.afterWorkLayout.setViewGone()

                // 更新倒计时
                updateCountdown(binding, endHour, endMinute)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {

                // 去除背景
                val workStatusImg = binding.workStatusImg
                workStatusImg.setViewGone()

                // 下班了
                val afterWorkEmoji = afterWorkEmojis.random()
                binding.afterWorkEmoji.setText(afterWorkEmoji)

                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewVisible()
            }
        }

        // All three panels are given a click Intent, but onClick stores a start time only for the
        // before-work panel.
        binding.beforeWorkLayout.setOnClickListener(Intent())
        binding.workingLayout.setOnClickListener(Intent())
        binding.afterWorkLayout.setOnClickListener(Intent())

        // Returns the root held by the binding rather than remoteViews itself.
        return binding.root
    }
}
