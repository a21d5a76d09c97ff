/*
 * Renders a month calendar app widget. Its right panel shows either today's lunar date or a list
 * of up to three upcoming holidays with day countdowns, and the widget listens for date changes so
 * it can be refreshed. onUpdateView does all the rendering. It wraps layout views in RV helpers
 * linked through a shared id-to-view map, fills a weekday header and a seven-column day grid from
 * CalendarUtil, and then builds the right panel from ClickTracker holidays or the Lunar library.
 * Look settings come from ctx.config through the same feature classes that
 * CalendarHolidayWidgetDesign lists, with fallback values equal to that fragment's defaults.
 * onClick reacts only to the calendar layout, where it launches the configured command.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutionException
import unnamed.AppContextHolder
import unnamed.DayCellHolder
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.JsonStore
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.CalendarUtil

/**
 * Widget metadata, plus a DesignBinding that names CalendarHolidayWidgetDesign, the fragment that
 * sets up the config features read below.
 */
@WidgetMeta(widgetId = 61, widgetName = "日历", widgetDescription = "", previewWidth = 4, previewHeight = 2, tags = ["日历", "节日", "假期"])
@DesignBinding(CalendarHolidayWidgetDesign::class)
class CalendarHolidayWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    // Offset of the first week column: 1 when the week starts on Monday, 0 for Sunday
    private fun getCalendarFirstDay(config: JsonStore): Int {
        return if (CommTemplateBoolean1Feature.readBoolean1(config)) 1 else 0
    }

    companion object {
        /**
         * Names are in Sunday-first order. Header column i shows weekNames[(i + first day) % 7],
         * so with a Monday start the columns read entries 1 to 6 and then wrap to entry 0.
         */
        var weekNames: Array<String> = arrayOf("日", "一", "二", "三", "四", "五", "六")

        /**
         * The seven header text views, left to right. The header loop in onUpdateView indexes this
         * array and weekNames together from 0 to 6, so both must keep seven entries.
         */
        var weekNameTvIds: IntArray = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7
        )

        /**
         * Ordered Sunday-first so it can be indexed by Solar.week: entry 0 holds the week_7
         * drawable and entries 1 to 6 hold week_1 to week_6.
         */
        var weekEmojis: IntArray = intArrayOf(
            R.drawable.img_week_7_emoji,
            R.drawable.img_week_1_emoji,
            R.drawable.img_week_2_emoji,
            R.drawable.img_week_3_emoji,
            R.drawable.img_week_4_emoji,
            R.drawable.img_week_5_emoji,
            R.drawable.img_week_6_emoji
        )
    }

    override fun onCreate(ctx: WidgetRenderResource) {
        super.onCreate(ctx)
        // Refresh the widget when the date changes
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onItemPreviewView(ctx: WidgetRenderResource): View {
        val imageView = ImageView(AppContextHolder.getContext())
        // When ctx.dirty is true, the night preview drawable is used. CENTER_CROP fills the
        // preview area and crops whatever overflows.
        imageView.setImageResource(if (ctx.dirty) R.drawable.appwidget_calendar_holiday_preview_night else R.drawable.appwidget_calendar_holiday_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        val style = this.style

        // Any view id other than calendar_layout is ignored. TextUtils.isEmpty is true for both
        // null and empty strings, so a missing command launches nothing.
        if (viewId == R.id.calendar_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(ctx: WidgetRenderResource): WidgetRemoteViews {
        val holidayDateTvId = R.id.holiday_date_tv
        val holidayTvId = R.id.holiday_tv

        val holidayDayNumTvId = R.id.holiday_day_num_tv
        val holidayDayNumTailTvId = R.id.holiday_day_num_tail_tv
        val config = ctx.config
        // This rounded background image is later placed as the only child of wgtViewLayout.
        val radiusImageWidget = RadiusImageWidget(ctx, false, true)
        radiusImageWidget.imageView.setBackground(ctx)
        val widgetRemoteViews = StyleRemoteViews(ctx, R.layout.appwidget_calendar_holiday_card)
        // Shared map from view id to RV wrapper. It is passed to every FeatureDialogHandler call
        // in the main layout and is also filled directly for views built outside those calls.
        val relativeVisitorStack = HashMap<Int, RVView>()
        val parentLayoutView = RVRelativeLayout(widgetRemoteViews, R.id.parent_layout)
        // Each helper call receives the id of the view just built, the shared map, the previous
        // wrapper and the id of the next view. Here the parent_layout wrapper leads to
        // wgt_view_layout, which names bg_layout as its next view.
        val wgtViewLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout,
            relativeVisitorStack,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout,
                relativeVisitorStack,
                parentLayoutView,
                widgetRemoteViews,
                R.id.wgt_view_layout
            ),
            widgetRemoteViews,
            R.id.bg_layout
        )
        val bgLayout = FeatureDialogHandler.newLinearAfterFrame(
            R.id.bg_layout,
            relativeVisitorStack,
            wgtViewLayout,
            widgetRemoteViews,
            R.id.calendar_layout
        )

        // bgLayout was built with calendar_layout as its next id and is registered under that id,
        // which is the id onClick checks.
        relativeVisitorStack[R.id.calendar_layout] = bgLayout
        // The nested calls evaluate innermost first: week_layout, then week_tv_1 through
        // week_tv_7. The outermost call names month_tv as its next view, so its result is used as
        // the month label.
        val monthTv = FeatureDialogHandler.newTextAfterText(
            R.id.week_tv_7,
            relativeVisitorStack,
            FeatureDialogHandler.newTextAfterText(
                R.id.week_tv_6,
                relativeVisitorStack,
                FeatureDialogHandler.newTextAfterText(
                    R.id.week_tv_5,
                    relativeVisitorStack,
                    FeatureDialogHandler.newTextAfterText(
                        R.id.week_tv_4,
                        relativeVisitorStack,
                        FeatureDialogHandler.newTextAfterText(
                            R.id.week_tv_3,
                            relativeVisitorStack,
                            FeatureDialogHandler.newTextAfterText(
                                R.id.week_tv_2,
                                relativeVisitorStack,
                                FeatureDialogHandler.newTextAfterText(
                                    R.id.week_tv_1,
                                    relativeVisitorStack,
                                    FeatureDialogHandler.newTextAfterLinear(
                                        R.id.week_layout,
                                        relativeVisitorStack,
                                        RVLinearLayout(widgetRemoteViews, R.id.week_layout),
                                        widgetRemoteViews,
                                        R.id.week_tv_1
                                    ),
                                    widgetRemoteViews,
                                    R.id.week_tv_2
                                ),
                                widgetRemoteViews,
                                R.id.week_tv_3
                            ),
                            widgetRemoteViews,
                            R.id.week_tv_4
                        ),
                        widgetRemoteViews,
                        R.id.week_tv_5
                    ),
                    widgetRemoteViews,
                    R.id.week_tv_6
                ),
                widgetRemoteViews,
                R.id.week_tv_7
            ),
            widgetRemoteViews,
            R.id.month_tv
        )
        val wrapCalendar = FeatureDialogHandler.newFrameAfterText(
            R.id.month_tv,
            relativeVisitorStack,
            monthTv,
            widgetRemoteViews,
            R.id.wrap_calendar
        )
        val lunarInfoLayout = FeatureDialogHandler.newLinearAfterFrame(
            R.id.wrap_calendar,
            relativeVisitorStack,
            wrapCalendar,
            widgetRemoteViews,
            R.id.lunar_info_layout
        )


        val emojiImg = FeatureDialogHandler.newImageAfterLinear(
            R.id.lunar_info_layout,
            relativeVisitorStack,
            lunarInfoLayout, widgetRemoteViews, R.id.emoji_img
        )
        relativeVisitorStack[R.id.emoji_img] = emojiImg
        val dateTv = RVTextClock(widgetRemoteViews, R.id.date_tv)

        relativeVisitorStack[R.id.date_tv] = dateTv
        val dateDetailTv = RVTextView(widgetRemoteViews, R.id.date_detail_tv)
        val holidayInfoLayout = FeatureDialogHandler.newLinearAfterText(
            R.id.date_detail_tv,
            relativeVisitorStack,
            dateDetailTv,
            widgetRemoteViews,
            R.id.holiday_info_layout
        )


        val holidayTitleTv = FeatureDialogHandler.newTextAfterLinear(
            R.id.holiday_info_layout,
            relativeVisitorStack,
            holidayInfoLayout, widgetRemoteViews, R.id.holiday_title_tv
        )

        val holidayInfoContextLayout = FeatureDialogHandler.newLinearAfterText(
            R.id.holiday_title_tv,
            relativeVisitorStack,
            holidayTitleTv,
            widgetRemoteViews,
            R.id.holiday_info_context_layout
        )
        relativeVisitorStack[R.id.holiday_info_context_layout] = holidayInfoContextLayout
        val wgtTopLayout = RVFrameLayout(widgetRemoteViews, R.id.wgt_top_layout)
        relativeVisitorStack[R.id.wgt_top_layout] = wgtTopLayout
        // Removes any existing children before adding the background image, so the image is the
        // frame's only child.
        wgtViewLayout.removeAllViews()
        wgtViewLayout.addView(radiusImageWidget)
        val calendar = Calendar.getInstance()
        // Built from the same Calendar instant. Its day drives the grid highlight and its month
        // drives the month label.
        val calendarDate = Solar(calendar)
        // The fallbacks here (14, 8 and 70 for sizes, 128 for the today alpha) equal the defaults
        // passed to the same features in CalendarHolidayWidgetDesign.
        val boolean0 = CommTemplateBoolean0Feature.readBoolean0(config, true)
        val progress0 = CommTemplateProgress0Feature.getProgress(config, 14)
        val progress1 = CommTemplateProgress1Feature.getProgress(config, 8)
        val resolveTextColor = FontColorUtils.getFontColor(ctx)
        val progress2 = CommTemplateProgress2Feature.getProgress(config, 70)
        val colorWidthAlpha = CommTemplateColor1Feature.getColorWidthAlpha(config, 6323595, 51)
        val calendarFirstDay = getCalendarFirstDay(config)
        var index = 0
        // Example: with a Monday start, calendarFirstDay is 1, so week_tv_1 gets weekNames[1] and
        // week_tv_7 gets weekNames[(6 + 1) % 7] = weekNames[0].
        while (index < 7) {
            widgetRemoteViews.setTextViewText(
                weekNameTvIds[index],
                weekNames[(index + calendarFirstDay) % 7]
            )
            widgetRemoteViews.setTextColor(weekNameTvIds[index], resolveTextColor)
            index++
        }
        // The grid is given 7 columns and size / 7 rows, using integer division. For example, 35
        // items give 5 rows and 42 give 6.
        val queryCalendarItems = CalendarUtil.queryCalendarItems(getCalendarFirstDay(config))
        val gridLayoutAdapter = AutoScalingGridLayout2<CalendarItem>(
            ctx,
            { i, calendarItem ->
                if (calendarItem == null) {
                    return@AutoScalingGridLayout2 null
                }
                val cellHolder =
                    DayCellHolder.create(ctx)
                cellHolder.dayView.setText(calendarItem.getDay())
                cellHolder.dayView.setTextColor(resolveTextColor)
                cellHolder.dayView.setTextSize(progress0)
                cellHolder.lunarView.setText(calendarItem.getLunarDay())
                cellHolder.lunarView.setTextColor(resolveTextColor)
                cellHolder.lunarView.setTextSize(progress1)
                // The lunar line is removed with GONE rather than hidden when boolean0 is false,
                // so it takes no space in the cell.
                cellHolder.lunarView.setVisibility(if (boolean0) View.VISIBLE else View.GONE)
                // Highlight only today's cell
                if (!calendarItem.isCurrentMonth() || !("" + calendarDate.day == calendarItem.getDay())) {
                    // An alpha of 0 makes the highlight image invisible in every non-today cell.
                    cellHolder.imageView.setImageAlpha(0)
                } else {
                    // Today's cell tints its image with the configured today colour and uses the
                    // configured alpha, which falls back to 128.
                    cellHolder.imageView.setColorFilter(
                        CommTemplateColor0Feature.getColor(
                            config,
                            -16777216
                        )
                    )
                    cellHolder.imageView.setImageAlpha(
                        CommTemplateColor0Feature.getAlpha(config, 128)
                    )
                }
                cellHolder.root
            },
            7,
            queryCalendarItems.size / 7
        )
        gridLayoutAdapter.fillItems(queryCalendarItems)
        // wrap_calendar is emptied first so the new grid is its only child.
        wrapCalendar.removeAllViews()
        wrapCalendar.addView(gridLayoutAdapter)
        monthTv.setTextSize(progress2)
        monthTv.setTextColor(colorWidthAlpha)
        // Shows the month number from Solar as plain digits, without padding or a month name.
        monthTv.setText(calendarDate.month.toString())
        // The right panel shows either the lunar date or the upcoming holidays
        val read = config.getTyped(false, Boolean::class.java, "boolean_2")
        if (!read) {
            lunarInfoLayout.setViewGone()
            holidayInfoLayout.setViewVisible()
            holidayInfoContextLayout.removeAllViews()
            holidayTitleTv.setTextColor(resolveTextColor)
            val highlightHoliday = ClickTracker.getHolidays()
            // Number of invisible rows needed to fill the list up to three entries
            val placeholderCount = if (highlightHoliday.isEmpty()) {
                2
            } else {
                if (highlightHoliday.size > 3) {
                    0
                } else {
                    3 - highlightHoliday.size
                }
            }
            if (highlightHoliday.isEmpty()) {
                // Empty state: a single fixed message row with both countdown views removed. The
                // two placeholder rows below complete the panel.
                val widgetRemoteViews2 =
                    StyleRemoteViews(ctx, R.layout.appwidget_calendar_holiday_card_child)
                val relativeVisitorStack2 = HashMap<Int, RVView>()
                val itemPointLayout = RVFrameLayout(widgetRemoteViews2, R.id.item_point_layout)

                relativeVisitorStack2[R.id.item_point_layout] = itemPointLayout
                val holidayTv = FeatureDialogHandler.newText(
                    widgetRemoteViews2,
                    R.id.holiday_tv, relativeVisitorStack2, holidayTvId
                )
                val holidayDateTv =
                    FeatureDialogHandler.newText(
                        widgetRemoteViews2,
                        R.id.holiday_date_tv, relativeVisitorStack2, holidayDateTvId
                    )
                val holidayDayNumTv =
                    FeatureDialogHandler.newText(
                        widgetRemoteViews2,
                        R.id.holiday_day_num_tv, relativeVisitorStack2, holidayDayNumTvId
                    )
                val holidayDayNumTailTv =
                    FeatureDialogHandler.newText(
                        widgetRemoteViews2,
                        R.id.holiday_day_num_tail_tv, relativeVisitorStack2, holidayDayNumTailTvId
                    )

                itemPointLayout.setBackgroundColor(-769226)
                holidayTv.setText("今年已无假期")
                holidayTv.setTextColor(resolveTextColor)
                holidayDateTv.setText("期待新的一年")
                holidayDateTv.setTextColor(resolveTextColor)
                holidayDayNumTv.setVisibility(View.GONE)
                holidayDayNumTailTv.setVisibility(View.GONE)
                holidayInfoContextLayout.addView(widgetRemoteViews2)
            } else {
                var index = 0
                // Runs min(size, 3) times, because 3 - placeholderCount equals the list size when
                // it is 3 or less and 3 otherwise.
                while (index < 3 - placeholderCount) {
                    // Takes holidays in list order, so the first three entries returned by
                    // ClickTracker.getHolidays are the ones shown.
                    val holidayCountDown = highlightHoliday[index]
                    val widgetRemoteViews3 =
                        StyleRemoteViews(ctx, R.layout.appwidget_calendar_holiday_card_child)
                    val relativeVisitorStack3 = HashMap<Int, RVView>()
                    val itemPointLayout = RVFrameLayout(widgetRemoteViews3, R.id.item_point_layout)

                    relativeVisitorStack3[R.id.item_point_layout] = itemPointLayout
                    val holidayTv2 = FeatureDialogHandler.newText(
                        widgetRemoteViews3,
                        R.id.holiday_tv, relativeVisitorStack3, holidayTvId
                    )
                    val holidayDateTv2 =
                        FeatureDialogHandler.newText(
                            widgetRemoteViews3,
                            R.id.holiday_date_tv, relativeVisitorStack3, holidayDateTvId
                        )
                    val holidayDayNumTv2 =
                        FeatureDialogHandler.newText(
                            widgetRemoteViews3,
                            R.id.holiday_day_num_tv, relativeVisitorStack3, holidayDayNumTvId
                        )
                    val holidayDayNumTailTv2 =
                        FeatureDialogHandler.newText(
                            widgetRemoteViews3,
                            R.id.holiday_day_num_tail_tv, relativeVisitorStack3, holidayDayNumTailTvId
                        )

                    // Uses the same dot colour as the empty-state row, so real rows and the
                    // message row look alike.
                    itemPointLayout.setBackgroundColor(-769226)
                    holidayTv2.setText(holidayCountDown.holiday.weekday)
                    holidayTv2.setTextColor(resolveTextColor)
                    holidayDateTv2.setText(holidayCountDown.holiday.note)
                    holidayDateTv2.setTextColor(resolveTextColor)
                    // The countdown is shown as a bare number. Its tail text view is made visible
                    // again because the empty-state row hides it.
                    holidayDayNumTv2.setText("" + holidayCountDown.countDown)
                    holidayDayNumTv2.setTextColor(resolveTextColor)
                    holidayDayNumTv2.setVisibility(View.VISIBLE)
                    holidayDayNumTailTv2.setTextColor(resolveTextColor)
                    holidayDayNumTailTv2.setVisibility(View.VISIBLE)
                    holidayInfoContextLayout.addView(widgetRemoteViews3)
                    index++
                }
            }
            var index = 0
            // Each placeholder inflates the same child layout as a real row and so takes the same
            // space. Color 0 is fully transparent in Android ARGB, which leaves its text present
            // but unseen.
            while (index < placeholderCount) {
                val widgetRemoteViews4 =
                    StyleRemoteViews(ctx, R.layout.appwidget_calendar_holiday_card_child)
                val itemPointLayout =
                    RVFrameLayout(widgetRemoteViews4, R.id.item_point_layout)

                val relativeVisitorStack4 = HashMap<Int, RVView>()
                relativeVisitorStack4[R.id.item_point_layout] = itemPointLayout
                val holidayTv3 = FeatureDialogHandler.newText(
                    widgetRemoteViews4,
                    R.id.holiday_tv, relativeVisitorStack4, holidayTvId
                )
                val holidayDateTv3 =
                    FeatureDialogHandler.newText(
                        widgetRemoteViews4,
                        R.id.holiday_date_tv, relativeVisitorStack4, holidayDateTvId
                    )
                val holidayDayNumTv3 =
                    FeatureDialogHandler.newText(
                        widgetRemoteViews4,
                        R.id.holiday_day_num_tv, relativeVisitorStack4, holidayDayNumTvId
                    )
                val holidayDayNumTailTv3 =
                    FeatureDialogHandler.newText(
                        widgetRemoteViews4,
                        R.id.holiday_day_num_tail_tv, relativeVisitorStack4, holidayDayNumTailTvId
                    )

                holidayTv3.setTextColor(0)
                holidayDateTv3.setTextColor(0)
                holidayDayNumTv3.setTextColor(0)
                holidayDayNumTailTv3.setTextColor(0)
                holidayInfoContextLayout.addView(widgetRemoteViews4)
                index++
            }
        } else {
            lunarInfoLayout.setViewVisible()
            holidayInfoLayout.setViewGone()
            // The value of week is used directly as an index into weekEmojis, so it must be
            // 0..6 in the same Sunday-first order.
            emojiImg.setImageResource(weekEmojis[Solar().week])
            val lunarDate = Lunar.fromDate(Date())
            dateDetailTv.setTextColor(resolveTextColor)

            val nameMonth: String? = lunarDate.monthInChinese
            val nameDay: String? = lunarDate.dayInChinese
            // The year label joins a heavenly-stem and an earthly-branch character from the
            // LunarUtil tables, each read at its year index plus one.
            val year = "" + LunarUtil.GAN[lunarDate.yearGanIndex + 1] + LunarUtil.ZHI[lunarDate.yearZhiIndex + 1]
            val zodiac = lunarDate.yearShengXiao

            // trimIndent removes the shared indentation and the blank first and last lines. This
            // leaves two lines: lunar month and day, then the year label and the zodiac animal.
            dateDetailTv.setText("""
                        ${nameMonth}月${nameDay}
                        ${year}年 ${zodiac}
                    """.trimIndent())
            dateTv.setTextColor(resolveTextColor)
        }
        // Empty click Intents are set on the parent layout and on bgLayout, which is registered
        // under calendar_layout, the id onClick acts on.
        parentLayoutView.setOnClickListener(Intent())
        bgLayout.setOnClickListener(Intent())
        return widgetRemoteViews
    }
}
