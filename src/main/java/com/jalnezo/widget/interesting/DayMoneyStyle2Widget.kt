/*
 * Renders a widget showing money earned so far today, a countdown to the end of work, and a month
 * calendar. Each onUpdateView call rebuilds all of it from the style config. DayMoneyComm decides
 * the work status from the clock. A per-day "start work" timestamp in the widget store then
 * overrides that status, so the widget stays in the before-work layout until it is tapped that
 * day. onClick writes store flags (start time, amount visibility) and calls notifyWidget, and the
 * redraw reads those flags back. A date-change broadcast also forces a redraw, so the status and
 * today's calendar highlight roll over at midnight.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import unnamed.AppContextHolder
import unnamed.ClickDispatcher
import unnamed.ColorContrast
import unnamed.ColorUtils
import unnamed.DayMoneyStyle2Binding
import unnamed.DesignBinding
import unnamed.FontColorUtils
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.JsonStore
import com.nlf.calendar.Solar
import unnamed.CalendarUtil
import unnamed.FeatureDialogHandler

/**
 * 牛马薪资小部件
 */
@WidgetMeta(
    needVip = true, previewWidth = 4, previewHeight = 2, tags = ["实用", "牛马", "工作", "工资"],
    widgetName = "牛马薪资#2", widgetDescription = "", widgetId = 166
)
@DesignBinding(DayMoneyStyle2Design::class)
class DayMoneyStyle2Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * The ACTION_DATE_CHANGED redraw registered here is what makes DateUtils.isToday on the stored
     * tap time turn false after midnight, which sends the layout back to before-work.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)

        // 监听日期变化
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            this.notifyWidget()
        }
    }

    /**
     * Epoch milliseconds of the last "start work" tap. The default 0 is never today, so a widget
     * that has never been tapped starts in the before-work state.
     */
    private fun getClickStartTime() = store.getLong("click_start2", 0L)
    private fun setClickStartTime(time: Long) {
        store.putLong(time, "click_start2")
    }

    /**
     * Shown by default. Tapping the amount view flips this in onClick.
     */
    private fun isShowAmount() = store.getBoolean("show_amount", true)
    private fun setShowAmount(show: Boolean) {
        store.put("show_amount", show)
    }

    /**
     * Returns a column offset into the Sunday-first name array from getWeekNames: 1 puts Monday in
     * the first header column, 0 puts Sunday there.
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        return if (CommTemplateBoolean1Feature.readBoolean1(style)) {
            1
        } else {
            0
        }
    }

    /**
     * The order matters: index 0 must be Sunday, because the header reads this array at (i +
     * firstDay) % 7.
     */
    private fun getWeekNames(): Array<String> {
        return arrayOf(
            context.getString(R.string.day_money_week_sunday),
            context.getString(R.string.day_money_week_monday),
            context.getString(R.string.day_money_week_tuesday),
            context.getString(R.string.day_money_week_wednesday),
            context.getString(R.string.day_money_week_thursday),
            context.getString(R.string.day_money_week_friday),
            context.getString(R.string.day_money_week_saturday)
        )
    }

    /**
     * Reads every setting up front, then applies in order: work status, emojis, layout switch,
     * amount, hint texts, calendar header, day grid, month title and click targets. The returned
     * root is a freshly built tree on every call.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        val config = res.config

        val textSizeSp = CommFontSizeFeature.getFontSize(config, 14)
        val textColor = FontColorUtils.getFontColor(res)
        // Colour used to highlight today's calendar cell. Its default alpha is 255.
        val alpha = CommTemplateColor0Feature.getColorWidthAlpha(config, 14437646, 255)
        val showGridLunar = CommTemplateBoolean0Feature.readBoolean0(config, false)
        // These two percent settings are passed straight to setTextSize below, as the lunar-text
        // size and the month-title size.
        val weekTextSizePercent = CommTemplateProgress1Feature.getProgress(config, 8)
        val dayTextSizePercent = CommTemplateProgress2Feature.getProgress(config, 70)
        val firstDay = getCalendarFirstDay(config)

        val today = Calendar.getInstance()
        // Only the day-of-month of this Solar value is used, to find today's grid cell.
        val selectDate = Solar(today)

        val content = StyleRemoteViews(res, R.layout.appwidget_interesting_day_money_style_2)
        val binding = DayMoneyStyle2Binding(content)

        // 处理背景模块
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(res)

        // Clearing first keeps repeated updates from stacking one background image on another.
        binding.wrapBg.removeAllViews()
        binding.wrapBg.addView(radiusImageWidget)

        // 处理主题色
        binding.workStatus.setTextColor(textColor)
        binding.dayMoneyAmount.setTextColor(textColor)
        binding.dayOff.setTextColor(textColor)
        binding.countdownText.setTextColor(textColor)
        binding.workingEnd.setTextColor(textColor)
        binding.dayEndText.setTextColor(textColor)
        binding.beforeWorkTv.setTextColor(textColor)
        binding.countdownTv.setTextColor(textColor)

        // 设置字体大小
        val defaultTextSizeSp = textSizeSp - 2
        // Sizes are derived from one base size. With the default 14: status, day-off, countdown
        // and end-time texts get 12, the amount gets 26, the working-end view gets 40, and the
        // countdown label gets 10.
        binding.workStatus.setTextSizeDp(defaultTextSizeSp.toFloat())
        binding.dayMoneyAmount.setTextSizeDp((textSizeSp + 12).toFloat())
        binding.dayOff.setTextSizeDp(defaultTextSizeSp.toFloat())
        binding.countdownText.setTextSizeDp(defaultTextSizeSp.toFloat())
        binding.workingEnd.setTextSizeDp((textSizeSp + 26).toFloat())
        binding.dayEndText.setTextSizeDp(defaultTextSizeSp.toFloat())
        binding.countdownTv.setTextSizeDp((textSizeSp - 4).toFloat())

        val workingStartTime = CommChooseWorkTimeFeature.getStart(config, "09:00")
        val workingStartHour = workingStartTime.first.toInt()
        val workingStartMinute = workingStartTime.second.toInt()
        val workingEndTime = CommChooseWorkTimeFeature.getEnd(config, "18:00")
        val workingEndHour = workingEndTime.first.toInt()
        val workingEndMinute = workingEndTime.second.toInt()
        // These three values, together with the start and end hour/minute, are the whole input to
        // calculateCurrentMoney. The defaults are 5000, 22 and 2.
        val yearPay = config.getTyped(5000f, Float::class.javaObjectType, "float_0") as Float
        val daysPerYear = CommTemplateInt0Feature.getIntValue(config, 22)
        val hoursPerDay = config.getTyped(2f, Float::class.javaObjectType, "float_1") as Float

        // 根据点击时间和计算工作状态
        var workStatus = DayMoneyComm.getWorkStatus(
            workingStartHour,
            workingStartMinute,
            workingEndHour,
            workingEndMinute
        )

        // 今天还没点击上班时，始终处于上班前状态
        if (DateUtils.isToday(getClickStartTime())) {
            // Example with a 09:00 start. A tap at 08:30 today turns BEFORE_WORK into WORKING
            // early. With no tap today, even 10:00 is forced to BEFORE_WORK. AFTER_WORK therefore
            // only appears on a day with a tap.
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                workStatus = DayMoneyComm.WorkStatus.WORKING
            }
        } else {
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }

        // 根据不同的工作状态设置不同的表情
        when (workStatus) {
            // No emojis before work. After work and while working, each state shows its own pair
            // of drawables.
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.leftEmojiImg.setViewGone()
                binding.rightEmojiImg.setViewGone()
            }
            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.leftEmojiImg.setViewVisible()
                binding.rightEmojiImg.setViewVisible()
                binding.leftEmojiImg.setImageResource(R.drawable.appwidget_interesting_img_partying_face_1f973)
                binding.rightEmojiImg.setImageResource(R.drawable.appwidget_interesting_img_rolling_on_the_floor_laughing_1f923)
            }
            else -> {
                binding.leftEmojiImg.setViewVisible()
                binding.rightEmojiImg.setViewVisible()
                binding.leftEmojiImg.setImageResource(R.drawable.appwidget_interesting_img_cow_face_1f42e)
                binding.rightEmojiImg.setImageResource(R.drawable.appwidget_interesting_img_horse_face_1f434)
            }
        }

        // 根据工作状态切换上班前和上班中的布局
        val workingLayoutVisible =
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) View.GONE else View.VISIBLE
        // The two layouts are always complementary: exactly one of workingLayout and beforeWorking
        // is visible.
        binding.workingLayout.setVisibility(workingLayoutVisible)
        val beforeWorkLayoutVisible =
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) View.VISIBLE else View.GONE
        binding.beforeWorking.setVisibility(beforeWorkLayoutVisible)

        // 设置下班时间描述
        val end = CommChooseWorkTimeFeature.getEndStr(config, "18:00")
        // With the default end time, the text is "18:00" followed by the work-end string resource.
        binding.dayEndText.setText(end + context.getString(R.string.day_money_work_end))

        // 计算并显示当前收入
        val dayMoney = DayMoneyComm.calculateCurrentMoney(
            workingStartHour,
            workingStartMinute,
            workingEndHour,
            workingEndMinute,
            yearPay,
            daysPerYear,
            hoursPerDay
        )
        // The pattern adds the currency sign, thousands separators and two decimals. For example,
        // 1234.5 becomes "¥1,234.50".
        binding.dayMoneyAmount.setText(DecimalFormat("¥#,##0.00").format(dayMoney))

        // The mask replaces the text only after formatting, so hiding the amount never changes the
        // calculation.
        if (!isShowAmount()) {
            binding.dayMoneyAmount.setText("¥***.**")
        }

        // 设置提示文本
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                // 在工作前隐藏所有工作相关文本
                binding.dayOff.setViewGone()
                binding.countdownText.setViewGone()
                binding.countdownTv.setViewGone()
            }
            // After work, the day-off text replaces the countdown. The WORKING branch below hides
            // the day-off text and starts the countdown instead.
            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.dayOff.setViewVisible()
                binding.dayOff.setText(context.getString(R.string.day_money_work_off))
                // 在工作后隐藏倒计时
                binding.countdownText.setViewGone()
                binding.countdownTv.setViewGone()
            }
            else -> {
                // 工作中状态
                binding.dayOff.setViewGone()
                // 更新倒计时
                updateCountdown(binding, workingEndHour, workingEndMinute)
            }
        }

        // 日历设置
        binding.calendarBg.setColorFilterWidthAlpha(ColorUtils.withAlpha(textColor, 26))
        val weekNames = getWeekNames()
        for (i in 0 until 7) {
            val id = weekNameTvIds[i]
            // Example with firstDay = 1: column 0 shows names[1] (Monday), and column 6 wraps to
            // names[0] (Sunday).
            val index = (i + firstDay) % 7
            binding.root.setTextViewText(id, weekNames[index])
            binding.root.setTextColor(id, textColor)
        }
        // 生成日历
        val calendarItems = CalendarUtil.queryCalendarItems(getCalendarFirstDay(config))
        // The grid has 7 columns and size / 7 rows. For example, 42 items give 6 rows. Integer
        // division would drop any partial week.
        val gridLayoutAdapter = AutoScalingGridLayout2(
            res,
            dayCell@{ _: Int, calendarItem: CalendarItem? ->
                if (calendarItem == null) {
                    // A null item produces an empty cell.
                    return@dayCell null
                }

                val calendarParent =
                    StyleRemoteViews(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)

                // 依次登记格子内的各个子视图
                val viewMap = HashMap<Int, Any>()
                // The cell's view wrappers are built parent-first. Each call receives viewMap and
                // the previously built wrapper, so the square image, the day text and the lunar
                // text are created in order.
                val dayBgImg: RVImageView = FeatureDialogHandler.newImageAfterImage(
                    R.id.square,
                    viewMap,
                    FeatureDialogHandler.newImageAfterRelative(
                        R.id.parent_layout,
                        viewMap,
                        RVRelativeLayout(calendarParent, R.id.parent_layout),
                        calendarParent,
                        R.id.square
                    ),
                    calendarParent,
                    R.id.calendar_day_bg_img
                )
                val dayTv: RVTextView = FeatureDialogHandler.newTextAfterImage(
                    R.id.calendar_day_bg_img, viewMap, dayBgImg, calendarParent, R.id.calendar_day_tv
                )
                val lunarTv: RVTextView = FeatureDialogHandler.newTextAfterText(
                    R.id.calendar_day_tv, viewMap, dayTv, calendarParent, R.id.calendar_lunar_tv
                )
                viewMap[R.id.calendar_lunar_tv] = lunarTv

                dayTv.setText(calendarItem.day)
                dayTv.setTextColor(textColor)
                dayTv.setTextSize(textSizeSp)

                lunarTv.setText(calendarItem.lunarDay)
                lunarTv.setTextColor(textColor)
                lunarTv.setTextSize(weekTextSizePercent)
                lunarTv.setVisibility(if (showGridLunar) View.VISIBLE else View.GONE)

                // A cell is highlighted only when it belongs to the current month and its day
                // string equals today's day number. This keeps a padding day from a neighbouring
                // month with the same number unmarked. The highlight fills the background with the
                // highlight colour and switches both texts to its contrast colour. Every other
                // cell's background image is made fully transparent.
                if (calendarItem.isCurrentMonth && ("" + selectDate.day) == calendarItem.day) {
                    val bgColor = ColorContrast.getContrastColor(alpha)
                    dayBgImg.setColorFilterWidthAlpha(alpha)
                    dayTv.setTextColor(bgColor)
                    lunarTv.setTextColor(bgColor)
                } else {
                    dayBgImg.setImageAlpha(0)
                }

                calendarParent
            },
            7,
            calendarItems.size / 7
        )
        gridLayoutAdapter.fillItems(calendarItems)

        binding.wrapCalendar.removeAllViews()
        binding.wrapCalendar.addView(gridLayoutAdapter)

        // The month title is a two-digit month, such as "03", drawn as a faint watermark (alpha
        // 51) of the text colour.
        val sdf: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
        binding.calendarTitleTv.setTextSize(dayTextSizePercent)
        binding.calendarTitleTv.setTextColor(ColorUtils.withAlpha(textColor, 51))
        binding.calendarTitleTv.setText(sdf.format(Date()))

        // onClick tells these views apart by view id. Taps on the parent layout go through
        // ClickDispatcher's empty listener.
        binding.dayMoneyAmount.setOnClickListener(Intent())
        ClickDispatcher.setEmptyClickListener(binding.parentLayout)

        binding.wrapCalendar.setOnClickListener(Intent())
        binding.beforeWorking.setOnClickListener(Intent())
        binding.workingLayout.setOnClickListener(Intent())

        return binding.root
    }

    /**
     * The end time is set on today's date, and the chronometer counts down to it. Example: at
     * 17:30 with an 18:00 end, offset is 1,800,000 ms, so the base is elapsedRealtime + 1,800,000
     * and the display starts at 30:00.
     */
    private fun updateCountdown(rv: DayMoneyStyle2Binding, endHour: Int, endMinute: Int) {
        // 获取当前时间
        val current = Calendar.getInstance()
        val now = current.timeInMillis
        current.set(Calendar.HOUR_OF_DAY, endHour)
        current.set(Calendar.MINUTE, endMinute)
        // Zeroing seconds and milliseconds puts the target exactly on the end minute.
        current.set(Calendar.SECOND, 0)
        current.set(Calendar.MILLISECOND, 0)

        val endTime = current.timeInMillis
        val timeOffset = endTime - now

        rv.countdownTv.setViewVisible()
        rv.countdownText.setViewVisible()

        rv.countdownText.setChronometerCountDown(true)
        // Chronometer bases use the elapsedRealtime clock, so the wall-clock offset is added to
        // elapsedRealtime rather than to the current time.
        rv.countdownText.setChronometer(SystemClock.elapsedRealtime() + timeOffset, "%s", true)
    }

    /**
     * The list preview is a static drawable, not a rendered widget.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(AppContextHolder.getContext())
        view.setImageResource(R.drawable.appwidget_interesting_img_daymoneystyle2widget_166_preview)
        return view
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // Storing the tap time makes the next redraw see isToday as true, which promotes a
            // BEFORE_WORK clock status to WORKING.
            R.id.before_work_layout -> {
                setClickStartTime(System.currentTimeMillis())
                // 点击开始上班
                this.notifyWidget()
            }
            // Tapping the working area only redraws, which refreshes the earned amount and the
            // countdown.
            R.id.working_layout -> {
                this.notifyWidget()
            }
            // Opens whatever launch target the style config holds.
            R.id.wrap_calendar -> {
                // 打开附加应用
                LaunchUtils.launch(
                    context,
                    CommLaunchFeature.get(style)
                )
            }
            // Flips the persisted visibility flag. The redraw then shows either the formatted
            // amount or the mask.
            R.id.day_money_amount -> {
                setShowAmount(!isShowAmount())
                // 切换金额的显示与隐藏
                this.notifyWidget()
            }
            else -> {
                this.notifyWidget()
            }
        }
    }

    companion object {

        /**
         * Header text view ids in left-to-right column order. Column i receives the week name at
         * (i + firstDay) % 7.
         */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7
        )
    }
}
