/*
 * Renders a 4×2 widget that shows a before-work, working or after-work panel next to a month
 * calendar. onUpdateView reads the style config and works out a status from the configured work
 * hours and from whether the before-work panel was tapped today. The tap time is kept in the
 * widget store by onClick through clickStartTime. In the working state a chronometer counts down
 * to the end time over a gender-dependent picture. A header row rotated by the first-day setting
 * and a grid of cells from createCalendarDayCell make up the calendar. A date-changed broadcast
 * registered in onCreate forces a re-render, so today's highlight and the per-day tap state move
 * to the new day.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import unnamed.AlphaConverter
import unnamed.AppContextHolder
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DesignBinding
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.JsonStore
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetBinding
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.CalendarUtil
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 167,
    widgetName = "下班倒计时#2",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    previewHeight = 2,
    previewWidth = 4,
    needVip = true,
    tags = ["实用", "工作", "时间", "倒计时"]
)
@DesignBinding(WorkCountdownStyle2Design::class)
class WorkCountdownStyle2Widget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId) {

    /**
     * Each array has one element, so random() always picks that emoji.
     */
    private val beforeWorkEmojis = arrayOf("💻")
    private val afterWorkEmojis  = arrayOf("🎉")

    companion object {
        // Index 0 is Sunday, which matches the first-day value of 0 from getCalendarFirstDay; a
        // value of 1 shifts the header to start on Monday.
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        // Header text views, in left-to-right order, filled by index in onUpdateView.
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4,
            R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7,
        )

        // The intent is not read; any date change simply triggers a full re-render.
        private fun onDateChanged(widget: WorkCountdownStyle2Widget, intent: Intent) {
            widget.notifyWidget()
        }

        // Builds one calendar cell, or returns null for a null item so that the grid gets no view
        // for that slot. The cell's views are wrapped one after another, each from the previous
        // wrapper, and recorded in rViewList keyed by view id. The bgAlpha argument receives the
        // accent color from onUpdateView.
        private fun createCalendarDayCell(
            res: WidgetRenderResource,
            textColor: Int, fontSize: Int, lunarSize: Int,
            showLunar: Boolean, calendarDate: Solar,
            bgAlpha: Int, index: Int, item: CalendarItem?
        ): RemoteViews? {
            item ?: return null
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)
            val rViewList = HashMap<Int, RVView>()
            val rootLayout = FeatureDialogHandler.newImageAfterRelative(R.id.parent_layout, rViewList, RVRelativeLayout(remoteViews, R.id.parent_layout), remoteViews, R.id.square)
            val bgImgView = FeatureDialogHandler.newImageAfterImage(R.id.square, rViewList, rootLayout, remoteViews, R.id.calendar_day_bg_img)
            val dayTV = FeatureDialogHandler.newTextAfterImage(R.id.calendar_day_bg_img, rViewList, bgImgView, remoteViews, R.id.calendar_day_tv)
            val lunarTV = FeatureDialogHandler.newTextAfterText(R.id.calendar_day_tv, rViewList, dayTV, remoteViews, R.id.calendar_lunar_tv)
            rViewList[R.id.calendar_lunar_tv] = lunarTV
            dayTV.setText(item.day)
            dayTV.setTextColor(textColor)
            dayTV.setTextSize(fontSize)
            lunarTV.setText(item.lunarDay)
            lunarTV.setTextColor(textColor)
            lunarTV.setTextSize(lunarSize)
            lunarTV.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
            // 当天日期高亮显示
            if (item.isCurrentMonth && "${calendarDate.day}" == item.day) {
                val alpha = AlphaConverter.toAlpha(bgAlpha)
                bgImgView.setColorFilterWidthAlpha(bgAlpha)
                dayTV.setTextColor(alpha)
                lunarTV.setTextColor(alpha)
            } else {
                // Cells other than today's get a fully transparent background image, so only today
                // shows the accent fill.
                bgImgView.setImageAlpha(0)
            }
            return remoteViews
        }
    }

    /**
     * Returns the milliseconds from now until today's end time, taken from the same Calendar after
     * moving it to endHour:endMinute:00.000. For example, at 17:30:00 with an end of 18:00 it
     * gives 1,800,000. The result is negative once the end time has passed. currentTime must be
     * read before apply changes the calendar.
     */
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        val now = Calendar.getInstance()
        val currentTime = now.timeInMillis
        val endTime = now.apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return endTime - currentTime
    }

    private fun getBackgroundDrawable(isGirl: Boolean, timeToEnd: Long): Int {
        // True when at most one hour (3,600,000 ms) is left, including negative values after the
        // end time; 30 minutes left picks the running picture, 2 hours the desk picture.
        val isAlmostEnd = timeToEnd <= 60 * 60 * 1000
        return if (isAlmostEnd) {
            if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_run_girl_style_1
            else R.drawable.appwidget_interesting_img_work_countdown_run_boy_style_1
        } else {
            if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_desktop_girl_style_1
            else R.drawable.appwidget_interesting_img_work_countdown_desktop_boy_style_1
        }
    }

    /**
     * Maps the boolean option to a week-start offset for weekNames and CalendarUtil: true gives 1,
     * false gives 0.
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        return if (CommTemplateBoolean1Feature.readBoolean1(style)) 1 else 0
    }

    /**
     * Persisted in the widget store under "click_start". The default of 0 is an epoch time that
     * DateUtils.isToday rejects, so a widget that was never tapped counts as not started today.
     */
    private var clickStartTime: Long
        get() = getStore().getLong("click_start", 0L)
        set(v) { getStore().putLong(v, "click_start") }

    /**
     * The chronometer counts down to its base, which is set to elapsedRealtime plus the remaining
     * time. It then keeps ticking on its own between renders, and "%s" shows only the time text.
     */
    private fun updateCountdown(binding: WidgetBinding, endHour: Int, endMinute: Int) {
        val timeToEnd = calculateTimeToEnd(endHour, endMinute)
        binding.countdownText.setChronometerCountDown(true)
        binding.countdownText.setChronometer(SystemClock.elapsedRealtime() + timeToEnd, "%s", true)
    }

    /**
     * The picker shows a fixed preview picture instead of a live render.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View =
        ImageView(AppContextHolder.getContext()).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle2widget_167_preview)
        }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.before_work_layout -> {
                // Recording the tap time makes onUpdateView treat today as started, and
                // notifyWidget re-renders at once.
                clickStartTime = System.currentTimeMillis()
                notifyWidget()
            }
            R.id.wrap_calendar -> {
                // Opens whatever action the touch page of the design screen stored in the style.
                LaunchUtils.launch(context, CommLaunchFeature.get(getStyle()))
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Registered once at creation, so each midnight rollover refreshes the calendar and resets
        // the tap-based status.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { intent ->
            onDateChanged(this, intent)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val wgt = res.config
        // Unset options fall back to these defaults: font 14, accent 0xDC4D0E at alpha 255, lunar
        // text 8, month text 70, lunar hidden.
        val fontSize = CommFontSizeFeature.getFontSize(wgt, 14)
        val widgetFontColor = FontColorUtils.getFontColor(res)
        val widgetBgColor = CommTemplateColor0Feature.getColorWidthAlpha(wgt, 0xDC4D0E, 255)
        val showInlunar = CommTemplateBoolean0Feature.readBoolean0(wgt, false)
        val lunarFontSize = CommTemplateProgress1Feature.getProgress(wgt, 8)
        val monthFontSize = CommTemplateProgress2Feature.getProgress(wgt, 70)
        val calendarFirstDay = getCalendarFirstDay(wgt)
        val isGirl = CommGenderFeature.isGirl(wgt)
        val calendar = Calendar.getInstance()
        // A snapshot of today, used only to pick the highlighted cell.
        val calendarDate = Solar(calendar)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_work_countdown_style_2)
        val binding = WidgetBinding(remoteViews)
        val radiusImageWidgetV2 = RadiusImageWidget(res, false, true)
        radiusImageWidgetV2.imageView.setBackground(res)
        binding.container.apply {
            // Clearing first keeps repeated updates from stacking background views.
            removeAllViews()
            addView(radiusImageWidgetV2)
        }
        binding.titleText.setTextColor(widgetFontColor)
        binding.countdownText.setTextColor(widgetFontColor)
        binding.subtitleText.setTextColor(widgetFontColor)
        binding.labelText.setTextColor(widgetFontColor)
        binding.titleText.setTextSizeDp(fontSize.toFloat())
        // Sizes are offsets from the base size: with 14, the countdown is 20 and the subtitle 16.
        binding.countdownText.setTextSizeDp((fontSize + 6).toFloat())
        binding.subtitleText.setTextSizeDp((fontSize + 2).toFloat())
        binding.labelText.setTextSizeDp(fontSize.toFloat())
        // Times come as "HH:mm" with 09:00 and 18:00 as defaults and are split into hour and
        // minute.
        val (startHour, startMinute) = CommChooseWorkTimeFeature.getStart(wgt, "09:00")
        val (endHour, endMinute) = CommChooseWorkTimeFeature.getEnd(wgt, "18:00")
        val workStatus = DayMoneyComm.getWorkStatus(startHour, startMinute, endHour, endMinute)
        // 当天点击过上班后，上班前状态按工作中显示；当天未点击则始终显示上班前状态
        val actualStatus = if (DateUtils.isToday(clickStartTime)) {
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) DayMoneyComm.WorkStatus.WORKING
            else workStatus
        } else DayMoneyComm.WorkStatus.BEFORE_WORK
        // Each branch shows exactly one of the three panels, and the gender picture is visible
        // only while working.
        when (actualStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                val emoji = beforeWorkEmojis.random()
                binding.beforeEmojiText.setText(emoji)
                binding.bgImage.setViewGone()
                binding.beforeWorkLayout.setViewVisible()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewGone()
            }
            DayMoneyComm.WorkStatus.WORKING -> {
                val timeToEnd = calculateTimeToEnd(endHour, endMinute)
                // The picture reflects the time left at render, so it switches to the running
                // picture only when a later render happens within the last hour.
                binding.bgImage.setImageResource(getBackgroundDrawable(isGirl, timeToEnd))
                binding.bgImage.setViewVisible()
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewVisible()
                binding.afterWorkLayout.setViewGone()
                updateCountdown(binding, endHour, endMinute)
            }
            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                val emoji = afterWorkEmojis.random()
                binding.afterEmojiText.setText(emoji)
                binding.bgImage.setViewGone()
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewVisible()
            }
        }
        // onClick has a branch only for before_work_layout; taps on the other two panels reach no
        // branch there.
        binding.beforeWorkLayout.setOnClickListener(Intent())
        binding.workingLayout.setOnClickListener(Intent())
        binding.afterWorkLayout.setOnClickListener(Intent())
        binding.maskImage.setColorFilterWidthAlpha(ColorUtils.withAlpha(widgetFontColor, 26))
        // Header cell i shows weekNames[(i + first) % 7]. With first = 1, cell 6 gives 7 % 7 = 0,
        // which is Sunday at the end of the row.
        repeat(7) { dayIndex ->
            binding.weekRow.setTextViewText(
                weekNameTvIds[dayIndex],
                weekNames[(dayIndex + calendarFirstDay) % 7]
            )
            binding.weekRow.setTextColor(weekNameTvIds[dayIndex], widgetFontColor)
        }
        // The same first-day offset as the header keeps the grid columns aligned with the weekday
        // names.
        val items = CalendarUtil.queryCalendarItems(getCalendarFirstDay(wgt))
        binding.calendarContainer.apply {
            removeAllViews()
            // Seven columns and items.size / 7 rows, so 42 items make 6 rows; integer division
            // drops any leftover items from the row count.
            addView(AutoScalingGridLayout2(
                res, { index: Int, item: CalendarItem? ->
                    createCalendarDayCell(res, widgetFontColor, fontSize, lunarFontSize, showInlunar, calendarDate, widgetBgColor, index, item)
                }, 7, items.size / 7
            ).apply { fillItems(items) })
        }
        // "MM" always gives two digits, so March shows as "03", drawn in the font color at alpha
        // 51 behind the calendar.
        val simpleDateFormat = SimpleDateFormat("MM", Locale.getDefault())
        binding.monthText.apply {
            setTextSize(monthFontSize)
            setTextColor(ColorUtils.withAlpha(widgetFontColor, 51))
            setText(simpleDateFormat.format(Date()))
        }
        ClickDispatcher.setEmptyClickListener(binding.wrapCalendar)
        binding.calendarContainer.setOnClickListener(Intent())
        return binding.weekRow
    }
}
