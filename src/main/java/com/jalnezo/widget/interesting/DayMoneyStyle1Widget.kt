/*
 * Renders a widget that shows how much salary has been earned so far today, with a clock-in tap, a
 * countdown to the end of the workday and a tap to hide the amount. Work hours, monthly salary,
 * working days, lunch break, font and shape come from the render config. The per-widget store
 * keeps two values of its own: the time of the last clock-in tap and whether the amount is shown.
 * onClick writes those store values and calls notifyWidget, while onUpdateView reads them back
 * with the config to pick a work status and rebuild the remote views.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.DayMoneyComm.WorkStatus
import java.text.DecimalFormat
import java.util.Calendar
import unnamed.DayMoneyBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.DesignBinding
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.ClickDispatcher

/**
 * Links the widget to DayMoneyStyle1Design, whose setting defaults match the fallbacks used below.
 */
@DesignBinding(DayMoneyStyle1Design::class)
@WidgetMeta(
    widgetId = 163,
    widgetName = "牛马薪资",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    tags = arrayOf("实用", "牛马", "工作", "工资")
)
class DayMoneyStyle1Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    /**
     * Clock-in time in epoch milliseconds under key click_start2; it is 0 when never tapped, which
     * DateUtils.isToday treats as not today.
     */
    private fun getClickStartTime(): Long {
        return getStore().getLong("click_start2", 0)
    }

    private fun setClickStartTime(value: Long) {
        getStore().putLong(value, "click_start2")
    }

    /**
     * Defaults to true, so the amount is visible until the first tap on it.
     */
    private fun isShowAmount(): Boolean {
        return getStore().getBoolean("show_amount", true)
    }

    private fun setShowAmount(isShow: Boolean) {
        getStore().put("show_amount", isShow)
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // After midnight the stored clock-in time is no longer today, so this refresh resets the
        // status to BEFORE_WORK.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.before_work_layout -> {
                // Stamping the current time makes DateUtils.isToday true in onUpdateView, which
                // lifts a BEFORE_WORK status to WORKING.
                setClickStartTime(System.currentTimeMillis())
                notifyWidget()
            }

            R.id.working_layout -> {
                notifyWidget()
            }

            R.id.day_money_amount -> {
                // Flips the stored flag, so the next render either formats the amount or shows the
                // masked text.
                setShowAmount(!isShowAmount())
                notifyWidget()
            }

            else -> {
                notifyWidget()
            }
        }
    }

    /**
     * Sets the calendar to today's end time with seconds and milliseconds zeroed, then moves the
     * wall-clock gap onto the elapsedRealtime base the chronometer counts against. Example: at
     * 17:30:00 with an 18:00 end, duration is 1,800,000 ms. The base then sits 30 minutes past
     * elapsedRealtime, and the count runs down from 30:00.
     */
    private fun updateCountdown(binding: DayMoneyBinding, endHour: Int, endMinute: Int) {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis

        // 设置下班时间
        calendar.set(Calendar.HOUR_OF_DAY, endHour)
        calendar.set(Calendar.MINUTE, endMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val endTime = calendar.timeInMillis
        val duration = endTime - currentTime
        // Only the WORKING branch calls this, so only that branch shows the hint and countdown;
        // the other statuses hide them in onUpdateView.
        binding.hintText.setViewVisible()
        binding.countdown.setViewVisible()
        binding.countdown.setChronometerCountDown(true)
        binding.countdown.setChronometer(
            SystemClock.elapsedRealtime() + duration,
            "%s",
            true
        )
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(getContext()).apply {
            setImageResource(R.drawable.appwidget_interesting_img_daymoneywidget_474x474_1747214433721_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Every text size derives from this value. With the fallback of 28, title, off text,
        // countdown and end time come to 12dp, the hint to 10dp, the amount to 28dp and the big
        // text to 48dp.
        var fontSize = CommFontSizeFeature.getFontSize(config, 28)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        // UI
        val widget = StyleRemoteViews(res, R.layout.appwidget_interesting_day_money)
        val binding = DayMoneyBinding(widget)
        val radiusImageWidget = RadiusImageWidget(res, false, true).apply {
            imageView.setBackground(res, if (isSquare) 1f else -1f)
        }
        binding.previewContainer.removeAllViews()
        binding.previewContainer.addView(radiusImageWidget)
        // The tip view appears only in the square shape.
        binding.tipView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        binding.rootLayout.setGravity(gravity)
        binding.titleText.setTextColor(fontColor)
        binding.amountText.setTextColor(fontColor)
        binding.offText.setTextColor(fontColor)
        binding.countdown.setTextColor(fontColor)
        binding.bigText.setTextColor(fontColor)
        binding.endTimeText.setTextColor(fontColor)
        binding.hintText.setTextColor(fontColor)
        binding.titleText.setTextSizeDp((fontSize - 16).toFloat())
        binding.amountText.setTextSizeDp(fontSize.toFloat())
        binding.offText.setTextSizeDp((fontSize - 16).toFloat())
        binding.countdown.setTextSizeDp((fontSize - 16).toFloat())
        binding.bigText.setTextSizeDp((fontSize + 20).toFloat())
        binding.endTimeText.setTextSizeDp((fontSize - 16).toFloat())
        binding.hintText.setTextSizeDp((fontSize - 18).toFloat())

        val startTime = CommChooseWorkTimeFeature.getStart(config, "09:00")
        val startHour = startTime.first
        val startMinute = startTime.second
        val endTime = CommChooseWorkTimeFeature.getEnd(config, "18:00")
        val endHour = endTime.first
        val endMinute = endTime.second
        val monthlySalary = config.getTyped(5000f, Float::class.javaObjectType, "float_0")
        val workDays = CommTemplateInt0Feature.getIntValue(config, 22)
        val lunchBreakHours = config.getTyped(2f, Float::class.javaObjectType, "float_1")
        // Starts from the time-based status, which the clock-in check below then adjusts.
        var workStatus = DayMoneyComm.getWorkStatus(startHour, startMinute, endHour, endMinute)
        var clickStatus = WorkStatus.BEFORE_WORK
        // If the tap happened today, a time-based BEFORE_WORK becomes WORKING and any other status
        // is kept. Without a tap today, the status is forced to BEFORE_WORK, even after the end
        // time. clickStatus stays BEFORE_WORK in both branches.
        if (DateUtils.isToday(getClickStartTime())) {
            clickStatus = WorkStatus.BEFORE_WORK
            if (workStatus == WorkStatus.BEFORE_WORK) {
                workStatus = WorkStatus.WORKING
            }
        } else {
            workStatus = WorkStatus.BEFORE_WORK
        }
        val leftEmoji = binding.leftImage
        val rightEmoji = binding.rightImage
        when (workStatus) {
            WorkStatus.BEFORE_WORK -> {
                leftEmoji.setViewGone()
                rightEmoji.setViewGone()
            }

            WorkStatus.AFTER_WORK -> {
                leftEmoji.setViewVisible()
                rightEmoji.setViewVisible()
                leftEmoji.setImageResource(R.drawable.appwidget_interesting_img_partying_face_1f973)
                rightEmoji.setImageResource(R.drawable.appwidget_interesting_img_rolling_on_the_floor_laughing_1f923)
            }

            else -> {
                leftEmoji.setViewVisible()
                rightEmoji.setViewVisible()
                leftEmoji.setImageResource(R.drawable.appwidget_interesting_img_cow_face_1f42e)
                rightEmoji.setImageResource(R.drawable.appwidget_interesting_img_horse_face_1f434)
            }
        }

        // 时间
        val beforeWorkVisibility = if (workStatus == clickStatus) View.VISIBLE else View.GONE
        binding.beforeWorkLayout.setVisibility(beforeWorkVisibility)
        val workingVisibility = if (workStatus == clickStatus) View.GONE else View.VISIBLE
        binding.workingLayout.setVisibility(workingVisibility)
        // The label joins the configured end-time string, which defaults to 18:00, with a
        // localized suffix.
        binding.endTimeText.setText(
            CommChooseWorkTimeFeature.getEndStr(config, "18:00") + getContext().getString(
                R.string.day_money_work_end
            )
        )

        // 金额
        val amount = DayMoneyComm.calculateCurrentMoney(
            startHour,
            startMinute,
            endHour,
            endMinute,
            monthlySalary,
            workDays,
            lunchBreakHours
        )
        // Example: 1234.5 formats as ¥1,234.50 using the default locale's symbols. When the amount
        // is hidden, the fixed mask overwrites it after formatting.
        val decimalFormat = DecimalFormat("¥#,##0.00")
        binding.amountText.setText(decimalFormat.format(amount))
        if (!isShowAmount()) {
            binding.amountText.setText("¥***.**")
        }

        // 倒数计时或者上班还是下班
        when (workStatus) {
            WorkStatus.BEFORE_WORK -> {
                binding.offText.setViewGone()
                binding.countdown.setViewGone()
                binding.hintText.setViewGone()
            }

            WorkStatus.AFTER_WORK -> {
                binding.offText.setViewVisible()
                binding.offText.setText(getContext().getString(R.string.day_money_work_off))
                binding.countdown.setViewGone()
                binding.hintText.setViewGone()
            }

            else -> {
                // Covers WORKING and any other status besides the two above.
                binding.offText.setViewGone()
                updateCountdown(binding, endHour, endMinute)
            }
        }

        // Each listener carries an empty Intent; onClick never reads the intent and picks its
        // action from viewId alone.
        binding.amountText.setOnClickListener(Intent())
        ClickDispatcher.setEmptyClickListener(binding.emptyLayout)
        binding.workingLayout.setOnClickListener(Intent())
        binding.beforeWorkLayout.setOnClickListener(Intent())
        return binding.remoteViews
    }
}
