/*
 * Renders a 4x2 widget with today's solar and lunar date, the lunar day's 宜 and 忌 entries, and a
 * month grid of day cells. onCreate subscribes to the date-change broadcast and, if calendar read
 * permission is granted, to a calendar content observer, and both call notifyWidget. onDestroy
 * unregisters that observer, so it must run after onCreate. onUpdateView reads colors, font sizes
 * and flags from the style config and wraps the layout's views. It fills the header texts, hands
 * the 宜 and 忌 lists to fillAlmanacTexts, and builds the grid from CalendarUtil items. onClick runs
 * a configured launch command if one is set, otherwise it opens the calendar.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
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
import java.util.Locale
import java.util.concurrent.ExecutionException

import unnamed.ColorUtils
import unnamed.DayCellHolder
import unnamed.DesignBinding
import unnamed.DesignDefaults
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.JsonStore
import com.nlf.calendar.Lunar
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.AlphaConverter
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.CalendarUtil

/**
 * The class keeps one piece of mutable state, contentObserver, which onCreate creates and
 * onDestroy releases.
 */
@WidgetMeta(
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 187,
        widgetName = "宜忌日历",
        widgetDescription = "",
        tags = ["日历", "事件", "日程", "宜", "忌"]
)
@DesignBinding(CalendarLunar4x2Design::class)
class CalendarLunar4x2Widget(context: Context, widgetSerialId: String) :
        SDKWidget(context, widgetSerialId) {

    override fun onDestroy() {
        super.onDestroy()
        // contentObserver stays null when permission was missing at onCreate, so the safe call
        // skips unregistering in that case.
        contentObserver?.let { CalendarUtil.unregisterObserver(context, it) }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 监听 系统日期变化广播，用来更新当前日期
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
        // Permission is checked only once, at creation. If it is granted later, no observer exists
        // until the widget is created again.
        if (CalendarUtil.READ_CALENDAR_PERMISSION.isGranted(context)) {
            contentObserver =
                    object : ContentObserver(Handler()) {
                        override fun onChange(selfChange: Boolean) {
                            super.onChange(selfChange)
                            notifyWidget()
                        }
                    }
            // The observed URI depends on the data source chosen in the style, so instance changes
            // in that source trigger a redraw.
            CalendarUtil.registerObserver(
                    context,
                    CalendarUtil.getInstancesUri(
                            CalendarDataSourceFeature.getCalendarDataSource(style)
                    ),
                    contentObserver!!
            )
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        // A non-empty command takes priority, and the early return keeps the calendar from also
        // opening.
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }
        // 启动日历
        StartActivityUtils.openCalendar(context)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // This local style shadows the inherited style property, so every read below uses
        // res.config.
        var style = res.config
        if (res.dirty) {
            // On a dirty render, the default accent color is written into the config before the
            // color is read back two lines later. That makes the stored value, not the fallback,
            // what later renders use.
            CommTemplateColor0Feature.applyColorWidthAlpha(style, 0xE6DC4D0E.toInt())
        }
        // The font color drives the day number, week header, almanac texts and grid cells. The
        // almanac texts and grid background use alpha-adjusted copies of it.
        val widgetFontColor = CommFontColorFeature.getFontColor(style, DesignDefaults.defaultFontColor())
        val widgetAccentColor = CommTemplateColor0Feature.getColorWidthAlpha(
            style, 0xdc4d0e, 230)
        // 背景图层
        val verRadiusImageView = RadiusImageWidget(res, false, true)
        verRadiusImageView.imageView.setBackground(res)
    
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_calendar_lunar_4x2)
        // vMap collects the wrapped views by id. Each wrapper is created against the same
        // remoteViews, so settings made through it land in the returned views.
        val vMap = HashMap<Int, RVView>()

        val rvRootLayout: RVView =
                RVRelativeLayout(remoteViews, R.id.parent_layout).also { vMap[R.id.parent_layout] = it }
        val rvWidgetTop =
                RVRelativeLayout(remoteViews, R.id.wgt_view_layout).also { vMap[R.id.wgt_view_layout] = it }
        val rvCommBg = RVFrameLayout(remoteViews, R.id.bg_layout).also { vMap[R.id.bg_layout] = it }
        val rvDateLayout =
                RVRelativeLayout(remoteViews, R.id.date_layout).also {
                    vMap[R.id.date_layout] = it
                }
        val rvDayOfMonth: RVTextView =
                RVTextClock(remoteViews, R.id.day_of_month).also { vMap[R.id.day_of_month] = it }
        val rvMonth =
                RVTextView(remoteViews, R.id.month).also { vMap[R.id.month] = it }
        val rvWeek = RVTextView(remoteViews, R.id.week).also { vMap[R.id.week] = it }
        val rvContainer =
                RVFrameLayout(remoteViews, R.id.container)
                        .also { vMap[R.id.container] = it }

        // 宜忌 列表项视图
        val vItemMap = HashMap<Int, RVView>()
        vItemMap[R.id.parent_layout] = RVLinearLayout(remoteViews, R.id.parent_layout)
        vItemMap[R.id.yi_img1] = RVImageView(remoteViews, R.id.yi_img1)
        vItemMap[R.id.yi_tv1] = RVTextView(remoteViews, R.id.yi_tv1)
        vItemMap[R.id.yi_tv2] = RVTextView(remoteViews, R.id.yi_tv2)
        vItemMap[R.id.yi_tv3] = RVTextView(remoteViews, R.id.yi_tv3)
        vItemMap[R.id.yi_img2] = RVImageView(remoteViews, R.id.yi_img2)
        vItemMap[R.id.yi_tv4] = RVTextView(remoteViews, R.id.yi_tv4)
        vItemMap[R.id.yi_tv5] = RVTextView(remoteViews, R.id.yi_tv5)
        vItemMap[R.id.yi_tv6] = RVTextView(remoteViews, R.id.yi_tv6)
        vItemMap[R.id.yi_img3] = RVImageView(remoteViews, R.id.yi_img3)
        vItemMap[R.id.yi_tv7] = RVTextView(remoteViews, R.id.yi_tv7)
        vItemMap[R.id.yi_tv8] = RVTextView(remoteViews, R.id.yi_tv8)
        vItemMap[R.id.yi_tv9] = RVTextView(remoteViews, R.id.yi_tv9)
        vItemMap[R.id.ji_img1] = RVImageView(remoteViews, R.id.ji_img1)
        vItemMap[R.id.ji_tv1] = RVTextView(remoteViews, R.id.ji_tv1)
        vItemMap[R.id.ji_tv2] = RVTextView(remoteViews, R.id.ji_tv2)
        vItemMap[R.id.ji_tv3] = RVTextView(remoteViews, R.id.ji_tv3)
        vItemMap[R.id.ji_img2] = RVImageView(remoteViews, R.id.ji_img2)
        vItemMap[R.id.ji_tv4] = RVTextView(remoteViews, R.id.ji_tv4)
        vItemMap[R.id.ji_tv5] = RVTextView(remoteViews, R.id.ji_tv5)
        vItemMap[R.id.ji_tv6] = RVTextView(remoteViews, R.id.ji_tv6)
        vItemMap[R.id.ji_img3] = RVImageView(remoteViews, R.id.ji_img3)
        vItemMap[R.id.ji_tv7] = RVTextView(remoteViews, R.id.ji_tv7)
        vItemMap[R.id.ji_tv8] = RVTextView(remoteViews, R.id.ji_tv8)
        vItemMap[R.id.ji_tv9] = RVTextView(remoteViews, R.id.ji_tv9)
        RVLinearLayout(remoteViews, R.id.item)

        val rvItemCalendar =
                RVRelativeLayout(remoteViews, R.id.calendar_layout).also {
                    vMap[R.id.calendar_layout] = it
                }
        // 顶部 周日~周六
        RVLinearLayout(remoteViews, R.id.week_layout).also { vMap[R.id.week_layout] = it }
        RVTextView(remoteViews, R.id.week_tv_1).also { vMap[R.id.week_tv_1] = it }
        RVTextView(remoteViews, R.id.week_tv_2).also { vMap[R.id.week_tv_2] = it }
        RVTextView(remoteViews, R.id.week_tv_3).also { vMap[R.id.week_tv_3] = it }
        RVTextView(remoteViews, R.id.week_tv_4).also { vMap[R.id.week_tv_4] = it }
        RVTextView(remoteViews, R.id.week_tv_5).also { vMap[R.id.week_tv_5] = it }
        RVTextView(remoteViews, R.id.week_tv_6).also { vMap[R.id.week_tv_6] = it }
        RVTextView(remoteViews, R.id.week_tv_7).also { vMap[R.id.week_tv_7] = it }
        val calendarBgImg = RVImageView(remoteViews, R.id.calendar_bg_img).also {
            vMap[R.id.calendar_bg_img] = it
        }
        val rvWrapCalendar =
                RVFrameLayout(remoteViews, R.id.wrap_calendar).also {
                    vMap[R.id.wrap_calendar] = it
                }
        RVFrameLayout(remoteViews, R.id.wgt_top_layout).also { vMap[R.id.wgt_top_layout] = it }

        // The square-gravity setting falls back to top-left when the config has none.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(
            res.config,
            Gravity.LEFT or Gravity.TOP
        )
        rvWidgetTop.setGravity(gravity)
        // 渲染背景
        rvCommBg.removeAllViews()
        rvCommBg.addView(verRadiusImageView)
        rvDayOfMonth.setTextColor(widgetFontColor)
        val nums: Array<String> = res.context.resources.getStringArray(R.array.chinese_num)
        // The date is taken fresh on each update. The DATE_CHANGED broadcast in onCreate is what
        // makes a new day redraw.
        val curCalendar = Calendar.getInstance()
        val date = Solar(curCalendar)
        rvWeek.setTextColor(ColorUtils.withAlpha(widgetFontColor, 0x80))
        // Indexes the chinese_num array by date.month, so that array needs an entry for every
        // month.
        rvWeek.setText(
                String.format(
                        Locale.getDefault(),
                        "%s月·周%s",
                        nums[date.month],
                        date.getWeekInChinese()
                )
        )
        // The lunar date is derived from the same Solar value, so the header, almanac lists and
        // highlight all describe one day.
        val lunarDate = Lunar(date)
        lunarDate.also {
            rvMonth.setText(
                    String.format(Locale.getDefault(), "%s月%s", it.monthInChinese, it.dayInChinese)
            )
        }

        rvMonth.setTextColor(widgetAccentColor)
        // 宜
        lunarDate
                .let {
                    // dayYi is the list of 宜 entries for the lunar day. It is laid out into three
                    // rows of three text views, each row led by an image.
                    it.dayYi
                }
                .also {
                    fillAlmanacTexts(
                            remoteViews,
                            it,
                            intArrayOf(
                                    R.id.yi_tv1,
                                    R.id.yi_tv2,
                                    R.id.yi_tv3,
                                    R.id.yi_tv4,
                                    R.id.yi_tv5,
                                    R.id.yi_tv6,
                                    R.id.yi_tv7,
                                    R.id.yi_tv8,
                                    R.id.yi_tv9
                            ),
                            intArrayOf(R.id.yi_img1, R.id.yi_img2, R.id.yi_img3),
                            ColorUtils.withAlpha(widgetFontColor, 0x80)
                    )
                }
        // 忌
        lunarDate
                .let {
                    // dayJi gets the same layout rules as dayYi, using the ji_ view ids.
                    it.dayJi
                }
                .also {
                    fillAlmanacTexts(
                            remoteViews,
                            it,
                            intArrayOf(
                                    R.id.ji_tv1,
                                    R.id.ji_tv2,
                                    R.id.ji_tv3,
                                    R.id.ji_tv4,
                                    R.id.ji_tv5,
                                    R.id.ji_tv6,
                                    R.id.ji_tv7,
                                    R.id.ji_tv8,
                                    R.id.ji_tv9
                            ),
                            intArrayOf(R.id.ji_img1, R.id.ji_img2, R.id.ji_img3),
                            ColorUtils.withAlpha(widgetFontColor, 0x80)
                    )
                }

        // Boolean0 toggles the lunar line in each grid cell. Progress0 and Progress1 give the day
        // and lunar text sizes, with defaults 14 and 8.
        val showLunar = CommTemplateBoolean0Feature.readBoolean0(style, false)
        val dayFontSize = CommTemplateProgress0Feature.getProgress(style, 14)
        val lunarFontSize = CommTemplateProgress1Feature.getProgress(style, 8)
        val calendarFirstDay = getCalendarFirstDay(style)

        // 渲染顶部 周日~周六
        for (i in 0 until 7) {
            val weekTvId = weekNameTvIds[i]
            // The header rotates the week names by the first-day offset. With offset 1, slot 0
            // shows 一 and slot 6 shows (6+1)%7=0, which is 日.
            val pos = (i + calendarFirstDay) % 7
            remoteViews.setTextViewText(weekTvId, weekNames[pos])
            remoteViews.setTextColor(weekTvId, widgetFontColor)
        }

        // 创建adapter
        val items = CalendarUtil.queryCalendarItems(getCalendarFirstDay(style))
        // The grid has 7 columns and items.size / 7 rows, so 42 items give 6 rows. Integer
        // division drops a partial last row from the count.
        val viewFactory =
                AutoScalingGridLayout2(
                        res,
                        { _: Int, item: CalendarItem? ->
                            if (item == null) {
                                // A null item yields a null cell, leaving that grid position
                                // empty.
                                null
                            } else {
                                val views = DayCellHolder.create(res)
                                views.dayView.setText(item.day)
                                views.dayView.setTextColor(widgetFontColor)
                                views.dayView.setTextSize(dayFontSize)
                                views.lunarView.setText(item.lunarDay)
                                views.lunarView.setTextColor(widgetFontColor)
                                views.lunarView.setTextSize(lunarFontSize)
                                views.lunarView.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
                                // 当前日期高亮
                                if (item.isCurrentMonth && date.day.toString() == item.day) {
                                    // In the highlighted cell, the image is tinted with the accent
                                    // color, and the texts use a color that AlphaConverter derives
                                    // from that accent.
                                    val alpha0Color = AlphaConverter.toOpaqueColor(widgetAccentColor)
                                    views.imageView.setColorFilterWidthAlpha(widgetAccentColor)
                                    views.dayView.setTextColor(alpha0Color)
                                    views.lunarView.setTextColor(alpha0Color)
                                } else {
                                    // Other cells keep their image view but make it invisible with
                                    // zero alpha, so all cells keep the same layout.
                                    views.imageView.setImageAlpha(0)
                                }
                                views.root
                            }
                        },
                        7,
                        items.size / 7
                )
        // fillItems runs after the factory is configured. The grid is then swapped into the
        // wrapper, with any earlier grid removed first.
        viewFactory.fillItems(items)
        rvWrapCalendar.removeAllViews()
        rvWrapCalendar.addView(viewFactory)
        // 日历背景色
        calendarBgImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(widgetFontColor, 0x1a))

        rvRootLayout.setOnClickListener(Intent())
        rvWrapCalendar.setOnClickListener(Intent())

        return remoteViews
    }

    /**
     * Non-null only between a permitted onCreate and onDestroy.
     */
    private var contentObserver: ContentObserver? = null

    /**
     * Returns 1 when Boolean1 is set and 0 otherwise. This offset rotates weekNames and is passed
     * to queryCalendarItems.
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        val isM = CommTemplateBoolean1Feature.readBoolean1(style)
        return if (!isM) {
            0
        } else {
            1
        }
    }
    
    /**
     * Lays out up to nine text slots in three groups of three, each group led by an image. Only
     * the first two groups ever show text. Items are consumed in order, and a group stops
     * accepting items once its running count passes 10.
     */
    private fun fillAlmanacTexts(
            style: StyleRemoteViews,
            items: MutableList<String>,
            textViewIdList: IntArray,
            imageViewIdList: IntArray,
            fontColor: Int
    ) {
        // lastRviewIndex is the next unplaced item. totalChCount is the running length of the
        // current group, and it resets at each group start.
        var lastRviewIndex = 0
        var totalChCount = 0
        textViewIdList.forEachIndexed { index, textViewId ->
            if (index % 3 == 0) {
                val col = index / 3
                // The group's image shows only if items remain and the group is one of the first
                // two. The third image (col 2) is always hidden.
                if (lastRviewIndex >= items.size || col >= 2) {
                    style.setViewVisibility(imageViewIdList[index / 3], View.GONE)
                } else {
                    style.setViewVisibility(imageViewIdList[index / 3], View.VISIBLE)
                }
                totalChCount = 0
            }
            // Once items run out, the remaining slots are hidden. Every slot in the third group is
            // hidden no matter how many items are left.
            if (lastRviewIndex >= items.size || index / 3 >= 2) {
                style.setViewVisibility(textViewId, View.GONE)
                return@forEachIndexed
            }
            val altText = items[lastRviewIndex]
            // Each entry counts its length plus one. Entries of 2, 2 and 2 characters give 3, 6
            // and 9, so all three fit in one group.
            totalChCount += altText.length + 1
            // An entry that pushes the count past 10 is hidden but not consumed, and the count
            // keeps growing. For example, after an 8-character entry (total 9), a 2-character
            // entry makes 12 and is hidden. Every later slot in that group is hidden too, and the
            // entry moves to the next group, where the count has been reset.
            if (totalChCount > 10) {
                style.setViewVisibility(textViewId, View.GONE)
                return@forEachIndexed
            }
            style.setViewVisibility(textViewId, View.VISIBLE)
            style.setTextViewText(textViewId, altText)
            style.setTextColor(textViewId, fontColor)
            // The index advances only for shown entries, so no entry is skipped.
            lastRviewIndex++
        }
    }

    /**
     * The widget picker gets a static preview image, not a live render.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_calendar_img_calendarlunar4x2widget_187_preview)
        }
    }

    companion object {

        /**
         * Indexed 0 for Sunday through 6 for Saturday. The header loop relies on this order for
         * its (i + firstDay) % 7 lookup.
         */
        var weekNames: Array<String> =
                arrayOf("日", "一", "二", "三", "四", "五", "六")

        // 周日~周六 id
        var weekNameTvIds: IntArray =
                intArrayOf(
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
