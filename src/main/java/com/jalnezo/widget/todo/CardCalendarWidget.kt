/*
 * Draws a month-grid to-do calendar as a home-screen widget. onUpdateView lays out the header
 * (to-do totals, week-day labels, shown year and month) and hands the grid to MyAdapter, whose
 * onDataSetChanged calls getData to build one cell per grid slot from CalendarHelper dates and
 * per-day to-do counts in WidgetTodoDatabase. The shown month lives in the widget store under
 * "year" and "month", 0-based as in Calendar.MONTH; the arrow and title taps in onClick rewrite
 * those keys and call notifyWidget so the view is rebuilt. Tapping a dated cell opens
 * CalendarTodoFragment through onItemClick, and removing the widget deletes its to-do rows.
 */
package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.databinding.AppwidgetTodoCardCalendarBinding
import com.jalnezo.widget.todo.db.WidgetTodoDatabase
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Calendar
import java.util.Locale
import unnamed.AppContextHolder
import unnamed.CalendarCellData
import unnamed.CalendarEventsFragment
import unnamed.CalendarHelper
import unnamed.ClickTracker
import unnamed.CalendarTodoFragment
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(widgetId = 17, widgetName = "清单日历", widgetDescription = "", previewWidth = 4, previewHeight = 4)
@DesignBinding(CardCalendarWidgetDesign::class)
class CardCalendarWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // A date change moves which cell DateUtils.isToday highlights, so the widget is
        // re-rendered at that moment and does not wait for another trigger.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { _: Intent ->
            // 日期变化了,列表需要刷新
            notifyWidget()
        }
    }

    // 非标属性
    private fun getCalendarFirstDay(data: JsonStore): Int {
        // Reads calendar_first_day with "sunday" as the default. "sunday" gives 0, "monday" gives
        // 1, and any other value also gives 0. The result is both the rotation offset into
        // weekNames and the first-day argument of CalendarHelper.getMonthDates.
        return if ("sunday" == data.getTyped("sunday", String::class.java, "calendar_first_day")) 0
        else if ("monday" == data.getTyped("sunday", String::class.java, "calendar_first_day")) 1
        else 0
    }

    /**
     * Builds the cells for the month stored under "year" and "month", or for the current month
     * when nothing is stored. Each slot that getMonthDates returns as null becomes a blank
     * placeholder; each real date gets its lunar text and two counts limited to this widget's
     * serial id.
     */
    private fun getData(data: JsonStore): MutableList<CalendarCellData> {
        val now = Calendar.getInstance()
        // Day 10 exists in every month, so the fallback month read from this Calendar cannot spill
        // over into the next month.
        now.set(Calendar.DAY_OF_MONTH, 10)
        val list = mutableListOf<CalendarCellData>()

        // data：当前显示的日期
        val today = getStore().getInt("year", now[Calendar.YEAR]) to getStore().getInt("month", now[Calendar.MONTH])
        // Stored months are 0-based like Calendar.MONTH, and getMonthDates is given the month plus
        // one, so a stored 0 asks for January.
        val calendarCellDataList = CalendarHelper.getMonthDates(today.first, today.second + 1, getCalendarFirstDay(data))
        calendarCellDataList.forEach {
            if (it != null) {
                val day = it.day
                val timestamp = CalendarHelper.toDate(it).time
                // Both counts are keyed by the timestamp from CalendarHelper.toDate, so each dated
                // cell costs two DAO queries against this widget's rows.
                val dayTodoCount = WidgetTodoDatabase.getDatabase().getTodoItemDao().countUndoneOn(timestamp, widgetSerialId)
                val dayTotalCount = WidgetTodoDatabase.getDatabase().getTodoItemDao().countAllOn(timestamp, widgetSerialId)
                val lunar = CalendarHelper.getLunarText(it.year, it.month, day)
                list.add(CalendarCellData("$day", lunar, timestamp, dayTodoCount.toInt(), dayTotalCount.toInt(), true))
            } else {
                // Placeholder for grid positions with no date: empty texts, time 0 and zero
                // counts.
                list.add(CalendarCellData("", "", 0, 0, 0, false))
            }
        }

        return list
    }

    /**
     * Branches on the tapped view id. The count label opens CalendarEventsFragment, the two arrows
     * step the shown month back or forward, the title resets it to the current month, and the
     * empty view forces a full refresh.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.calendar_event_count_tv) {
            SDKFunctionActivity.launchFragment(context, intent, CalendarEventsFragment::class.java)
        } else if (viewId == R.id.calendar_month_down_btn) {
            val now = Calendar.getInstance()
            // Day 10 exists in every month, so the set(MONTH) and add(MONTH) calls below never
            // roll over. If the real day were 31, setting month 1 (February) would land in March
            // instead.
            now.set(Calendar.DAY_OF_MONTH, 10)
            // data：当前显示的日期
            val year = getStore().getInt("year", now[Calendar.YEAR])
            val month = getStore().getInt("month", now[Calendar.MONTH])
            now.set(Calendar.YEAR, year)
            now.set(Calendar.MONTH, month)
            // add() carries into the year: month 0 minus one becomes month 11 of the previous
            // year. Both fields are written back so that the pair stays consistent.
            now.add(Calendar.MONTH, -1)
            getStore().putInt(now[Calendar.YEAR], "year")
            getStore().putInt(now[Calendar.MONTH], "month")
            // 刷新widget
            notifyWidget()
        } else if (viewId == R.id.current_day_tv) {
            val now = Calendar.getInstance()
            now.set(Calendar.DAY_OF_MONTH, 10)
            // Writing today's year and month, rather than removing the keys, pins the view to this
            // month. A later date change does not move it.
            getStore().putInt(now[Calendar.YEAR], "year")
            getStore().putInt(now[Calendar.MONTH], "month")
            // 刷新widget
            notifyWidget()
        } else if (viewId == R.id.calendar_month_up_btn) {
            val now = Calendar.getInstance()
            now.set(Calendar.DAY_OF_MONTH, 10)
            // data：当前显示的日期
            val year = getStore().getInt("year", now[Calendar.YEAR])
            val month = getStore().getInt("month", now[Calendar.MONTH])
            now.set(Calendar.YEAR, year)
            now.set(Calendar.MONTH, month)
            // Month 11 plus one rolls over to month 0 of the next year.
            now.add(Calendar.MONTH, 1)
            getStore().putInt(now[Calendar.YEAR], "year")
            getStore().putInt(now[Calendar.MONTH], "month")
            // 刷新widget
            notifyWidget()
        } else if (viewId == R.id.empty_layout) {
            forceRefreshWidget()
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        // Only a cell whose click intent carries the "time" extra opens CalendarTodoFragment. Any
        // other cell gets an intent without it, so the -1 default filters that cell out.
        if (viewId == R.id.parent_layout && intent.getLongExtra("time", -1) != -1L) {
            SDKFunctionActivity.launchFragment(context, intent, CalendarTodoFragment::class.java)
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        // adapterName is ignored. Every request, including the "calendar" list set in
        // onUpdateView, gets a new MyAdapter that reads this widget instance.
        return MyAdapter()
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val store = res.config
        // The square shape defaults to off and gravity defaults to top-left. The square flag also
        // picks the background argument, 1 or 0, and shows or hides the square view.
        val isSquare = CommSquareFeature.isSquareShapeOr(store, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(store, Gravity.LEFT or Gravity.TOP)

        val radiusWidget = RadiusImageWidget(res, false, true)
        radiusWidget.imageView.setBackground(res, if (isSquare) 1f else 0f)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_todo_card_calendar)
        // The container is emptied before the rounded background is added, so repeated updates
        // keep a single background view.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, radiusWidget)
        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)

        // The same font color tints the event icon, count label, both arrows, title and all week
        // labels.
        val fontColor = FontColorUtils.getFontColor(res)
        val calendarFontSize = CommTemplateProgress0Feature.getProgress(store, 14)

        remoteViews.setColorFilter(R.id.calendar_event_img, fontColor)
        remoteViews.setTextColor(R.id.calendar_event_count_tv, fontColor)

        remoteViews.setColorFilter(R.id.calendar_month_down_btn, fontColor)
        remoteViews.setTextColor(R.id.current_day_tv, fontColor)
        remoteViews.setColorFilter(R.id.calendar_month_up_btn, fontColor)

        val toDo = WidgetTodoDatabase.getDatabase().getTodoItemDao().countAll(widgetSerialId)
        val toDoing = WidgetTodoDatabase.getDatabase().getTodoItemDao().countUndone(widgetSerialId)
        // Shows undone and total to-dos across all days for this widget; for example, 3 undone of
        // 8 reads "3/8 待办".
        remoteViews.setTextViewText(R.id.calendar_event_count_tv, String.format(Locale.getDefault(), "%d/%d 待办", toDoing, toDo))

        val calendarFirstDay = getCalendarFirstDay(store)
        for (i in 0 until 7) {
            // Rotates the labels by the first-day offset. With Monday first (1), slot 0 shows
            // weekNames[1] and slot 6 shows weekNames[(6+1)%7] = weekNames[0], the Sunday label.
            remoteViews.setTextViewText(weekNameTvIds[i], weekNames[(i + calendarFirstDay) % 7])
            remoteViews.setTextColor(weekNameTvIds[i], fontColor)
            remoteViews.setTextViewTextSize(weekNameTvIds[i], TypedValue.COMPLEX_UNIT_DIP, calendarFontSize.toFloat())
        }

        // 当前显示的日期
        val now = Calendar.getInstance()
        now.set(Calendar.DAY_OF_MONTH, 10)
        val currentYear = res.getStoredData().getInt("year", now[Calendar.YEAR])
        val currentMonth = res.getStoredData().getInt("month", now[Calendar.MONTH])
        // The stored month is 0-based, so a stored 0 is displayed as year-1.
        remoteViews.setTextViewText(R.id.current_day_tv, String.format(Locale.getDefault(), "%d-%d", currentYear, currentMonth + 1))

        // Binds the grid to the "calendar" adapter, scrolls it back to the top and shows
        // empty_layout when it has no cells, then requests a refresh of calendar_list for this
        // widget id.
        remoteViews.setListAdapter(R.id.calendar_list, "calendar")
        remoteViews.setScrollPosition(R.id.calendar_list, 0) // 自动回到0位置
        remoteViews.setEmptyView(R.id.calendar_list, R.id.empty_layout)
        notifyWidgetListView(res.widgetId, R.id.calendar_list)

        // Each view id that onClick or onItemClick checks gets a click intent here. None of them
        // carries extras, because onClick branches only on viewId and each cell sets its own
        // "time" extra in assign.
        remoteViews.setOnClickListener(R.id.calendar_month_down_btn, Intent())
        remoteViews.setOnClickListener(R.id.current_day_tv, Intent())
        remoteViews.setOnClickListener(R.id.calendar_month_up_btn, Intent())
        remoteViews.setOnClickListener(R.id.empty_layout, Intent())
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.calendar_event_count_tv, Intent())
        return remoteViews
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The picker preview is a fixed image, not live data.
        return ScalableImageView(AppContextHolder.getContext()).apply {
            setScalableType(ScalableType.CENTER_TOP_CROP)
            setImageResource(R.drawable.appwidget_todo_img_cardcalendarwidget_880x880_1769849188012_preview)
        }
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val design = super.onDesignPreviewView(res)

        // list
        val previewViews = AppwidgetTodoCardCalendarBinding.bind(design)
        // The design preview fills its list from a fresh MyAdapter, so it shows the same getData
        // cells as the live widget; load() runs before the adapter is attached.
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        adapter.load()
        previewViews.calendarList.adapter = adapter
        return design
    }

    override fun onCancelFavorite() {
        super.onCancelFavorite()
        // After the base handling, every to-do row saved under this widget's serial id is deleted.
        WidgetTodoDatabase.getDatabase().getTodoItemDao().deleteByWidgetId(widgetSerialId)
    }

    companion object {
        /**
         * Week-day labels indexed from Sunday at 0. onUpdateView reads them through the first-day
         * offset.
         */
        var weekNames: Array<String> = arrayOf<String>("日", "一", "二", "三", "四", "五", "六")
        /**
         * The seven header TextViews in on-screen order, paired by index with the rotated labels.
         */
        var weekNameTvIds: IntArray = intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)
    }

    /**
     * Feeds the calendar grid. onDataSetChanged rebuilds the whole cell list through getData, and
     * assign turns one cell into a view. Being an inner class, it uses the outer widget's serial
     * id and store.
     */
    inner class MyAdapter : WidgetListAdapter<CalendarCellData>() {
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<CalendarCellData> {
            return getData(res.config)
        }

        override fun assign(res: WidgetRenderResource, position: Int, item: CalendarCellData): WidgetRemoteViews {
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_todo_card_calendar_cell, position)
            val fontColor = FontColorUtils.getFontColor(res)

            val store = res.config
            // The defaults 14 and 10 match the defaults the design page registers for these two
            // sliders.
            val calendarFontSize = CommTemplateProgress0Feature.getProgress(store, 14)
            val lunarFontSize = CommTemplateProgress1Feature.getProgress(store, 10) // 农历字体大小

            val calendarDay = item.dayText
            val timestamp = item.time
            val today = item.today
            remoteViews.setTextViewText(R.id.calendar_day_tv, calendarDay)

            // 农历
            remoteViews.setTextViewText(R.id.calendar_lunar_tv, item.lunarText)
            remoteViews.setTextViewText(R.id.todo_count_tv, item.todoCount.toString())

            remoteViews.setTextViewTextSize(R.id.calendar_day_tv, TypedValue.COMPLEX_UNIT_DIP, calendarFontSize.toFloat());
            remoteViews.setTextViewTextSize(R.id.calendar_lunar_tv, TypedValue.COMPLEX_UNIT_DIP, lunarFontSize.toFloat())
            // 显示农历
            if (store.getTyped(false, Boolean::class.java, "show_lunar")) {
                // Lunar text is shown only when show_lunar is true; a missing key counts as false.
                remoteViews.setViewVisibility(R.id.calendar_lunar_tv, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.calendar_lunar_tv, View.GONE)
            }

            // The highlight needs both the cell flag and DateUtils.isToday on its timestamp.
            // Highlighted text is white on the template color (gray by default) at alpha 128 by
            // default, while every other cell sets alpha 0 to hide the background image.
            if (today && DateUtils.isToday(timestamp)) {
                remoteViews.setTextColor(R.id.calendar_day_tv, Color.WHITE)
                remoteViews.setTextColor(R.id.calendar_lunar_tv, Color.WHITE)
                remoteViews.setColorFilter(R.id.calendar_day_bg_img, CommTemplateColor0Feature.getColor(store, Color.GRAY))
                remoteViews.setImageAlpha(R.id.calendar_day_bg_img, CommTemplateColor0Feature.getAlpha(store, 128))
            } else {
                remoteViews.setTextColor(R.id.calendar_day_tv, fontColor)
                remoteViews.setTextColor(R.id.calendar_lunar_tv, fontColor)
                remoteViews.setImageAlpha(R.id.calendar_day_bg_img, 0)
            }
            if (item.pointCount == 0) {
                remoteViews.setViewVisibility(R.id.todo_point_layout, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.todo_point_layout, View.VISIBLE)
            }

            // Only cells with the flag set put their timestamp in the "time" extra that
            // onItemClick requires. The others get a bare intent, so taps on them open nothing.
            if (today) {
                remoteViews.setOnClickListener(R.id.parent_layout, Intent().putExtra("time", timestamp))
            } else {
                remoteViews.setOnClickListener(R.id.parent_layout, Intent())
            }

            return remoteViews
        }
    }
}
