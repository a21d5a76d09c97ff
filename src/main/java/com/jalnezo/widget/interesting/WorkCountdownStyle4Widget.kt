/*
 * Renders a home-screen widget that pairs a workday status panel with a month calendar.
 * onUpdateView reads style settings from the config, decides whether the user is before, during or
 * after work, and shows the matching panel. It then fills a seven-column day grid and draws the
 * month number. The work state depends on a tap timestamp kept in the widget store: onClick writes
 * it when the before-work panel is tapped and then calls notifyWidget to refresh. A date-change
 * broadcast also refreshes, so the grid and today's highlight follow the calendar.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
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
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.FontColorUtils
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.WorkCountdownBinding
import com.nlf.calendar.Solar
import unnamed.CalendarUtil
import unnamed.FeatureDialogHandler

/**
 * Catalog metadata: a 4 by 2 preview, widget id 169, and needVip set to true.
 */
@WidgetMeta(
    previewWidth = 4,
    previewHeight = 2,
    tags = ["\u5b9e\u7528", "\u5de5\u4f5c", "\u65f6\u95f4", "\u5012\u8ba1\u65f6"],
    widgetId = 169,
    widgetName = "\u4e0b\u73ed\u5012\u8ba1\u65f6#4",
    widgetDescription = "\u663e\u793a\u4e0b\u73ed\u5012\u8ba1\u65f6\uff0c\u5e2e\u4f60\u71ac\u8fc7\u5de5\u4f5c\u65e5",
    needVip = true
)
@DesignBinding(WorkCountdownStyle4Design::class)
class WorkCountdownStyle4Widget(
    context: Context,
    widgetSerialId: String
): SDKWidget(context, widgetSerialId) {
    /**
     * Shared lookup tables. Both arrays hold seven entries, and a header column index from 0 to 6
     * selects from each.
     */
    companion object {
        var weekNames = arrayOf(
            "\u65e5" ,
            "\u4e00" ,
            "\u4e8c" ,
            "\u4e09" ,
            "\u56db" ,
            "\u4e94" ,
            "\u516d"
        )

        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7,
        )
    }

    /**
     * Redraws on ACTION_DATE_CHANGED so that the today highlight, the grid and the month number
     * move to the new day without user action.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBroadcast(
            arrayOf(Intent.ACTION_DATE_CHANGED),
            onEvent = { notifyWidget() }
        )
    }

    /**
     * The catalog preview is a fixed drawable rather than a live render.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(AppContextHolder.getContext()).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle4widget_169_preview)
        }
    }

    // 1 when the calendar week starts on Monday, otherwise 0
    private fun getCalendarFirstDay(tsRoot: JsonStore): Int {
        return if (CommTemplateBoolean1Feature.readBoolean1(tsRoot)) 1 else 0
    }

    /**
     * Builds the whole view from scratch on each call. Child layouts are cleared before views are
     * added, so repeated updates do not stack duplicate backgrounds or grids.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val tsRoot = res.config
        // With the default of 16, the derived sizes below come out as title 12, start-work 12, tip
        // 10 and after-work 14.
        val txtSize = CommFontSizeFeature.getFontSize(tsRoot, 16)
        val txtColor = FontColorUtils.getFontColor(res)
        val bgColor = CommTemplateColor0Feature.getColorWidthAlpha(tsRoot, 0xDC4D0E, 255)
        val showLunar = CommTemplateBoolean0Feature.readBoolean0(tsRoot, false)
        val bgRadius = CommTemplateProgress1Feature.getProgress(tsRoot, 8)
        val squareScaleProgress = CommTemplateProgress2Feature.getProgress(tsRoot, 70)
        val calendarFirstDay = getCalendarFirstDay(tsRoot)
        val genderSex = CommGenderFeature.isGirl(tsRoot)
        // Only the day of month is read from this value, to find today's grid cell.
        val today = Calendar.getInstance().let {
            Solar(it)
        }

        val itemView = StyleRemoteViews(res, R.layout.appwidget_interesting_work_countdown_style_4)
        val binding = WorkCountdownBinding(itemView)
        // background
        val bgView = RadiusImageWidget(res, false, true).apply{
            imageView.setBackground(res)
        }
        binding.bgLayout.apply {
            removeAllViews()
            addView(bgView)
        }
        // text colors and sizes
        binding.countdownTv.setTextColor(txtColor)
        binding.titleTv.setTextColor(txtColor)
        binding.startWorkTv.setTextColor(txtColor)
        binding.tipTv.setTextColor(txtColor)
        binding.afterWorkTv.setTextColor(txtColor)
        binding.countdownTv.setTextSizeDp(txtSize.toFloat())
        binding.titleTv.setTextSizeDp((txtSize - 4).toFloat())
        binding.startWorkTv.setTextSizeDp((txtSize - 4).toFloat())
        binding.tipTv.setTextSizeDp((txtSize - 6).toFloat())
        binding.afterWorkTv.setTextSizeDp((txtSize - 2).toFloat())
        // Each setting is a pair of strings, hour then minute; the defaults are 09:00 to 18:00.
        // toInt turns "09" into 9, and a non-numeric part would throw.
        val workTimeSetting = CommChooseWorkTimeFeature.run {
            getStart(tsRoot, "09:00") to getEnd(tsRoot, "18:00")
        }

        val (startHour, startMinute) = workTimeSetting.first.let {
            it.first.toInt() to it.second.toInt()
        }
        val (endHour, endMinute) = workTimeSetting.second.let {
            it.first.toInt() to it.second.toInt()
        }

        // The tap time decides the state. If there was no tap today, the state is BEFORE_WORK even
        // when the clock says AFTER_WORK. If there was a tap today, a computed BEFORE_WORK is
        // raised to WORKING, and WORKING or AFTER_WORK pass through unchanged. The status image
        // always matches the final state.
        val (workStatus, workStatusBgImgResId) = DayMoneyComm.run {
            getWorkStatus(startHour, startMinute, endHour, endMinute).let {
                // before the start button was tapped today, the widget stays in the before-work state
                if (DateUtils.isToday(getClickStartTime())) {
                    if (it == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                        DayMoneyComm.WorkStatus.WORKING to getStatusStyle2Img(DayMoneyComm.WorkStatus.WORKING, genderSex)
                    } else {
                        it to getStatusStyle2Img(it, genderSex)
                    }
                } else {
                    DayMoneyComm.WorkStatus.BEFORE_WORK to getStatusStyle2Img(DayMoneyComm.WorkStatus.BEFORE_WORK, genderSex)
                }
            }
        }
        binding.statusImg.setImageResource(workStatusBgImgResId)

        // Exactly one of the three panels stays visible in each branch.
        when(workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.afterWorkTv.setViewGone()
                binding.workingLayout.setViewGone()
                binding.beforeWorkLayout.setViewVisible()
                // The raw hour and minute strings from the setting fill the format, so "09" and
                // "00" keep their leading zeros.
                binding.startWorkTv.setText(
                    String.format(
                        Locale.getDefault(),
                        getContext().getString(R.string.work_countdown_start_work_format),
                        workTimeSetting.first.first,
                        workTimeSetting.first.second
                    )
                )
            }
            DayMoneyComm.WorkStatus.WORKING -> {
                binding.afterWorkTv.setViewGone()
                binding.workingLayout.setViewVisible()
                binding.beforeWorkLayout.setViewGone()
                // Only the working state starts the live countdown; the other states leave the
                // chronometer untouched.
                updateCountdown(binding, endHour, endMinute)
            }
            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.afterWorkTv.setViewVisible()
                binding.workingLayout.setViewGone()
                binding.beforeWorkLayout.setViewGone()
            }
        }

        // Taps here reach onClick, which stores the tap time and redraws, moving the panel to the
        // working state.
        binding.beforeWorkLayout.setOnClickListener(Intent())

        // An alpha of 0x1A is 26 out of 255, about 10 percent. This gives the calendar backdrop a
        // faint tint of the text color.
        val c6c6c6 = ColorUtils.withAlpha(txtColor, 0x1A)
        binding.calendarBgImg.setColorFilterWidthAlpha(c6c6c6)

        // week header
        binding.root.apply {
            (0 until 7).forEach { index->
                setTextViewText(
                    WorkCountdownStyle2Widget.weekNameTvIds[index],
                    WorkCountdownStyle2Widget.weekNames[(index + calendarFirstDay) % 7]
                )
                setTextColor(WorkCountdownStyle2Widget.weekNameTvIds[index] ,txtColor)
            }
        }

        // calendar grid
        val items = CalendarUtil.queryCalendarItems(calendarFirstDay)
        val adapter = AutoScalingGridLayout2(
            res,
            createCell@{ _: Int, model: CalendarItem? ->
                model ?: return@createCell null
                val itemView = StyleRemoteViews(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)
                val viewMap = HashMap<Int, Any>()
                // Builds the cell's nested views: the relative layout wraps the square, the square
                // holds the background image, and the day and lunar texts follow. Each is
                // registered in viewMap under its layout id.
                val dayBgImageView = FeatureDialogHandler.newImageAfterImage(
                    R.id.square,
                    viewMap,
                    FeatureDialogHandler.newImageAfterRelative(
                        R.id.parent_layout,
                        viewMap,
                        RVRelativeLayout(itemView, R.id.parent_layout),
                        itemView,
                        R.id.square
                    ),
                    itemView,
                    R.id.calendar_day_bg_img
                )
                val dayTextView = FeatureDialogHandler.newTextAfterImage(R.id.calendar_day_bg_img, viewMap, dayBgImageView, itemView, R.id.calendar_day_tv)
                val dayLunarTextView = FeatureDialogHandler.newTextAfterText(R.id.calendar_day_tv, viewMap, dayTextView, itemView, R.id.calendar_lunar_tv)
                viewMap[R.id.calendar_lunar_tv] = dayLunarTextView
                dayTextView.setText(model.day)
                dayTextView.setTextColor(txtColor)
                dayTextView.setTextSize(txtSize)
                dayLunarTextView.setText(model.lunarDay)
                dayLunarTextView.setTextColor(txtColor)
                dayLunarTextView.setTextSize(bgRadius)
                dayLunarTextView.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
                // highlight today
                if (model.isCurrentMonth && "${today.day}" == model.day) {
                    // The cell background gets bgColor with its alpha, while the day texts use the
                    // opaque form of the same color.
                    val todayBgColorWithAlpha = AlphaConverter.toOpaqueColor(
                        bgColor
                    )
                    dayBgImageView.setColorFilterWidthAlpha(bgColor)
                    dayTextView.setTextColor(todayBgColorWithAlpha)
                    dayLunarTextView.setTextColor(todayBgColorWithAlpha)
                } else {
                    // Other days keep the background view but make it fully transparent.
                    dayBgImageView.setImageAlpha(0)
                }
                itemView
            },
            7,
            items.size / 7
        )
        adapter.fillItems(items)
        binding.calendarLayout.apply {
            removeAllViews()
            addView(adapter)
        }

        // current month
        val formatter = SimpleDateFormat("MM", Locale.getDefault())
        binding.monthTv.apply {
            setTextSize(squareScaleProgress)
            setTextColor(ColorUtils.withAlpha(txtColor, 0x33))
            setText(formatter.format(Date()))
        }

        binding.apply {
            ClickDispatcher.setEmptyClickListener(rootLayout)
        }
        (binding.calendarLayout).setOnClickListener(Intent())

        return binding.root
    }

    /**
     * Only two view ids are handled; taps on any other id do nothing.
     */
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        when(viewId) {
            R.id.before_work_layout -> {
                // Stores wall-clock time so that DateUtils.isToday in onUpdateView can compare it
                // against today's date.
                setClickStartTime(System.currentTimeMillis())
                notifyWidget()
            }
            R.id.wrap_calendar -> {
                LaunchUtils.launch(
                    context,
                    CommLaunchFeature.get(getStyle())
                )
            }
        }
    }

    /**
     * Sets today's date to the end hour and minute and subtracts the current time. At 17:30:20
     * with an 18:00 end, this gives 1,780,000 ms. Once the end time has passed the result is
     * negative, because the end is never moved to the next day.
     */
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        val calendar = Calendar.getInstance()
        val now = calendar.getTimeInMillis()
        val end = calendar.apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.getTimeInMillis()
        return end - now
    }

    private fun updateCountdown(
        binding: WorkCountdownBinding,
        endHour: Int,
        endMinute: Int
    ) {
        val timeToEnd = calculateTimeToEnd(endHour, endMinute)
        binding.countdownTv.apply{
            setChronometerCountDown(true)
            // Chronometer bases use elapsedRealtime, so the wall-clock gap is added to it.
            // Counting down lets the view tick on its own between widget updates, and the "%s"
            // format shows only the time text.
            setChronometer(
                SystemClock.elapsedRealtime() + timeToEnd,
                "%s",
                true
            )
        }
    }

    /**
     * The default of 0 means no tap was ever stored, and isToday treats that as not today.
     */
    private fun getClickStartTime(): Long {
        return getStore().getLong("click_start", 0)
    }

    private fun setClickStartTime(value: Long) {
        getStore().putLong(value, "click_start")
    }
}
