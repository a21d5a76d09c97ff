/*
 * Renders a 2x2 home-screen calendar widget showing the day of month, weekday and month, plus up
 * to three of the events returned by CalendarUtil.queryEvents and a line counting the rest.
 * onCreate subscribes to date-change broadcasts and, when calendar read permission is already
 * granted, to a ContentObserver on the configured instances URI. Both of these call notifyWidget.
 * onUpdateView builds the whole RemoteViews tree from scratch on each call: it reads colors, shape
 * and data source from the config, then fills the container with one of three child layouts (event
 * list, no-event text, or permission hint). onClick sends users without permission to the calendar
 * design tab, and otherwise runs the configured launch command or opens the calendar.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DesignBinding
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import unnamed.CalendarUtil

@WidgetMeta(
    widgetId = 79,
    widgetName = "日历日程#1",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
    tags = ["日历", "事件", "日程"],
    widgetDescription = ""
)
/**
 * Binds the widget to Calendar2x2WidgetDesign, whose feature pages edit the style settings that
 * onUpdateView and onClick read.
 */
@DesignBinding(Calendar2x2WidgetDesign::class)
class Calendar2x2Widget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * Assigned only in onCreate, and only when permission was granted at that moment; otherwise it
     * stays null, so onDestroy checks it before unregistering.
     */
    private var contentObserver: ContentObserver? = null

    /**
     * viewId is never read, so every clickable area is handled the same way; permission is checked
     * on each click instead of being cached.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if(!CalendarUtil.READ_CALENDAR_PERMISSION.isGranted(context)) {
            // 跳转到授权
            startDesignActivityCheckTab(context, context.getString(R.string.design_calendar))
            toast(R.string.calendar_permissions_are_not_authorized)
        }else{
            // 跳转全局点击事件
            val cmd = CommLaunchFeature.getCmd(getStyle())
            // A null or empty command falls back to opening the calendar app.
            if(!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }else{
                StartActivityUtils.openCalendar(context)
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期变化时，刷新小组件
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }

        val context = getContext()
        // The observer is registered only if permission is already granted here; granting it later
        // adds no observer in this code, but date-change refreshes still run.
        if(CalendarUtil.READ_CALENDAR_PERMISSION.isGranted(context)) {
            // Handler() binds to the Looper of the calling thread, so onChange is delivered on
            // that thread.
            contentObserver = object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    notifyWidget()
                }
            }.apply {
                // Watches the instances URI of the data source chosen in the style, so changes
                // there trigger notifyWidget.
                CalendarUtil.registerObserver(
                    context, CalendarUtil.getInstancesUri(
                        CalendarDataSourceFeature.getCalendarDataSource(
                            getStyle()
                        )
                    ),
                    this
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(null != contentObserver) {
            CalendarUtil.unregisterObserver(context, contentObserver!!)
        }
    }

    /**
     * Nothing from a previous render is reused; every view wrapper below is created fresh against
     * a new StyleRemoteViews.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews{
        val config = res.config
        // Runs before getColorWidthAlpha reads the accent color below, so on a dirty config that
        // read comes after this call.
        if(res.dirty) {
            CommTemplateColor0Feature.applyColorWidthAlpha(config, -421769970)
        }

        // 前景色（按照原色使用）
        val baseFontColor = FontColorUtils.getFontColor(res)
        // 前景色（透明度最高为 0x99）
        val fontColor = if (Color.alpha(baseFontColor) > 153) (0xffffff and baseFontColor) or 0x99000000.toInt() else baseFontColor

        // 强调色
        val accentColor = CommTemplateColor0Feature.getColorWidthAlpha(config, 14437646, 230)

        // Picks the number of event rows shown before the overflow line: true gives three, false
        // or unset gives two (see eventCount).
        val isColor3 = config.getTyped(false, Boolean::class.java, "boolean_3")

        // 是否正方形
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)

        // 正方形背景布局
        val bg = RadiusImageWidget(res, true, true)
        bg.imageView.setBackground(res, true, 1.0f)

        // 布局对象
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_calendar_2x2)
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(remoteViews, R.id.square)
        views[R.id.square] = square
        val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val clickLayout = RVFrameLayout(remoteViews, R.id.click_layout)
        views[R.id.click_layout] = clickLayout
        // day_of_month and week are created as RVTextClock, while month is a plain RVTextView
        // whose text is set once per render from the current date.
        val dayOfMonth: RVTextView = RVTextClock(remoteViews, R.id.day_of_month)
        views[R.id.day_of_month] = dayOfMonth
        val month = RVTextView(remoteViews, R.id.month)
        views[R.id.month] = month
        val week: RVTextView = RVTextClock(remoteViews, R.id.week)
        views[R.id.week] = week
        val container = RVFrameLayout(remoteViews, R.id.container)
        views[R.id.container] = container

        // 列表项视图（未被读取）
        val itemViews = HashMap<Int, RVView>()
        itemViews[R.id.parent_layout] = RVLinearLayout(remoteViews, R.id.parent_layout)
        itemViews[R.id.item_title1] = RVTextView(remoteViews, R.id.item_title1)
        itemViews[R.id.item_point_wrap1] = RVRelativeLayout(remoteViews, R.id.item_point_wrap1)
        itemViews[R.id.item_point1] = RVImageView(remoteViews, R.id.item_point1)
        itemViews[R.id.item_time1] = RVTextView(remoteViews, R.id.item_time1)
        itemViews[R.id.item_title2] = RVTextView(remoteViews, R.id.item_title2)
        itemViews[R.id.item_point_wrap2] = RVRelativeLayout(remoteViews, R.id.item_point_wrap2)
        itemViews[R.id.item_point2] = RVImageView(remoteViews, R.id.item_point2)
        itemViews[R.id.item_time2] = RVTextView(remoteViews, R.id.item_time2)
        itemViews[R.id.item_title3] = RVTextView(remoteViews, R.id.item_title3)
        itemViews[R.id.item_point_wrap] = RVRelativeLayout(remoteViews, R.id.item_point_wrap)
        itemViews[R.id.item_point3] = RVImageView(remoteViews, R.id.item_point3)
        RVLinearLayout(remoteViews, R.id.item1)
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(config, 51))
        // Clears any existing children of bgLayout so bg becomes its only child.
        bgLayout.removeAllViews()
        bgLayout.addView(bg)
        wgtViewLayout.setGravity(gravity)
        // The square image is shown only when the square shape is on; an unset value falls back to
        // true.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 日期
        dayOfMonth.setTextColor(baseFontColor)

        // 星期
        week.setTextColor(fontColor)

        // 月份
        month.setText(SimpleDateFormat("MMM", Locale.getDefault()).format(Date()))
        // The month text uses the short month name in the default locale, for example "Mar" for an
        // English locale, and is drawn in the accent color.
        month.setTextColor(accentColor)

        // The container is emptied here and then receives exactly one child layout from the
        // branches below.
        container.removeAllViews()
        // 日程
        val context = getContext()
        // Permission is checked again at render time, so a revoked permission switches the widget
        // to the hint layout.
        if(CalendarUtil.READ_CALENDAR_PERMISSION.isGranted(context)){
            // Events come from the instances URI of the data source stored in config; the result
            // is indexed from 0 below.
            val uri = CalendarUtil.getInstancesUri(CalendarDataSourceFeature.getCalendarDataSource(config))
            val events = CalendarUtil.queryEvents(context, uri)
            // Number of normal rows before the overflow line: 3 when boolean_3 is set, otherwise
            // 2.
            val eventCount = if(isColor3) 3 else 2
            if(events.isNotEmpty()) {
                val count = events.size
                // 展示日程小组件
                val eventView = StyleRemoteViews(res, R.layout.appwidget_calendar_2x2_item_4)
                val eventViews = HashMap<Int, RVView>()
                eventViews[R.id.parent_layout] = RVLinearLayout(eventView, R.id.parent_layout)

                // 日程1
                val item1 = RVRelativeLayout(eventView, R.id.index_0_layout)
                eventViews[R.id.index_0_layout] = item1
                val title1 = RVTextView(eventView, R.id.item_title1)
                eventViews[R.id.item_title1] = title1
                eventViews[R.id.item_point_wrap1] = RVRelativeLayout(eventView, R.id.item_point_wrap1)
                eventViews[R.id.item_point1] = RVImageView(eventView, R.id.item_point1)
                val time1 = RVTextView(eventView, R.id.item_time1)
                eventViews[R.id.item_time1] = time1

                // 日程2
                val item2 = RVRelativeLayout(eventView, R.id.index_1_layout)
                eventViews[R.id.index_1_layout] = item2
                val title2 = RVTextView(eventView, R.id.item_title2)
                eventViews[R.id.item_title2] = title2
                eventViews[R.id.item_point_wrap2] = RVRelativeLayout(eventView, R.id.item_point_wrap2)
                eventViews[R.id.item_point2] = RVImageView(eventView, R.id.item_point2)
                val time2 = RVTextView(eventView, R.id.item_time2)
                eventViews[R.id.item_time2] = time2

                // 日程3
                val item3 = RVRelativeLayout(eventView, R.id.index_2_layout)
                eventViews[R.id.index_2_layout] = item3
                val title3 = RVTextView(eventView, R.id.item_title3)
                eventViews[R.id.item_title3] = title3
                eventViews[R.id.item_point_wrap3] = RVRelativeLayout(eventView, R.id.item_point_wrap3)
                eventViews[R.id.item_point3] = RVImageView(eventView, R.id.item_point3)
                val time3 = RVTextView(eventView, R.id.item_time3)
                eventViews[R.id.item_time3] = time3

                // 日程4
                val item4 = RVRelativeLayout(eventView, R.id.index_3_layout)
                eventViews[R.id.index_3_layout] = item4
                val title4 = RVTextView(eventView, R.id.item_title4)
                eventViews[R.id.item_title4] = title4
                eventViews[R.id.item_point_wrap4] = RVRelativeLayout(eventView, R.id.item_point_wrap4)
                eventViews[R.id.item_point4] = RVImageView(eventView, R.id.item_point4)

                // All four rows start invisible, so rows with no event keep their space but show
                // nothing.
                item1.setViewInvisible()
                item2.setViewInvisible()
                item3.setViewInvisible()
                item4.setViewInvisible()

                // Rows 1 to 3 are filled up to the event count regardless of eventCount; row 3 may
                // be removed again below.
                if(count > 0) {
                    title1.setText(events[0].eventTitle)
                    title1.setTextColor(baseFontColor)
                    time1.setText(events[0].getFormatTime())
                    // fontColor is the base color with alpha capped at 0x99: opaque white
                    // 0xFFFFFFFF becomes 0x99FFFFFF, while 0x80FFFFFF (alpha 128, not above 153)
                    // is kept as is.
                    time1.setTextColor(fontColor)
                    item1.setViewVisible()
                }
                if(count > 1) {
                    title2.setText(events[1].eventTitle)
                    title2.setTextColor(baseFontColor)
                    time2.setText(events[1].getFormatTime())
                    time2.setTextColor(fontColor)
                    item2.setViewVisible()
                }
                if(count > 2) {
                    title3.setText(events[2].eventTitle)
                    title3.setTextColor(baseFontColor)
                    time3.setText(events[2].getFormatTime())
                    time3.setTextColor(fontColor)
                    item3.setViewVisible()
                }

                // Example: with 5 events and eventCount 2, rows 1 to 3 are filled, row 3 is then
                // made gone, and row 4 shows 5 - 2 = 3 remaining events in the accent color; with
                // exactly 3 events and eventCount 3, row 4 stays invisible.
                if(count >  eventCount) {
                    // 剩余日程数量
                    title4.setText(String.format(Locale.getDefault(), getContext().getString(R.string.today_have_n_event_format), events.size - eventCount))
                    title4.setTextColor(accentColor)

                    item4.setViewVisible()
                }

                // In two-row mode, row 3 is made gone rather than invisible so it takes no space,
                // even though it may have been filled above.
                if(eventCount < 3){
                    item3.setViewGone()
                }
                container.addView(eventView)
            }else{
                // 展示无日程小组件
                val noEventView = StyleRemoteViews(res, R.layout.appwidget_calendar_2x2_item_0)
                val noEventViews = HashMap<Int, RVView>()
                noEventViews[R.id.parent_layout] = RVFrameLayout(noEventView, R.id.parent_layout)
                val title = RVTextView(noEventView, R.id.item_title1)
                noEventViews[R.id.item_title1] = title
                title.setText(getContext().getString(R.string.today_not_event))
                title.setTextColor(baseFontColor)
                container.addView(noEventView)
            }
        }else{
            // 展示未授权提示
            val noEventView = StyleRemoteViews(res, R.layout.appwidget_calendar_2x2_item_0)
            val noEventViews = HashMap<Int, RVView>()
            noEventViews[R.id.parent_layout] = RVFrameLayout(noEventView, R.id.parent_layout)
            val title = RVTextView(noEventView, R.id.item_title1)
            noEventViews[R.id.item_title1] = title
            title.setText(getContext().getString(R.string.calendar_permissions_are_not_authorized))
            title.setTextColor(baseFontColor)
            container.addView(noEventView)
        }

        // Each of the three layouts gets an empty Intent as its click action; onClick ignores
        // viewId, so all three lead to the same handling.
        clickLayout.setOnClickListener(Intent())
        container.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
