/*
 * Draws a 2x2 month-calendar widget and lets the user page between months. The shown month lives
 * in the widget's `store` as a `year` and a 0-based `month`. `getYearAndMonth` reads them and
 * falls back to the current date when they are missing. `onClick` moves them back or forward a
 * month, or resets them to today, then calls `notifyWidget`; `onTimeline` also resets them.
 * `onUpdateView` reads the style settings from the config, builds the header, the weekday row and
 * a 7-column grid of day cells, and returns the `RemoteViews`. A date-change broadcast registered
 * in `onCreate` forces a redraw.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutionException
import unnamed.CalendarHelper
import unnamed.ClickTracker
import unnamed.ColorUtils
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
import unnamed.ColorContrast
import unnamed.AlphaConverter
import unnamed.CalendarUtil

@WidgetMeta(
    previewHeight = 2,
    previewWidth = 2,
    tags = ["日历", "日期"],
    widgetDescription = "",
    widgetId = 115,
    widgetName = "日历#3"
)
@DesignBinding(Calendar1Style2x2WidgetDesign::class)
class Calendar1Style2x2Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Returns a static center-cropped image for the picker: the night drawable when `args.dirty`
     * is true, otherwise the day drawable.
     */
    override fun onItemPreviewView(args: WidgetRenderResource): View {
        val view = ScalableImageView(args.context)
        view.setScalableType(ScalableType.CENTER_CROP)
        if (args.dirty) {
            view.setImageResource(R.drawable.appwidget_calendar_img_preview_1_style_2x2_night)
        } else {
            view.setImageResource(R.drawable.appwidget_calendar_img_preview_1_style_2x2)
        }
        return view
    }

    /**
     * Every size, color and flag is read from `args.config` with a default. These defaults match
     * the ones the design page registers, so an unsaved setting draws the same as a fresh one.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(args: WidgetRenderResource): WidgetRemoteViews {
        val fontColor = FontColorUtils.getFontColor(args)
        val config = args.config
        val fontAlphaValue = CommFontAlphaFeature.getFontAlpha(config, 255)
        // Weekend labels and weekend day numbers use this capped alpha, so they stay dimmer than
        // weekdays. A configured alpha of 255 becomes 153 for weekends; an alpha of 100 stays 100.
        // The nav buttons use the uncapped `fontAlphaValue`.
        val fontAlpha = Math.min(fontAlphaValue, 153)
        val fontAlphaColor = ColorUtils.withAlpha(fontColor, fontAlpha)
        val calendarTextSize = CommTemplateProgress1Feature.getProgress(config, 11)
        val yearMonthTextSize = CommTemplateProgress0Feature.getProgress(config, 18)
        val lunarTextSize = CommTemplateProgress2Feature.getProgress(config, 8)
        val todayBgColor = CommTemplateColor1Feature.getColorWidthAlpha(
            config,
            args.context.getColor(R.color.colorAccent),
            255
        )
        val isShowLunar = CommTemplateBoolean0Feature.readBoolean0(config, true)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        // The today highlight color. It tints the background image of today's cell and is the base
        // for picking the contrasting text color of that cell.
        val bgColor = todayBgColor
        // 背景
        val bgImage = RadiusImageWidget(args, false, true)
        bgImage.imageView.setBackground(args)
        val remoteViews = StyleRemoteViews(args, R.layout.appwidget_calendar_style_1_2x2)
        // One map is shared by the whole chain of builder calls below. Each call also gets the id
        // and view of the one before it, so the chain runs strictly from `parent_layout` to
        // `wgt_top_layout` and its order should not be changed.
        val viewMap = HashMap<Int, RVView>()
        // lunar text inside a day cell is 5 smaller than the day number
        val cellLunarTextSize = calendarTextSize - 5
        // 根布局
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout
        )
        val square = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewMap, wgtViewLayout, remoteViews, R.id.square
        )
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, viewMap, square, remoteViews, R.id.bg_layout
        )
        val actionLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.bg_layout, viewMap, bgLayout, remoteViews, R.id.action_layout
        )
        // 月份
        val monthTv = FeatureDialogHandler.newTextAfterFrame(
            R.id.action_layout, viewMap, actionLayout, remoteViews, R.id.month_tv
        )
        // 年份
        val extraTv = FeatureDialogHandler.newTextAfterText(
            R.id.month_tv, viewMap, monthTv, remoteViews, R.id.extra_tv
        )
        // 上个月
        val preBtn = FeatureDialogHandler.newImageAfterText(
            R.id.extra_tv, viewMap, extraTv, remoteViews, R.id.pre_btn
        )
        // 今天
        val curBtn = FeatureDialogHandler.newImageAfterImage(
            R.id.pre_btn, viewMap, preBtn, remoteViews, R.id.cur_btn
        )
        // 下个月
        val nextBtn = FeatureDialogHandler.newImageAfterImage(
            R.id.cur_btn, viewMap, curBtn, remoteViews, R.id.next_btn
        )
        // 星期列表
        val weekLayout = FeatureDialogHandler.newLinearAfterImage(
            R.id.next_btn, viewMap, nextBtn, remoteViews, R.id.week_layout
        )
        val weekTv1 = FeatureDialogHandler.newTextAfterLinear(
            R.id.week_layout, viewMap, weekLayout, remoteViews, R.id.week_tv_1
        )
        val weekTv2 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_1, viewMap, weekTv1, remoteViews, R.id.week_tv_2)
        val weekTv3 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_2, viewMap, weekTv2, remoteViews, R.id.week_tv_3)
        val weekTv4 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_3, viewMap, weekTv3, remoteViews, R.id.week_tv_4)
        val weekTv5 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_4, viewMap, weekTv4, remoteViews, R.id.week_tv_5)
        val weekTv6 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_5, viewMap, weekTv5, remoteViews, R.id.week_tv_6)
        val weekTv7 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_6, viewMap, weekTv6, remoteViews, R.id.week_tv_7)
        // 日历
        val wrapCalendar = FeatureDialogHandler.newFrameAfterText(
            R.id.week_tv_7, viewMap, weekTv7, remoteViews, R.id.wrap_calendar
        )
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterFrame(
            R.id.wrap_calendar, viewMap, wrapCalendar, remoteViews, R.id.wgt_top_layout
        )
        // Runs only after the chain has reached `wgt_top_layout`. It also receives `bgLayout` and
        // `bgImage`, which were created earlier.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, wgtTopLayout, bgLayout, bgImage)
        wgtViewLayout.setGravity(squareGravity)
        // 方框
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // 标题
        monthTv.setTextColor(fontColor)
        monthTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, yearMonthTextSize.toFloat())
        // 副标题
        extraTv.setTextColor(fontColor)
        // The subtitle shows the GanZhi year over the solar year, so its size comes from the
        // Progress2 setting (default 8), not from the title size.
        extraTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, lunarTextSize.toFloat())

        val yearAndMonth = getYearAndMonth()
        // The store keeps the month 0-based, as Calendar.MONTH does. Solar takes it
        // 1-based, so a stored 0 displays as month 1.
        val month = yearAndMonth.getInt("month") + 1
        val year = yearAndMonth.getInt("year")
        // Day 10 exists in every month. It serves only to derive the month title and the lunar
        // year for the header.
        val calendarDate = Solar(year, month, 10)
        val monthTitle = calendarDate.month.toString() + context.getString(R.string.month)
        monthTv.setText(monthTitle)
        // The GanZhi year comes from the lunar year that contains the 10th of the shown month.
        // Near the new year it can therefore differ from what the solar year alone suggests.
        val extra = (Lunar(calendarDate)).yearInGanZhi + "\n" +
                calendarDate.year + context.getString(R.string.year)
        extraTv.setText(extra)
        preBtn.setColorFilter(fontColor)
        preBtn.setImageAlpha(fontAlphaValue)
        curBtn.setColorFilter(fontColor)
        curBtn.setImageAlpha(fontAlphaValue)
        nextBtn.setColorFilter(fontColor)
        nextBtn.setImageAlpha(fontAlphaValue)
        val today = Solar(Date())
        // The "today" button is hidden only while the shown year and month equal the current ones;
        // on any other month it shows so the user can jump back.
        if (today.year == year && today.month == month) {
            curBtn.setVisibility(View.GONE)
        } else {
            curBtn.setVisibility(View.VISIBLE)
        }
        val firstDay = getCalendarFirstDay(config)
        // Fills the seven header cells starting from `firstDay`. With `firstDay` = 1, cell 0 gets
        // `weekNames[1]` and cell 6 gets `(6+1)%7 = 0`, `weekNames[0]`. With `firstDay` = 0 the
        // row runs from index 0 to 6 unchanged.
        for (i in 0..6) {
            val j = (i + firstDay) % 7
            remoteViews.setTextViewText(weekNameTvIds[i], weekNames[j])
            remoteViews.setTextViewTextSize(weekNameTvIds[i], TypedValue.COMPLEX_UNIT_DIP, calendarTextSize.toFloat())
            // Indices 0 and 6 of `weekNames` are the weekend days. They are dimmed with
            // `fontAlphaColor` wherever the rotation places them.
            if (j == 0 || j == 6) {
                remoteViews.setTextColor(weekNameTvIds[i], fontAlphaColor)
            } else {
                remoteViews.setTextColor(weekNameTvIds[i], fontColor)
            }
        }
        val now = Solar(Calendar.getInstance())
        // The same first-day value is passed here, so the grid's columns line up with the rotated
        // weekday header.
        val calendarItems = CalendarUtil.queryCalendarItems(year, month, getCalendarFirstDay(config))
        // The grid has 7 columns and `size / 7` rows, so 42 items give 6 rows. The lambda builds
        // one cell `RemoteViews` per item.
        val adapter = AutoScalingGridLayout2(
            args,
            { _: Int, item: CalendarItem? ->
                if (item == null) {
                    null
                } else {
                    val cellViews = StyleRemoteViews(args, R.layout.appwidget_calendar_style_1_2x2_cell)
                    val cellViewMap = HashMap<Int, RVView>()
                    // 根布局
                    val parent = RVFrameLayout(cellViews, R.id.parent_layout)
                    cellViewMap[R.id.parent_layout] = parent
                    val dayBg = RVImageView(cellViews, R.id.calendar_day_bg_img)
                    // 日期文本
                    val dayTv = FeatureDialogHandler.newTextAfterImage(
                        R.id.calendar_day_bg_img, cellViewMap, dayBg, cellViews, R.id.calendar_day_tv
                    )
                    // 阴历文本
                    val lunarTv = FeatureDialogHandler.newTextAfterText(
                        R.id.calendar_day_tv, cellViewMap, dayTv, cellViews, R.id.lunar_tv
                    )
                    cellViewMap[R.id.lunar_tv] = lunarTv
                    dayTv.setText(item.day)
                    dayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, calendarTextSize.toFloat())
                    // Only days of the shown month get a lunar label. Padding days from the
                    // neighboring months get an empty string, so a reused cell shows no old label.
                    if (item.isCurrentMonth) {
                        val calendarDate = Solar(Date(item.time))
                        val lunarText = CalendarHelper.getLunarText(
                            calendarDate.year,
                            calendarDate.month,
                            calendarDate.day
                        )
                        lunarTv.setText(lunarText)
                        lunarTv.setTextColor(ColorUtils.withAlpha(fontColor, 102))
                        lunarTv.setTextSizeDp(cellLunarTextSize.toFloat())
                    } else {
                        lunarTv.setText("")
                    }
                    // Today is marked only when the cell is in the shown month, the shown year and
                    // month equal the current ones, and the day text equals the current day as a
                    // string. The first condition stops a padding day with the same number from
                    // matching.
                    if (item.isCurrentMonth && now.year == year && now.month == month
                        && now.day.toString() + "" == item.day
                    ) {
                        // The background color is made opaque before the contrast color is picked.
                        // A translucent highlight then still gets text chosen against its full
                        // color.
                        val textColor =
                            ColorContrast.getContrastColor(AlphaConverter.toOpaqueColor(bgColor))
                        dayTv.setTextColor(textColor)
                        lunarTv.setTextColor(textColor)
                        dayBg.setColorFilterWidthAlpha(bgColor)
                    } else {
                        val date = Date(item.time)
                        val calendarDate = Solar(date)
                        val weekDay = calendarDate.week
                        // Weekend days are found from the cell's own date, using the same 0/6
                        // weekend indices as the header, not from its column.
                        if (weekDay == 0 || weekDay == 6) {
                            dayTv.setTextColor(fontAlphaColor)
                        } else {
                            dayTv.setTextColor(fontColor)
                        }
                        // Alpha 0 hides the background image on every cell that is not today, so
                        // only today's highlight shows.
                        dayBg.setImageAlpha(0)
                    }
                    // Lunar visibility is set last and applies to every cell, including padding
                    // cells whose text is empty.
                    lunarTv.setVisibility(if (isShowLunar) View.VISIBLE else View.GONE)
                    cellViews
                }
            },
            7,
            calendarItems.size / 7
        )
        adapter.fillItems(calendarItems)
        // Clearing first keeps a redraw from adding a second grid next to the old one.
        wrapCalendar.removeAllViews()
        wrapCalendar.addView(adapter)
        // `onClick` branches on these same view ids. Clicks on `parent_layout` fall through to its
        // launch branch.
        parentLayout.setOnClickListener(Intent())
        preBtn.setOnClickListener(Intent())
        curBtn.setOnClickListener(Intent())
        nextBtn.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * Resets the shown month to the current year and month before the base class handles the
     * timeline event.
     */
    override fun onTimeline(args: WidgetRenderResource): Boolean {
        val now = Calendar.getInstance()
        store.putInt(now.get(Calendar.YEAR), "year")
        store.putInt(now.get(Calendar.MONTH), "month")
        return super.onTimeline(args)
    }

    /**
     * 1 makes the week start at `weekNames[1]`; 0 makes it start at `weekNames[0]`. The value is
     * used both for the header rotation and for the item query.
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        return if (CommTemplateBoolean1Feature.readBoolean1(style)) 1 else 0
    }

    /**
     * The stored month is 0-based, as `Calendar.MONTH` is. When a key has never been written, the
     * current year or month is used.
     */
    private fun getYearAndMonth(): Bundle {
        val now = Calendar.getInstance()
        val bundle = Bundle()
        bundle.putInt("year", store.getInt("year", now.get(Calendar.YEAR)))
        bundle.putInt("month", store.getInt("month", now.get(Calendar.MONTH)))
        return bundle
    }

    /**
     * Previous and next shift the stored month by one, "today" resets it, and any other view id
     * runs the configured launch command. The three month branches all end with `notifyWidget` so
     * the new month is drawn.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.pre_btn) {
            val now = Calendar.getInstance()
            // The day is pinned to 10 before year and month are applied. Otherwise a current day
            // of 31 combined with a shorter stored month would roll into the following month
            // before the shift.
            now.set(Calendar.DAY_OF_MONTH, 10)
            now.set(Calendar.YEAR, store.getInt("year", now.get(Calendar.YEAR)))
            now.set(Calendar.MONTH, store.getInt("month", now.get(Calendar.MONTH)))
            // `Calendar` carries the year: a stored month 0 minus one gives month 11 of the
            // previous year.
            now.add(Calendar.MONTH, -1)
            store.putInt(now.get(Calendar.YEAR), "year")
            store.putInt(now.get(Calendar.MONTH), "month")
            notifyWidget()
        } else if (viewId == R.id.next_btn) {
            val now = Calendar.getInstance()
            now.set(Calendar.DAY_OF_MONTH, 10)
            now.set(Calendar.YEAR, store.getInt("year", now.get(Calendar.YEAR)))
            now.set(Calendar.MONTH, store.getInt("month", now.get(Calendar.MONTH)))
            // Likewise, a stored month 11 plus one gives month 0 of the next year.
            now.add(Calendar.MONTH, 1)
            store.putInt(now.get(Calendar.YEAR), "year")
            store.putInt(now.get(Calendar.MONTH), "month")
            notifyWidget()
        } else if (viewId == R.id.cur_btn) {
            val now = Calendar.getInstance()
            store.putInt(now.get(Calendar.YEAR), "year")
            store.putInt(now.get(Calendar.MONTH), "month")
            notifyWidget()
        } else {
            val cmd = CommLaunchFeature.getCmd(style)
            // An empty or null command does nothing, so a click without a configured action is
            // ignored.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * The date-change broadcast redraws the widget, so the today highlight and the visibility of
     * the "today" button follow the new date.
     */
    override fun onCreate(args: WidgetRenderResource) {
        super.onCreate(args)
        // 广播注册
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { _: Intent ->
            notifyWidget()
        }
    }

    companion object {
        /**
         * Position i holds the header cell filled in loop step i.
         */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4,
            R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7
        )
        /**
         * Indexed by the rotated value j. Index 0 and index 6 are the two weekend days.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
    }
}
