/*
 * Renders a 4x2 home-screen calendar with two parts: a header showing today's date, weekday and
 * lunar date, and a month grid of day cells under seven weekday titles. onCreate subscribes to the
 * date-change broadcast. When calendar read permission is granted, it also watches the calendar
 * provider. Both call notifyWidget, after which onUpdateView rebuilds the whole layout from
 * scratch. Colors, font sizes, the lunar toggle and the first weekday are read from the style
 * config on every render, so design changes show on the next update. Any tap runs the configured
 * launch command, or opens the calendar when none is set.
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
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar
import java.util.HashMap

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.JsonStore
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import com.nlf.calendar.Lunar
import unnamed.DayCellHolder
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.RadiusImageWidget
import unnamed.ColorContrast
import unnamed.FontColorUtils
import unnamed.StartActivityUtils
import unnamed.WidgetRemoteViews
import com.nlf.calendar.Solar
import unnamed.CalendarUtil

/**
 * @des 日历
 */
@WidgetMeta(widgetId = 98, widgetName = "日历日程#3", widgetDescription = "", previewWidth = 4, previewHeight = 2, tags = ["日历", "事件", "日程"])
@DesignBinding(CalendarPure4x2WidgetDesign::class)
class CalendarPure4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Set only in onCreate when calendar read permission is granted; it stays null otherwise, and
     * onDestroy unregisters it only when it is non-null.
     */
    private var contentObserver: ContentObserver? = null

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期监听（即零点钟时更新）
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
        // Permission is checked once at creation, so granting it later adds no provider observer
        // until onCreate runs again; the date broadcast above is registered either way.
        if (CalendarUtil.READ_CALENDAR_PERMISSION.isGranted((context))) {
            // The no-argument Handler binds to the calling thread's Looper, so onChange is
            // delivered on that thread.
            val handler = Handler()
            // 监听系统日历变化
            contentObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    notifyWidget()
                }
            }
            // The watched URI comes from the data source chosen in the style, so only changes
            // under that URI trigger a refresh.
            CalendarUtil.registerObserver(
                (getContext()),
                CalendarUtil.getInstancesUri(CalendarDataSourceFeature.getCalendarDataSource(style)),
                contentObserver
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        contentObserver?.let {
            CalendarUtil.unregisterObserver(context,it)
        }
    }
    /**
     * 日期第一天受特征配置影响
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        // Gives 1 when the Monday option is on, otherwise 0; onUpdateView uses it both as the
        // offset into weekNames and as the argument to queryCalendarItems, so titles and grid
        // columns start from the same day.
        return if (CommTemplateBoolean1Feature.readBoolean1(style)) /*是否周一*/ 1 else 0
    }
    /**
     * 点击事件响应
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The root, header and grid all land here and viewId is not consulted, so every tap does
        // the same thing.
        val cmd = CommLaunchFeature.getCmd(getStyle())
        // TextUtils.isEmpty is true for null and for an empty string, so an unset command falls
        // back to opening the calendar.
        if (TextUtils.isEmpty(cmd)){
            // 打开日历入口
            StartActivityUtils.openCalendar(context)
        } else {
            LaunchUtils.launch(context, cmd)
        }
    }
    /**
     * 小部件预览图
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            // 加载内置预览图资源
            setImageResource(R.drawable.appwidget_calendar_img_calendarpure4x2widget_98_preview)
        }
    }

    /**
     * 更新小部件
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // 第一次初始化对特征进行设置
        if (res.dirty) {
            CommTemplateColor0Feature.applyColorWidthAlpha(config, COLOR_ACCENT)
        }
        val fontColor = FontColorUtils.getFontColor(res)
        val fontAlpha = Color.alpha(fontColor)
        //强调色
        val accentColor = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xDC4D0E, 230)
        // 圆角矩形背景
        val imageView = RadiusImageWidget(res, false, true)
        imageView.imageView.setBackground(res)
        // 远程视图
        val remoteViews: StyleRemoteViews = StyleRemoteViews(
            res,
            R.layout.appwidget_calendar_pure_4x2
        )
        // 按控件id登记的视图
        val views = HashMap<Int, Any>()
        // Each wrapper is built from remoteViews and a layout id, so calls on it apply to that id
        // in this layout; the map only keys them by id.
        val parentLayout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout:RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout:RVFrameLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val calendarTodayLayout:RVLinearLayout = RVLinearLayout(remoteViews, R.id.calendar_today_layout)
        views[R.id.calendar_today_layout] = calendarTodayLayout
        val lunarDescribeTv:RVTextView = RVTextView(remoteViews, R.id.lunar_describe_tv)
        views[R.id.lunar_describe_tv] = lunarDescribeTv
        val weekTc:RVTextClock = RVTextClock(remoteViews, R.id.week_tc)
        views[R.id.week_tc] = weekTc
        val dayTc:RVTextClock = RVTextClock(remoteViews, R.id.day_tc)
        views[R.id.day_tc] = dayTc
        val yearMonthTc:RVTextClock = RVTextClock(remoteViews, R.id.year_month_tc)
        views[R.id.year_month_tc] = yearMonthTc
        val calendarLayout:RVRelativeLayout =RVRelativeLayout(remoteViews, R.id.calendar_layout)
        views[R.id.calendar_layout] = calendarLayout
        val weekLayout:RVLinearLayout = RVLinearLayout(remoteViews, R.id.week_layout)
        views[R.id.week_layout] = weekLayout
        for (weekTvId in intArrayOf(
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4,
            R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7
        )) {
            views[weekTvId] = RVTextView(remoteViews, weekTvId)
        }
        val calendarBgImg: RVImageView=RVImageView(remoteViews, R.id.calendar_bg_img)
        views[R.id.calendar_bg_img] = calendarBgImg
        val wrapCalendar: RVFrameLayout = RVFrameLayout(remoteViews, R.id.wrap_calendar)
        views[R.id.wrap_calendar] = wrapCalendar
        val wgtTopLayout:RVFrameLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        // Falls back to top-left alignment when no square gravity is configured.
        wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP))

        // 背景圆角
        bgLayout.removeAllViews()
        bgLayout.addView(imageView)

        // Today is read once per render from the device clock; the same Solar value feeds both the
        // header and the today check in the grid.
        val localDate = Calendar.getInstance()
        val date = Solar(localDate)
        // 获取农历文字
        val lunarDate = Lunar(date)
        // Joins the lunar year number with the Chinese month and day names.
        lunarDescribeTv.setText(lunarDate.run { "${year}年${monthInChinese}月${dayInChinese}" })
        // 农历
        lunarDescribeTv.setTextColor(ColorUtils.withAlpha(fontColor, 230))
        weekTc.setTextColor(ColorUtils.withAlpha(fontColor, 230))
        dayTc.setTextColor(fontColor)
        yearMonthTc.setTextColor(accentColor)
        // 日历区域
        val showLunar = CommTemplateBoolean0Feature.readBoolean0(config, false)
        val fontSize = CommTemplateProgress0Feature.getProgress(config, CALENDAR_FONT)
        val lunarFontSize = CommTemplateProgress1Feature.getProgress(config, LUNAR_FONT)
        val firstDay = getCalendarFirstDay(config)
        // 初始化周几标题
        0.until(WEEK_CONTENT_COUNT).forEach {
            // Rotates names by firstDay. With firstDay 1, slot 0 gets weekNames[1] "一" and slot 6
            // gets weekNames[(6+1)%7] = "日". With firstDay 0, the order is unchanged and starts at
            // "日".
            remoteViews.setTextViewText(weekNameTvIds[it], weekNames[(it + firstDay) % WEEK_CONTENT_COUNT])
            remoteViews.setTextColor(weekNameTvIds[it], fontColor)
        }

        // The grid is 7 columns by items.size / 7 rows, so 42 items give 6 rows; integer division
        // drops any remainder of fewer than 7 items.
        val items = CalendarUtil.queryCalendarItems(getCalendarFirstDay(config))
        val adapter = AutoScalingGridLayout2(
            res,
            { _: Int, item: CalendarItem? ->
                if (item == null) {
                    null
                } else {
                    // Each non-null item gets a fresh cell, so styling such as the highlight never
                    // carries over between positions.
                    val cell = DayCellHolder.create(res)
                    cell.dayView.setText(item.day)
                    cell.dayView.setTextColor(fontColor)
                    cell.dayView.setTextSize(fontSize)
                    cell.lunarView.setText(item.lunarDay)
                    cell.lunarView.setTextColor(fontColor)
                    cell.lunarView.setTextSize(lunarFontSize)
                    // GONE rather than INVISIBLE, so a hidden lunar line takes no space in the
                    // cell.
                    cell.lunarView.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
                    // 当月的今天高亮显示
                    if (item.isCurrentMonth && date.day.toString() == item.day) {
                        // Text on the highlighted cell switches to a color contrasting with the
                        // accent fill, replacing the fontColor set above.
                        val selectedTextColor = ColorContrast.getContrastColor(accentColor)
                        cell.imageView.setColorFilterWidthAlpha(accentColor)
                        cell.dayView.setTextColor(selectedTextColor)
                        cell.lunarView.setTextColor(selectedTextColor)
                    } else {
                        // Non-today cells make the highlight image fully transparent instead of
                        // tinting it.
                        cell.imageView.setImageAlpha(0)
                    }
                    cell.root
                }
            },
            WEEK_CONTENT_COUNT, items.size / WEEK_CONTENT_COUNT
        )
        // Receives the same list whose size set the row count, so rows and contents stay in step.
        adapter.fillItems(items)
        // 填充日历数据
        wrapCalendar.removeAllViews()
        wrapCalendar.addView(adapter)

        // 配置背景图
        calendarBgImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(fontColor, 26))

        // 设置点击事件
        parentLayout.setOnClickListener(Intent())
        calendarTodayLayout.setOnClickListener(Intent())
        wrapCalendar.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * weekNames starts at Sunday, so firstDay 0 yields a Sunday-first header. weekNameTvIds lists
     * the seven title views in the order titles are written.
     */
    companion object {
        /** 星期名称 */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")

        /** 星期标题控件id */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4,
            R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7
        )

    }

}

/** 主题色 */
private const val COLOR_ACCENT = -421769970


/** 标准字号 - 日期 */
private const val CALENDAR_FONT = 14

/** 标准字号 - 农历 */
private const val LUNAR_FONT = 8

/** 一周的天数 */
private const val WEEK_CONTENT_COUNT = 7
