/*
 * Draws a 2x2 widget with four progress rows: one for the span between the configured start and
 * end dates, and one each for the current year, month and day. Each bar shows the elapsed share
 * and each text shows what remains. The display mode is stored under "show_type": "num" shows
 * remaining days (hours for the day row) and "per" shows the remaining percent. Tapping top_layout
 * flips the mode and calls notifyWidget for a redraw. onUpdateView reads style settings from
 * res.config, wraps each layout id in an RV view, computes the four values from the current time,
 * then applies titles, font colour, size and click listeners.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.LifeTitleFeature
import com.jalnezo.comm.widget.global.remoteviews.BaseBgRemoteViews
import unnamed.CalendarHelper
import unnamed.DateCalculator
import unnamed.DesignBinding
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import java.text.MessageFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

@WidgetMeta(
    widgetName = "人生进度条",
    widgetDescription = "",
    previewWidth = 2, previewHeight = 2, widgetId = 127, tags = ["倒计时"]
)
@DesignBinding(LifeProgressDesign::class)
class LifeProgressWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Falls back to "num" when nothing is stored, so a new widget starts in remaining-days mode.
     * onUpdateView calls this once per row, reading the store each time.
     */
    private fun isShowNumType(): Boolean {
        return store.getString("show_type", "num") == "num"
    }

    //切换显示模式，剩余天、百分比
    private fun switchType(): String {
        // Any stored value other than "num", including an unknown one, becomes "num", so two taps
        // return to the starting mode.
        val showType = if (store.getString("show_type", "num") == "num") "per" else "num"
        store.put("show_type", showType)
        return showType
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A tap on top_layout only toggles the mode and redraws. It returns before the launch
        // target is read, so it never opens anything.
        if (viewId == R.id.top_layout) {
            switchType()
            notifyWidget()
            return
        }
        // Other taps open the target configured through CommLaunchFeature for this style; an empty
        // target does nothing.
        val launch = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Redraws when the date changes so the year, month and life counts advance at midnight,
        // and on each minute tick so the day row stays current.
        observeBroadcast(arrayOf("android.intent.action.DATE_CHANGED", "android.intent.action.TIME_TICK")) { notifyWidget() }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // Each setting falls back to the value passed here: gravity 51, square shape on, font
        // colour 0xFFFFFF and font size 12.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(res.config, 51)
        val isShowSquare = CommSquareFeature.isSquareShapeOr(res.config, true)
        val startDate = LifeDateFeature.getStartDate(res.config)
        val endDate = LifeDateFeature.getEndDate(res.config)
        val fontColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(res.config, 12)
        val bg = BaseBgRemoteViews(res, false, true)
        // The background gets 1f when the square shape is on and 0f otherwise, and the square
        // image is shown or hidden below on the same flag.
        bg.bgImage.setBackground(res, true, if (isShowSquare) 1f else 0f)

        val views = StyleRemoteViews(res, R.layout.appwidget_time_life_progress)
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(views, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(views, R.id.square)
        viewMap[R.id.square] = square
        val bgLayout = RVFrameLayout(views, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val lifeProgressPb = RVProgressBar(views, R.id.life_progress_pb)
        viewMap[R.id.life_progress_pb] = lifeProgressPb
        val lifeTitleTv = RVTextView(views, R.id.life_title_tv)
        viewMap[R.id.life_title_tv] = lifeTitleTv
        val lifeTv = RVTextView(views, R.id.life_tv)
        viewMap[R.id.life_tv] = lifeTv
        val yearProgressPb = RVProgressBar(views, R.id.year_progress_pb)
        viewMap[R.id.year_progress_pb] = yearProgressPb
        val yearTitleTv = RVTextView(views, R.id.year_title_tv)
        viewMap[R.id.year_title_tv] = yearTitleTv
        val yearTv = RVTextView(views, R.id.year_tv)
        viewMap[R.id.year_tv] = yearTv
        val monthProgressPb = RVProgressBar(views, R.id.month_progress_pb)
        viewMap[R.id.month_progress_pb] = monthProgressPb
        val monthTitleTv = RVTextView(views, R.id.month_title_tv)
        viewMap[R.id.month_title_tv] = monthTitleTv
        val monthTv = RVTextView(views, R.id.month_tv)
        viewMap[R.id.month_tv] = monthTv
        val dayProgressPb = RVProgressBar(views, R.id.day_progress_pb)
        viewMap[R.id.day_progress_pb] = dayProgressPb
        val dayTitleTv = RVTextView(views, R.id.day_title_tv)
        viewMap[R.id.day_title_tv] = dayTitleTv
        val dayTv = RVTextView(views, R.id.day_tv)
        viewMap[R.id.day_tv] = dayTv
        val topLayout = RVFrameLayout(views, R.id.top_layout)
        viewMap[R.id.top_layout] = topLayout
        val bottomLayout = RVFrameLayout(views, R.id.bottom_layout)
        viewMap[R.id.bottom_layout] = bottomLayout
        val wgtTopLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgtTopLayout
        // The background view built by BaseBgRemoteViews is nested inside bg_layout.
        bgLayout.addView(bg)

        wgtViewLayout.setGravity(gravity)
        square.setVisibility(if (isShowSquare) View.VISIBLE else View.GONE)

        val lifeTitle = LifeTitleFeature.getLifeTitle(res.config)
        val yearTitle = LifeTitleFeature.getYearTitle(res.config)
        val monthTitle = LifeTitleFeature.getMonthTitle(res.config)
        val dayTitle = LifeTitleFeature.getDayTitle(res.config)
        val date = Date()
        val calendar = Solar(date)
        val year = calendar.year
        val month = calendar.month
        val day = calendar.day
        // The next midnight; the hours text in the day row counts from now up to this point.
        val nextMonthDay = Solar(year, month, day, 0, 0, 0).next(1)
        // Midnight at the start of today; the day row measures elapsed minutes from this point.
        val hour = Solar(calendar.year, calendar.month, calendar.day, 0, 0, 0)
        //年
        val dayOfYear = SolarUtil.getDaysInYear(year, month, day)
        val yearDays = SolarUtil.getDaysOfYear(year)
        val yearPercent = dayOfYear * 100 / yearDays
        val showNumType = isShowNumType()
        val showYearText = if (showNumType) {
            MessageFormat.format("{0}天", yearDays - dayOfYear)
        } else {
            MessageFormat.format("{0}%", 100 - yearPercent)
        }
        yearTv.setText(showYearText)
        // Bars never go below 15, so a computed 4 is drawn as 15, while the text still shows the
        // exact remaining value.
        yearProgressPb.setProgress(if (yearPercent < 15) 15 else yearPercent)

        //days
        val days = DateCalculator.daysBetween(startDate, System.currentTimeMillis()).toInt()
        // Elapsed days since the configured start are measured against the total span, and a zero
        // span is raised to 1 so the percent division cannot divide by zero. For example, 250 of
        // 1000 days gives 25, shown as "750天" or "75%".
        var daysBetween = DateCalculator.daysBetween(startDate, endDate).toInt()
        if (daysBetween == 0) {
            daysBetween = 1
        }
        val daysPercent = days * 100 / daysBetween
        lifeTv.setText(
            if (isShowNumType()) MessageFormat.format("{0}天", daysBetween - days)
            else MessageFormat.format("{0}%", 100 - daysPercent)
        )
        lifeProgressPb.setProgress(if (daysPercent < 15) 15 else daysPercent)

        //month
        val monthDays = SolarUtil.getDaysOfMonth(year, month)
        // Today's day number counts as elapsed, so day 15 of a 30-day month gives 50, with the
        // text "15天" or "50%"; the last day of the month shows "0天".
        val monthPercent = day * 100 / monthDays
        monthTv.setText(
            if (isShowNumType()) MessageFormat.format("{0}天", monthDays - day)
            else MessageFormat.format("{0}%", 100 - monthPercent)
        )
        monthProgressPb.setProgress(if (monthPercent < 15) 15 else monthPercent)

        //day
        val timeBetweenDay =
            (CalendarHelper.toDate(nextMonthDay).time - CalendarHelper.toDate(calendar).time).toInt() / (60 * 1000)
        // Both values are minute counts: timeBetweenDay is the minutes from now to the next
        // midnight, and diff is the minutes since today's midnight scaled to a percent of 1440. A
        // day's milliseconds (86,400,000) fit in an Int, so converting before dividing does not
        // overflow. At 18:00, diff is 1080*100/1440 = 75 and 360 minutes remain, giving "6.0时" or
        // "25%".
        val diff = (CalendarHelper.toDate(calendar).time - CalendarHelper.toDate(hour).time).toInt() / (60 * 1000) * 100 / (24 * 60)
        val dayPercent = diff
        // Remaining hours as a float, printed with one decimal in the default locale.
        val yearHour = timeBetweenDay / 60f
        val showDayText = if (isShowNumType()) {
            String.format(Locale.getDefault(), "%.1f时", yearHour)
        } else {
            MessageFormat.format("{0}%", 100 - dayPercent)
        }
        dayTv.setText(showDayText)
        dayProgressPb.setProgress(if (dayPercent < 15) 15 else dayPercent)

        // Titles and value texts share one colour and one dp size, both taken from the settings
        // read at the top.
        lifeTitleTv.setTextColor(fontColor)
        yearTitleTv.setTextColor(fontColor)
        monthTitleTv.setTextColor(fontColor)
        dayTitleTv.setTextColor(fontColor)

        lifeTitleTv.setText(lifeTitle)
        yearTitleTv.setText(yearTitle)
        monthTitleTv.setText(monthTitle)
        dayTitleTv.setText(dayTitle)

        lifeTv.setTextColor(fontColor)
        yearTv.setTextColor(fontColor)
        monthTv.setTextColor(fontColor)
        dayTv.setTextColor(fontColor)

        val textSize = fontSize.toFloat()
        lifeTitleTv.setTextSizeDp(textSize)
        yearTitleTv.setTextSizeDp(textSize)
        monthTitleTv.setTextSizeDp(textSize)
        dayTitleTv.setTextSizeDp(textSize)

        lifeTv.setTextSizeDp(textSize)
        yearTv.setTextSizeDp(textSize)
        monthTv.setTextSizeDp(textSize)
        dayTv.setTextSizeDp(textSize)

        // Click listeners with empty intents go on the parent, top and bottom layouts, and only a
        // top_layout tap is singled out in onClick to switch the mode.
        parentLayout.setOnClickListener(Intent())
        topLayout.setOnClickListener(Intent())
        bottomLayout.setOnClickListener(Intent())
        return views
    }
}
