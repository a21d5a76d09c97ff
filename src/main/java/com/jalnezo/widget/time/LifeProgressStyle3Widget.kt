/*
 * Renders a widget that shows one of four progress bars (life, year, month or day), each with the
 * remaining amount as a count or as a percentage. The bar is chosen on the design pages. The
 * display mode is kept in the widget store under "show_type" and is shared by isShowNumType,
 * switchType and onUpdateView. A tap on the top area flips that mode and re-renders; any other tap
 * launches the configured action. onCreate re-renders on date changes and minute ticks, and
 * onUpdateView recomputes every figure from the current clock on each call.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.Life3TimeTypeFeature
import com.jalnezo.widget.time.feature.LifeDateFeature

import java.text.MessageFormat
import java.util.Date
import java.util.Locale

import unnamed.CalendarHelper
import unnamed.DateCalculator
import unnamed.DesignBinding
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FeatureDialogHandler
import unnamed.FontColorUtils

/**
 * DesignBinding links this widget to LifeProgressStyle3Design, whose time page supplies the dates
 * and bar type read in onUpdateView.
 */
@WidgetMeta(widgetId = 182, widgetName = "人生进度条#3", widgetDescription = "", tags = ["倒计时"], previewWidth = 2, previewHeight = 2)
@DesignBinding(LifeProgressStyle3Design::class)
class LifeProgressStyle3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * A missing key counts as "num", so a new widget shows days and hours remaining; any other
     * stored value selects percentages.
     */
    private fun isShowNumType(): Boolean {
        return store.getString("show_type", "num") == "num"
    }

    /**
     * A missing key reads as "num" and is stored as "per". A stored "num" also becomes "per",
     * while "per" or any other value becomes "num". The returned value is not used by onClick.
     */
    private fun switchType(): String {
        if (store.getString("show_type", "num") == "num") {
            store.putString("show_type", "per")
            return "per"
        } else {
            store.putString("show_type", "num")
            return "num"
        }
    }

    /**
     * A tap on top_layout only flips the mode and re-renders, then returns so that no launch
     * happens. Every other view id falls through to the action from the touch page, and nothing is
     * launched when that action is empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.top_layout) {
            switchType()

            notifyWidget()
            return
        }
        val action = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(action)) {
            LaunchUtils.launch(context, action)
        }
    }

    /**
     * The date-change broadcast re-renders the widget, so the year, month and life figures move on
     * to the new day. The minute tick re-renders it too, so the day row stays current.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期改变监听
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_TICK)) { notifyWidget() }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val widgetJsonStore = res.config

        // With no stored gravity the content sits at top-left; the value is applied to root after
        // the view chain is built.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(widgetJsonStore, Gravity.TOP or Gravity.LEFT)
        // 是否是正方形框
        val isShowSquareBg = CommSquareFeature.isSquareShapeOr(widgetJsonStore, false)
        // 开始时间
        val startTime = LifeDateFeature.getStartDate(widgetJsonStore)
        // 结束时间
        val endTime = LifeDateFeature.getEndDate(widgetJsonStore)
        // 文字颜色
        val textColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        // 文字大小
        val textSize = CommFontSizeFeature.getFontSize(widgetJsonStore, 14)

        // The background is set before the layout is built. radiusHelper and bgLayout are then
        // both passed to attachTopLayout at the end of the view chain.
        val radiusHelper = RadiusImageWidget(res, false, true)

        radiusHelper.imageView.setBackground(res, true, if (isShowSquareBg) 1f else 0f)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_time_life_progress_style_3)
        // 每一步把上一个视图按其 id 放入 layoutMap，再创建下一个视图
        val layoutMap = HashMap<Int, RVView>()
        // 父布局
        val parent = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // 根布局（wgt_view_layout）
        val root = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, layoutMap, parent, remoteViews, R.id.wgt_view_layout)
        // 正方形指示器
        val rootImageView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, layoutMap, root, remoteViews, R.id.square)
        // 背景布局
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, layoutMap, rootImageView, remoteViews, R.id.bg_layout)
        // 人生进度条
        val lifeBar = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, layoutMap, bgLayout, remoteViews, R.id.progress_life_bar)
        // The title TextView below is built directly, not through a FeatureDialogHandler call, so
        // the bar frame and its progress bar are put into layoutMap here by hand. The same pattern
        // repeats for the year, month and day bars.
        layoutMap[R.id.progress_life_bar] = lifeBar
        val lifeProgressPb = RVProgressBar(remoteViews, R.id.life_progress_pb)
        layoutMap[R.id.life_progress_pb] = lifeProgressPb
        // 标题文字
        val lifeTitleTv = RVTextView(remoteViews, R.id.life_title_tv)
        // 数字/百分比
        val lifeTv = FeatureDialogHandler.newTextAfterText(R.id.life_title_tv, layoutMap, lifeTitleTv, remoteViews, R.id.life_tv)
        // 年进度条
        val yearBar = FeatureDialogHandler.newFrameAfterText(R.id.life_tv, layoutMap, lifeTv, remoteViews, R.id.progress_year_bar)
        layoutMap[R.id.progress_year_bar] = yearBar
        val yearProgressPb = RVProgressBar(remoteViews, R.id.year_progress_pb)
        layoutMap[R.id.year_progress_pb] = yearProgressPb
        // 标题文字
        val yearTitleTv = RVTextView(remoteViews, R.id.year_title_tv)
        // 数字/百分比
        val yearTv = FeatureDialogHandler.newTextAfterText(R.id.year_title_tv, layoutMap, yearTitleTv, remoteViews, R.id.year_tv)
        // 月进度条
        val monthBar = FeatureDialogHandler.newFrameAfterText(R.id.year_tv, layoutMap, yearTv, remoteViews, R.id.progress_month_bar)
        layoutMap[R.id.progress_month_bar] = monthBar
        val monthProgressPb = RVProgressBar(remoteViews, R.id.month_progress_pb)
        layoutMap[R.id.month_progress_pb] = monthProgressPb
        // 标题文字
        val monthTitleTv = RVTextView(remoteViews, R.id.month_title_tv)
        // 数字/百分比
        val monthTv = FeatureDialogHandler.newTextAfterText(R.id.month_title_tv, layoutMap, monthTitleTv, remoteViews, R.id.month_tv)
        // 日进度条
        val dayBar = FeatureDialogHandler.newFrameAfterText(R.id.month_tv, layoutMap, monthTv, remoteViews, R.id.progress_day_bar)
        layoutMap[R.id.progress_day_bar] = dayBar
        val dayProgressPb = RVProgressBar(remoteViews, R.id.day_progress_pb)
        layoutMap[R.id.day_progress_pb] = dayProgressPb
        // 标题文字
        val dayTitleTv = RVTextView(remoteViews, R.id.day_title_tv)
        // 数字/百分比
        val dayTv = FeatureDialogHandler.newTextAfterText(R.id.day_title_tv, layoutMap, dayTitleTv, remoteViews, R.id.day_tv)
        // 顶部点击布局
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.day_tv, layoutMap, dayTv, remoteViews, R.id.top_layout)
        // 底部点击布局
        val bottomLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.top_layout, layoutMap, topLayout, remoteViews, R.id.bottom_layout)
        // 顶层布局（wgt_top_layout）
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, layoutMap, FeatureDialogHandler.newFrameAfterFrame(R.id.bottom_layout, layoutMap, bottomLayout, remoteViews, R.id.wgt_top_layout), bgLayout, radiusHelper)

        // 根据对齐方式调整布局
        root.setGravity(gravity)
        // The square indicator shows only when the square shape is on; otherwise GONE removes it
        // from the layout.
        rootImageView.setVisibility(if (isShowSquareBg) View.VISIBLE else View.GONE) // 是否显示指示器

        // All four bars are hidden first, and the when below shows only the selected one; any
        // value other than the four names leaves every bar hidden.
        lifeBar.setViewGone()
        yearBar.setViewGone()
        monthBar.setViewGone()
        dayBar.setViewGone()

        // 当前选中的布局类型
        val selectLayoutType = Life3TimeTypeFeature.getSelectedValue(widgetJsonStore)
        // A null selection falls back to "life".
        when (selectLayoutType ?: "life") {
            "day" -> {
                dayBar.setViewVisible()
            }

            "life" -> {
                lifeBar.setViewVisible()
            }

            "year" -> {
                yearBar.setViewVisible()
            }

            "month" -> {
                monthBar.setViewVisible()
            }
        }

        // 当前日期
        val todayDate = Solar(Date())
        val todayY = todayDate.year // 年
        val todayM = todayDate.month // 月
        val todayD = todayDate.day // 日
        val tomorrowDate = Solar(todayY, todayM, todayD, 0, 0, 0).next(1)
        val beginTodayDate = Solar(todayDate.year, todayDate.month, todayDate.day, 0, 0, 0)

        // 年进度条
        // 今年经过天数
        val cudayOfYear = SolarUtil.getDaysInYear(todayY, todayM, todayD)
        // 当前年份总天数
        val curYearDays = SolarUtil.getDaysOfYear(todayY)
        // 年进度百分比
        val percentOfYear = (cudayOfYear * 100 / curYearDays)

        // 年进度描述：剩余天数或剩余百分比
        var yearText = MessageFormat.format("{0}天", curYearDays - cudayOfYear)
        if (!isShowNumType()) {
            yearText = MessageFormat.format("{0}%", (100 - percentOfYear))
        }
        yearTv.setText(yearText)
        // 进度条最小显示 15
        yearProgressPb.setProgress(if (percentOfYear < 15) 15 else percentOfYear)

        // 人生进度条
        // 人生经过天数
        val lifeCuDayOfLife = DateCalculator.daysBetween(startTime, System.currentTimeMillis()).toInt()
        // 人生总天数
        var lifeDaysOfLife = DateCalculator.daysBetween(startTime, endTime).toInt()
        // If start and end fall within the same counted day, the total would be 0, so it is raised
        // to 1 to keep the division below from failing.
        if (lifeDaysOfLife == 0) {
            lifeDaysOfLife = 1
        }
        // 人生进度百分比
        val lifePercent = lifeCuDayOfLife * 100 / lifeDaysOfLife

        // 人生进度描述：剩余天数或剩余百分比
        var lifeText = MessageFormat.format("{0}天", lifeDaysOfLife - lifeCuDayOfLife)
        if (!isShowNumType()) {
            lifeText = MessageFormat.format("{0}%", (100 - lifePercent))
        }
        lifeTv.setText(lifeText)

        // 进度条最小显示 15
        lifeProgressPb.setProgress(if (lifePercent < 15) 15 else lifePercent)

        // 月进度条
        // 获取当月总共有多少天
        val monthOfDays = SolarUtil.getDaysOfMonth(todayY, todayM)
        // 获取当天所在月份的的天数
        val currentDay = todayD
        // 月进度百分比
        val monthPoint = (currentDay * 100 / monthOfDays)

        // 月进度描述：剩余天数或剩余百分比
        var monthText = MessageFormat.format("{0}天", monthOfDays - currentDay)
        if (!isShowNumType()) {
            monthText = MessageFormat.format("{0}%", (100 - monthPoint))
        }
        monthTv.setText(monthText)

        // 进度条最小显示 15
        monthProgressPb.setProgress(if (monthPoint < 15) 15 else monthPoint)

        // 天进度条
        // 距离明天还剩多少分钟
        val dayMinutes = (CalendarHelper.toDate(tomorrowDate).time - CalendarHelper.toDate(todayDate).time).toInt() / (60 * 1000)
        // 获取当前时间是多少分钟
        val curMinutes = (CalendarHelper.toDate(todayDate).time - CalendarHelper.toDate(beginTodayDate).time).toInt() / (60 * 1000)
        // 天进度百分比
        val point = (curMinutes) * 100 / (24 * 60)

        // 天进度描述：剩余小时数或剩余百分比
        var dayText = String.format(Locale.getDefault(), "%.1f时", (dayMinutes / 60.0f))
        if (!isShowNumType()) {
            dayText = MessageFormat.format("{0}%", (100 - point)).toString()
        }
        dayTv.setText(dayText)

        // 进度条最小显示 15
        dayProgressPb.setProgress(if (point < 15) 15 else point)

        // The same color and size are applied to all eight text views, including those in hidden
        // bars, so switching bars needs no extra styling.
        lifeTitleTv.setTextColor(textColor)
        yearTitleTv.setTextColor(textColor)
        monthTitleTv.setTextColor(textColor)
        dayTitleTv.setTextColor(textColor)

        lifeTv.setTextColor(textColor)
        yearTv.setTextColor(textColor)
        monthTv.setTextColor(textColor)
        dayTv.setTextColor(textColor)

        lifeTitleTv.setTextSizeDp(textSize.toFloat())
        yearTitleTv.setTextSizeDp(textSize.toFloat())
        monthTitleTv.setTextSizeDp(textSize.toFloat())
        dayTitleTv.setTextSizeDp(textSize.toFloat())

        lifeTv.setTextSizeDp(textSize.toFloat())
        yearTv.setTextSizeDp(textSize.toFloat())
        monthTv.setTextSizeDp(textSize.toFloat())
        dayTv.setTextSizeDp(textSize.toFloat())

        // 设置父布局点击意图
        parent.setOnClickListener(Intent())
        // 设置顶部点击意图
        topLayout.setOnClickListener(Intent())
        // 设置底部点击意图
        bottomLayout.setOnClickListener(Intent())

        // Every value is recomputed from the clock on each call, so the figures stay current only
        // through the re-renders that onCreate and onClick request.
        return remoteViews
    }
}
