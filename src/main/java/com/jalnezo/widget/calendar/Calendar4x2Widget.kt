/*
 * Draws a 4x2 home-screen widget: a month grid on one side and today's calendar events on the
 * other, rebuilt as RemoteViews on each update. onCreate subscribes to date-change broadcasts and,
 * when calendar read permission is granted, to a ContentObserver on the calendar instances URI;
 * both call notifyWidget so onUpdateView runs again, and onDestroy unregisters the observer.
 * onUpdateView reads style settings from res.config, fills the event list according to permission
 * and event count, then fills the weekday header, the day grid through buildDayCellView and the
 * month label. Taps go to onClick, which checks permission first, then a configured launch
 * command, then opens the calendar app.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.app.bean.CalenderDataStruct
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.JsonStore
import unnamed.ColorUtils
import unnamed.AppContextHolder
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.ClickTracker
import unnamed.DayCellHolder
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.RadiusImageWidget
import unnamed.AlphaConverter
import unnamed.RVView
import unnamed.FeatureDialogHandler
import unnamed.StartActivityUtils
import unnamed.WidgetRemoteViews
import unnamed.CalendarUtil.READ_CALENDAR_PERMISSION
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.CalendarUtil

/**
 * Widget class registered under id 97 with a 4-wide, 2-high preview; the design screen comes from
 * Calendar4x2WidgetDesign through the DesignBinding annotation.
 */
@WidgetMeta(widgetId = 97, widgetName = "日历日程#2", widgetDescription = "",
    previewHeight = 2, previewWidth = 4, tags = arrayOf("日历", "事件", "日程"))
@DesignBinding(Calendar4x2WidgetDesign::class)
class Calendar4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Handles taps in a fixed order, and the first matching case returns.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without calendar permission the user is sent to the design screen's calendar tab and
        // shown a toast, so the launch checks below are skipped.
        if (!READ_CALENDAR_PERMISSION.isGranted(getContext())) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_calendar))
            toast(R.string.calendar_permissions_are_not_authorized)
            return
        }
        // A non-empty launch command from the style wins over the default; for example, a
        // configured command opens its target instead of the calendar app.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }
        // Fallback when no command is configured.
        StartActivityUtils.openCalendar(context)
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Redraws when the date changes, so the grid highlight and the event list roll over to the
        // new day without user action.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }

        val context : Context = getContext()
        // The observer is created and registered only if permission is already granted here; if
        // permission arrives later, the field stays null until onCreate runs again.
        if (READ_CALENDAR_PERMISSION.isGranted(context)) {
            contentObserver = object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    notifyWidget()
                }
            }
            // The URI depends on the calendar data source chosen in the style, so only changes in
            // that source trigger a redraw.
            CalendarUtil.registerObserver(
                getContext(),
                CalendarUtil.getInstancesUri(CalendarDataSourceFeature.getCalendarDataSource(style)),
                contentObserver
            )
        }
    }

    /**
     * Holds the observer registered in onCreate so onDestroy can unregister it; it is null when
     * permission was missing at creation.
     */
    private var contentObserver: ContentObserver? = null;

    override fun onDestroy() {
        // The null check skips unregistering when onCreate never registered an observer.
        super.onDestroy()
        if (contentObserver != null) {
            CalendarUtil.unregisterObserver(context, contentObserver);
        }
    }

    /**
     * Builds the picker preview image, top-cropped to fit.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ScalableImageView(AppContextHolder.getContext())
        imageView.setScalableType(ScalableType.CENTER_TOP_CROP)
        // A dirty resource selects the night variant of the preview drawable, and otherwise the
        // normal one.
        if (res.dirty) {
            imageView.setImageResource(R.drawable.appwidget_calendar_4x2_preview_night)
        } else {
            imageView.setImageResource(R.drawable.appwidget_calendar_4x2_preview)
        }
        return imageView;
    }

    /**
     * Shared helpers and lookup tables for the day grid and weekday header.
     */
    companion object {

        // 日历中单个日期格子的视图
        private fun buildDayCellView(_res: WidgetRenderResource, dayTextColor: Int, textSize: Int, lunarTextSize: Int, isDrawLunar: Boolean, currDay: Solar?, currDayColor: Int, textAlpha: Int, item: CalendarItem?): RemoteViews? {
            // A null grid slot yields no cell view.
            if (item == null) return null
            val holder = DayCellHolder.create(_res)
            // Day number and lunar text start in the normal font color; the today branch below may
            // replace it.
            val color = dayTextColor;
            holder.dayView.setText(item.day)
            holder.dayView.setTextColor(color)
            holder.dayView.setTextSize(textSize)
            holder.lunarView.setText(item.lunarDay)
            holder.lunarView.setTextColor(color)
            holder.lunarView.setTextSize(lunarTextSize)
            // The lunar line is removed from layout (GONE) when lunar display is off, so it takes
            // no space.
            if (isDrawLunar) {
                holder.lunarView.setVisibility(View.VISIBLE)
            } else {
                holder.lunarView.setVisibility(View.GONE)
            }
            // 当日特殊处理
            var isToday = false
            // Today matches only when the item belongs to the current month and its day string
            // equals today's day number, e.g. day 7 gives "7". Padding days from neighbouring
            // months with the same number are excluded. currDay must be non-null whenever a
            // current-month item is passed, or the !! throws.
            if (item.isCurrentMonth && (currDay!!.day.toString() + "") == item.day) {
                isToday = true;
            }
            if (isToday) {
                // On today's cell the highlight image is tinted with the highlight color and its
                // alpha, while both texts use the fully opaque form of the same color.
                val currColor = AlphaConverter.toOpaqueColor(currDayColor)
                holder.imageView.setColorFilterWidthAlpha(currDayColor)
                holder.dayView.setTextColor(currColor)
                holder.lunarView.setTextColor(currColor)
            } else {
                // Other cells hide the highlight image by setting its alpha to 0.
                holder.imageView.setImageAlpha(0)
            }
            return holder.root
        }

        /**
         * 星期标题后缀名
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        /**
         * Header TextView ids, index-aligned with weekNames; the update loop pairs them by
         * position.
         */
        var weekNameTvIds = intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)
    }

    /**
     * 日历第一天显示
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        // Returns 1 when the style's boolean1 flag is set and 0 otherwise; the value is an offset
        // into weekNames and is also passed to the day-grid query.
        return if (CommTemplateBoolean1Feature.readBoolean1(style)) 1 else 0
    }

    /**
     * Rebuilds the whole widget from the current config on each call. It returns wrTop, the root
     * view, after the background, event list, header, grid and click targets are all set.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val c = res.config
        if (res.dirty) {
            // When the resource is dirty, a fixed color is written into the config before any
            // colors are read, so the lookups below see it.
            CommTemplateColor0Feature.applyColorWidthAlpha(c, -421769970)
        }
        // colorNormal is used for titles, weekday names and day numbers. colorAlpha is the same
        // color with alpha capped at 153 and is used for event times.
        val colorNormal = FontColorUtils.getFontColor(res)
        var colorAlpha = colorNormal
        if (Color.alpha(colorNormal) > 153) { // alpha = 153: 60%, 204: 80%, 229: 90%
            // Keeps RGB and replaces alpha with 153; for example 0xFF333333 becomes 0x99333333.
            // Colors already at or below 153 pass through unchanged.
            colorAlpha = colorNormal and 0x00FFFFFF or (153 shl 24)
        }

        // colorMonth is used both for today's cell highlight and for the "more events" tip text.
        val colorMonth = CommTemplateColor0Feature.getColorWidthAlpha(c, 0xDC4D0E, 230)
        // 1. 获取时间信息
        val calendar = Calendar.getInstance()
        // Snapshot of the current date, passed to every day cell for the today check.
        val currDate = Solar(calendar)

        // 是否开启日程看板(控制显示的日程个数，是在2个和3个间切换)
        val isOpenCalendarSchedule: Boolean = c.getTyped(false, Boolean::class.javaPrimitiveType, "boolean_3")

        // 2. 设置布局
        val bg = RadiusImageWidget(res, false, true)
        bg.imageView.setBackground(res)

        // Root RemoteViews for the 4x2 layout; every wrapper below targets views inside it, and it
        // is the return value.
        val wrTop = StyleRemoteViews(res, R.layout.appwidget_calendar_4x2)

        // mapA collects wrappers for the main layout by view id. Each FeatureDialogHandler call
        // receives the previous wrapper, its id and this map along with the new id.
        val mapA: HashMap<Int, RVView> = hashMapOf()
        val parent_layout: RVView = RVRelativeLayout(wrTop, R.id.parent_layout)
        mapA[R.id.parent_layout] = parent_layout
        val wgt_view_layout = RVRelativeLayout(wrTop, R.id.wgt_view_layout)
        val bg_layout: RVFrameLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, mapA, wgt_view_layout, wrTop, R.id.bg_layout)
        val calendar_event_layout: RVFrameLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, mapA, bg_layout, wrTop, R.id.calendar_event_layout)
        mapA[R.id.calendar_event_layout] = calendar_event_layout

        // 顶层布局中的事件条目视图
        val mapItems: HashMap<Int, RVView> = hashMapOf()
        mapItems[R.id.parent_layout] = RVLinearLayout(wrTop, R.id.parent_layout)
        mapItems[R.id.index_0_layout] = RVRelativeLayout(wrTop, R.id.index_0_layout)
        mapItems[R.id.item_title1] = RVTextView(wrTop, R.id.item_title1)
        mapItems[R.id.item_point_wrap1] = RVRelativeLayout(wrTop, R.id.item_point_wrap1)
        mapItems[R.id.item_point1] = RVImageView(wrTop, R.id.item_point1)
        mapItems[R.id.item_time1] = RVTextView(wrTop, R.id.item_time1)
        mapItems[R.id.index_1_layout] = RVRelativeLayout(wrTop, R.id.index_1_layout)
        mapItems[R.id.item_title2] = RVTextView(wrTop, R.id.item_title2)
        mapItems[R.id.item_point_wrap2] = RVRelativeLayout(wrTop, R.id.item_point_wrap2)
        mapItems[R.id.item_point2] = RVImageView(wrTop, R.id.item_point2)
        mapItems[R.id.item_time2] = RVTextView(wrTop, R.id.item_time2)
        mapItems[R.id.index_2_layout] = RVRelativeLayout(wrTop, R.id.index_2_layout)
        mapItems[R.id.item_title3] = RVTextView(wrTop, R.id.item_title3)
        mapItems[R.id.item_point_wrap3] = RVRelativeLayout(wrTop, R.id.item_point_wrap3)
        mapItems[R.id.item_point3] = RVImageView(wrTop, R.id.item_point3)
        val top_index_3_layout = FeatureDialogHandler.newRelativeAfterText(R.id.item_time3, mapItems, RVTextView(wrTop, R.id.item_time3), wrTop, R.id.index_3_layout)
        val top_item_title4 = FeatureDialogHandler.newTextAfterRelative(R.id.index_3_layout, mapItems, top_index_3_layout, wrTop, R.id.item_title4)
        val top_point_wrap = FeatureDialogHandler.newRelativeAfterText(R.id.item_title4, mapItems, top_item_title4, wrTop, R.id.item_point_wrap)
        val top_point4 = FeatureDialogHandler.newImageAfterRelative(R.id.item_point_wrap, mapItems, top_point_wrap, wrTop, R.id.item_point4)
        mapItems[R.id.item_point4] = top_point4
        RVLinearLayout(wrTop, R.id.item1)

        // Weekday header chain: background image, row, the seven names, then the month label, the
        // grid container and the top layout.
        val week_bg_layout: RVImageView = FeatureDialogHandler.newImageAfterRelative(R.id.calendar_layout, mapA, RVRelativeLayout(wrTop, R.id.calendar_layout), wrTop, R.id.week_bg_layout)
        val week_layout = FeatureDialogHandler.newLinearAfterImage(R.id.week_bg_layout, mapA, week_bg_layout, wrTop, R.id.week_layout)
        val week_tv_1 = FeatureDialogHandler.newTextAfterLinear(R.id.week_layout, mapA, week_layout, wrTop, R.id.week_tv_1)
        val week_tv_2 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_1, mapA, week_tv_1, wrTop, R.id.week_tv_2)
        val week_tv_3 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_2, mapA, week_tv_2, wrTop, R.id.week_tv_3)
        val week_tv_4 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_3, mapA, week_tv_3, wrTop, R.id.week_tv_4)
        val week_tv_5 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_4, mapA, week_tv_4, wrTop, R.id.week_tv_5)
        val week_tv_6 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_5, mapA, week_tv_5, wrTop, R.id.week_tv_6)
        val week_tv_7 = FeatureDialogHandler.newTextAfterText(R.id.week_tv_6, mapA, week_tv_6, wrTop, R.id.week_tv_7)
        val month_tv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.week_tv_7, mapA, week_tv_7, wrTop, R.id.month_tv)
        val wrap_calendar: RVFrameLayout = FeatureDialogHandler.newFrameAfterText(R.id.month_tv, mapA, month_tv, wrTop, R.id.wrap_calendar)
        val wgt_top_layout: RVFrameLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.wrap_calendar, mapA, wrap_calendar, wrTop, R.id.wgt_top_layout)
        mapA[R.id.wgt_top_layout] = wgt_top_layout

        // Content alignment comes from the style, defaulting to top-left.
        wgt_view_layout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(c, Gravity.TOP or Gravity.LEFT))
        // 添加背景
        bg_layout.removeAllViews()
        bg_layout.addView(bg)
        // 清空事件列表容器
        calendar_event_layout.removeAllViews()
        // 事件列表布局
        do {
            // Without permission, a 2x2 single-line item shows the not-authorized message in place
            // of events.
            if (!READ_CALENDAR_PERMISSION.isGranted(getContext())) {
                val rv = StyleRemoteViews(res, R.layout.appwidget_calendar_2x2_item_0)
                val mapB: HashMap<Int, RVView> = hashMapOf()
                mapB[R.id.parent_layout] = RVFrameLayout(rv, R.id.parent_layout)
                val tv =
                    FeatureDialogHandler.newText(rv, R.id.item_title1, mapB, R.id.item_title1)
                tv.setText(getContext().getString(R.string.calendar_permissions_are_not_authorized))
                tv.setTextColor(colorNormal)
                calendar_event_layout.addView(rv)
                break
            }
            val uri = CalendarUtil.getInstancesUri(CalendarDataSourceFeature.getCalendarDataSource(c))
            // The query uses the data source from the config.
            val wrapList: List<CalenderDataStruct> = CalendarUtil.queryEvents(context, uri)
            // 最大展示数
            val eventMax = if (isOpenCalendarSchedule) 3 else 2
            // 分3种情况
            // 1. 一条也没有
            // 2，有2,3条
            // 3. 有超过3条的
            if (wrapList.isEmpty()) {
                // No events: a single line with the "no events today" text.
                val rv1 = StyleRemoteViews(res, R.layout.appwidget_calendar_4x2_item_0)
                val mapB: HashMap<Int, RVView> = hashMapOf()
                mapB[R.id.parent_layout] = RVLinearLayout(rv1, R.id.parent_layout)
                val tv =
                    FeatureDialogHandler.newText(rv1, R.id.item_title1, mapB, R.id.item_title1)
                tv.setText(getContext().getString(R.string.today_not_event))
                tv.setTextColor(colorNormal)
                calendar_event_layout.addView(rv1)
                break
            }

            // 记录数
            val count = wrapList.size
            // One or more events: a four-row item, with three event slots and a summary row.
            val rv1 = StyleRemoteViews(res, R.layout.appwidget_calendar_4x2_item_4)
            val mapB: HashMap<Int, RVView> = hashMapOf()
            mapB[R.id.parent_layout] = RVLinearLayout(rv1, R.id.parent_layout)

            val index0_layout = RVRelativeLayout(rv1, R.id.index_0_layout)
            mapB[R.id.index_0_layout] = index0_layout
            val item_title1 =
                FeatureDialogHandler.newText(rv1, R.id.item_title1, mapB, R.id.item_title1)
            mapB[R.id.item_point_wrap1] = RVRelativeLayout(rv1, R.id.item_point_wrap1)
            mapB[R.id.item_point1] = RVImageView(rv1, R.id.item_point1)
            val index_1_time =
                FeatureDialogHandler.newText(rv1, R.id.item_time1, mapB, R.id.item_time1)

            val index1_layout = RVRelativeLayout(rv1, R.id.index_1_layout)
            mapB[R.id.index_1_layout] = index1_layout
            val item_title2 = FeatureDialogHandler.newText(rv1, R.id.item_title2, mapB, R.id.item_title2)
            mapB[R.id.item_point_wrap2] = RVRelativeLayout(rv1, R.id.item_point_wrap2)
            mapB[R.id.item_point2] = RVImageView(rv1, R.id.item_point2)
            val index_2_time =
                FeatureDialogHandler.newText(rv1, R.id.item_time2, mapB, R.id.item_time2)

            val index2_layout = RVRelativeLayout(rv1, R.id.index_2_layout)
            mapB[R.id.index_2_layout] = index2_layout
            val item_title3 = FeatureDialogHandler.newText(rv1, R.id.item_title3, mapB, R.id.item_title3)
            mapB[R.id.item_point_wrap3] = RVRelativeLayout(rv1, R.id.item_point_wrap3)
            mapB[R.id.item_point3] = RVImageView(rv1, R.id.item_point3)
            val index_3_time = RVTextView(rv1, R.id.item_time3)

            // The fourth row, with title and point, holds the "N more events" tip rather than an
            // event.
            val index3_layout = FeatureDialogHandler.newRelativeAfterText(R.id.item_time3, mapB, index_3_time, rv1, R.id.index_3_layout)
            val item_title4 = FeatureDialogHandler.newTextAfterRelative(R.id.index_3_layout, mapB, index3_layout, rv1, R.id.item_title4)
            val index_point_layout4 = FeatureDialogHandler.newRelativeAfterText(R.id.item_title4, mapB, item_title4, rv1, R.id.item_point_wrap)
            val index_point4 = FeatureDialogHandler.newImageAfterRelative(R.id.item_point_wrap, mapB, index_point_layout4, rv1, R.id.item_point4)
            mapB[R.id.item_point4] = index_point4

            // Index
            index0_layout.setViewInvisible()
            index1_layout.setViewInvisible()
            index2_layout.setViewInvisible()
            index3_layout.setViewInvisible()
            // 第一个
            if (count > 0) {
                item_title1.setText(wrapList[0].eventTitle)
                item_title1.setTextColor(colorNormal)
                index_1_time.setText(wrapList[0].formatTime)
                index_1_time.setTextColor(colorAlpha)
                index0_layout.setViewVisible()
            }
            // 第2个
            if (count > 1) {
                item_title2.setText(wrapList[1].eventTitle)
                item_title2.setTextColor(colorNormal)
                index_2_time.setText(wrapList[1].formatTime)
                index_2_time.setTextColor(colorAlpha)
                index1_layout.setViewVisible()
            }
            // 第3个
            if (count > 2) {
                item_title3.setText(wrapList[2].eventTitle)
                item_title3.setTextColor(colorNormal)
                index_3_time.setText(wrapList[2].formatTime)
                index_3_time.setTextColor(colorAlpha)
                index2_layout.setViewVisible()
            }
            // 提示条
            if (count > eventMax) {
                item_title4.setText(String.format(Locale.getDefault(), getContext().getString(R.string.today_have_n_event_format), wrapList.size - eventMax))
                item_title4.setTextColor(colorMonth)
                index3_layout.setViewVisible()
            }
            // 如果只有2个，隐藏第3个
            if (eventMax < 3) {
                index2_layout.setViewGone()
            }
            // Only the chosen item is added to the cleared container.
            calendar_event_layout.addView(rv1)
        } while (false)


        // 4. 布局数据
        val showLunar = CommTemplateBoolean0Feature.readBoolean0(c, false) // 是否显示农历
        val dayTextSize = CommTemplateProgress0Feature.getProgress(c, 14) // 日信息大小
        val lunarTextSize = CommTemplateProgress1Feature.getProgress(c, 8) // 农历大小
        val topTextSize = CommTemplateProgress2Feature.getProgress(c, 70) // 月信息 大小
        val calendarFirstDay = getCalendarFirstDay(c)
        // 4.1 设置星期栏背景色
        week_bg_layout.setColorFilterWidthAlpha(ColorUtils.withAlpha(colorNormal, 26))
        // 4.2 设置 周
        for (idx in 0 until 7) {
            val tvId = weekNameTvIds[idx]
            val day = weekNames[(idx + calendarFirstDay) % 7]
            wrTop.setTextViewText(tvId, day)
            wrTop.setTextColor(weekNameTvIds[idx], colorNormal)
        }

        // 4.3 dayItems
        val dayItems: List<CalendarItem> = CalendarUtil.queryCalendarItems(getCalendarFirstDay(c))
        val colorNormal2 = colorNormal

        // Grid of 7 columns and dayItems.size / 7 rows, so 42 items give 6 rows. Each slot's view
        // comes from buildDayCellView with today's date and colorMonth as the highlight.
        val adapter: AutoScalingGridLayout2<CalendarItem> = AutoScalingGridLayout2(res, { _: Int, item: CalendarItem? ->
            buildDayCellView(res, colorNormal2, dayTextSize, lunarTextSize, showLunar, currDate, colorMonth, 0, item)
        }, 7, dayItems.size / 7)
        adapter.fillItems(dayItems)
        wrap_calendar.removeAllViews()
        wrap_calendar.addView(adapter)
        // "MM" yields a two-digit month number, e.g. March gives "03".
        val monthFormat: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
        // 月
        month_tv.setTextSize(topTextSize)
        // The month number is drawn large and faint, at alpha 51 of the font color.
        month_tv.setTextColor(ColorUtils.withAlpha(colorNormal2, 51))
        month_tv.setText(monthFormat.format(Date()))

        // 6. 设置点击
        parent_layout.setOnClickListener(Intent())
        calendar_event_layout.setOnClickListener(Intent())
        wrap_calendar.setOnClickListener(Intent())
        return wrTop
    }
}
