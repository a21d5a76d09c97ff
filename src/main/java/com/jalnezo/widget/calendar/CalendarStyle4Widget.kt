/*
 * Renders a compact calendar card with today's day number, weekday, year-month and lunar date on a
 * rounded background. Unlike the grid widget, it sets up only the date-change broadcast as a
 * refresh trigger. A single font-size setting drives all four text lines through fixed offsets. An
 * optional square image view is shown or hidden by a setting. Taps run the configured launch
 * command or open the calendar.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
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

import java.util.Calendar
import java.util.HashMap

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.FontColorUtils
import unnamed.StartActivityUtils
import unnamed.WidgetRemoteViews
import com.nlf.calendar.Solar

/**
 * @des 日历
 */
@WidgetMeta(widgetId = 159, widgetName = "日历#4", widgetDescription = "", previewWidth = 2, previewHeight = 2, tags = ["日历"])
@DesignBinding(CalendarStyle4WidgetDesign::class)
class CalendarStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * No calendar-provider observer is needed, since nothing rendered here comes from calendar
     * events.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期监听（即零点钟时更新）
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    /**
     * 点击事件响应
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Only the root layout is a click target, so every tap lands here; intent and viewId are
        // not used.
        val cmd = CommLaunchFeature.getCmd(getStyle())
        // TextUtils.isEmpty is true for null and for an empty string, so an unset command opens
        // the calendar.
        if (TextUtils.isEmpty(cmd)) {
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
            setImageResource(R.drawable.appwidget_calendar_img_calendarstyle4widget_474x474_1744868577956_preview)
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
        // One base size, DEFAULT_FONT_SIZE when unset, drives every text line below.
        var fontSize = CommFontSizeFeature.getFontSize(config, DEFAULT_FONT_SIZE)
        val fontColor = FontColorUtils.getFontColor(res)
        // 强调色
        val accentColor = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xDC4D0E, 230)
        // 对齐方式
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // 是否使用方形图结构
        val isSquareShape = CommSquareFeature.isSquareShapeOr(config, false)
        // 远程视图
        val remoteViews: StyleRemoteViews = StyleRemoteViews(
            res,
            R.layout.appwidget_calendar_4
        )
        // 按控件id登记的视图
        val views = HashMap<Int, Any>()
        // Each wrapper is built from remoteViews and a layout id, so calls on it apply to that id
        // in this layout; the map only keys them by id.
        val parentLayout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val square: RVImageView = RVImageView(remoteViews, R.id.square)
        views[R.id.square] = square
        val bgLayout: RVLinearLayout = RVLinearLayout(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val lunarDescribeTv: RVTextView = RVTextView(remoteViews, R.id.lunar_describe_tv)
        views[R.id.lunar_describe_tv] = lunarDescribeTv
        val weekTc: RVTextClock = RVTextClock(remoteViews, R.id.week_tc)
        views[R.id.week_tc] = weekTc
        val dayTc: RVTextClock = RVTextClock(remoteViews, R.id.day_tc)
        views[R.id.day_tc] = dayTc
        val yearMonthTc: RVTextClock = RVTextClock(remoteViews, R.id.year_month_tc)
        views[R.id.year_month_tc] = yearMonthTc
        val wgtTopLayout: RVFrameLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout
        // 圆角矩形背景
        val imageView = RadiusImageWidget(res, false, true)
        imageView.imageView.setBackground(res)

        wgtViewLayout.setGravity(gravity)

        // 背景圆角
        square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)
        // Clearing first keeps repeated updates from stacking a new background on the old one.
        bgLayout.removeAllViews()
        bgLayout.addView(imageView)

        // Today is read once per render from the device clock and converted to the lunar calendar
        // for the header.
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
        // 文字字号
        lunarDescribeTv.setTextSizeDp(fontSize)
        weekTc.setTextSizeDp(fontSize + 2)
        dayTc.setTextSizeDp(fontSize + 26)
        yearMonthTc.setTextSizeDp(fontSize + 4)

        // 设置点击事件
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}

/** 主题色 */
private const val COLOR_ACCENT = -421769970

// 默认字号
private const val DEFAULT_FONT_SIZE = 14
