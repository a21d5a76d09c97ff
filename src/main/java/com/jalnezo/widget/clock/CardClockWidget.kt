/*
 * Renders a card clock, previewed at 2 by 2, with time, date and week lines over a rounded
 * background. Taps on the time and on the date area launch separate commands. onUpdateView derives
 * all three font sizes from one configured size and builds the background as a RadiusImageWidget
 * inserted into bg_layout. It then positions the content by the square gravity setting and applies
 * one time zone to every line. onClick reads each area's command from its own launch feature in
 * the inherited style.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.ClickTracker
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DesignBinding
import unnamed.FontColorUtils

/**
 * 桌面时间#6
 */
@WidgetMeta(
    widgetId = 46,
    widgetName = "桌面时间#6",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
)
@DesignBinding(CardClockDesign::class)
class CardClockWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(
    context, widgetSerialId
) {


    /**
     * Each handled id reads its own launch feature. parent_layout is registered too but has no
     * branch, so its taps do nothing. Null or empty commands are skipped.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.clock_tv -> {
                val launchCmd = CommLaunchFeature0.readLaunchStyle(style)
                if (!TextUtils.isEmpty(launchCmd)) {
                    LaunchUtils.launch(context, launchCmd)
                }
            }
            R.id.date_area_layout -> {
                val launchCmd = CommLaunchFeature1.readLaunchStyle(style)
                if (!TextUtils.isEmpty(launchCmd)) {
                    LaunchUtils.launch(context, launchCmd)
                }
            }
            else -> {}
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // Android方块样式 判断是否是方形
        val squareShape = CommSquareFeature.isSquareShapeOr(config, false)
        // Android方块 对齐方式
        val squareGravity: Int = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        // 字体颜色
        val fontColor = FontColorUtils.getFontColor(res)
        // 字体大小
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        // 第一行文字大小
        val clockFontSize = fontSize + 10
        // 第三行文字大小
        val weekFontSize = fontSize - 2

        // 挂件时间相关
        CommTimeZoneFeature.getTimeZone(config)
        // Unlike the bubble and chip widgets, this call supplies a default: "HH:mm", 24-hour hours
        // and minutes.
        val format = ClockTextFormatFeature.getFormat(config, "HH:mm")

        // 背景, 创建可变圆角矩形
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // The background is set on the radius image's own viewId before the image is added to the
        // layout below.
        radiusImageWidget.setBackground(radiusImageWidget.viewId, res)

        // 创建实例
        val views = StyleRemoteViews(res, R.layout.appwidget_clock_card)

        // 背景样式
        views.removeAllViews(R.id.bg_layout)
        // Clearing bg_layout first leaves the rounded background as its only child.
        views.addView(R.id.bg_layout, radiusImageWidget)

        // 位置
        views.setGravity(R.id.wgt_view_layout, squareGravity)
        // 方形样式展示方形组件
        views.setViewVisibility(R.id.square, if (squareShape) View.VISIBLE else View.GONE)
        // 字体样式
        views.setTextColor(R.id.clock_tv, fontColor)
        // DIP units ignore the font scale. With the default size 14, the time is 14 + 10 = 24, the
        // date 14 and the week 14 - 2 = 12.
        views.setTextViewTextSize(R.id.clock_tv, TypedValue.COMPLEX_UNIT_DIP, clockFontSize.toFloat())
        views.setTextColor(R.id.date_tv, fontColor)
        views.setTextViewTextSize(R.id.date_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        views.setTextColor(R.id.week_tv, fontColor)
        views.setTextViewTextSize(R.id.week_tv, TypedValue.COMPLEX_UNIT_DIP, weekFontSize.toFloat())
        // 设置时区
        val timeZone = CommTimeZoneFeature.getTimeZone(config)
        // All three lines share one time zone, but only clock_tv gets a format here.
        views.setTextClockTimeZone(R.id.clock_tv, timeZone)
        views.setTextClockTimeZone(R.id.date_tv, timeZone)
        views.setTextClockTimeZone(R.id.week_tv, timeZone)
        // 设置第一行文字
        views.setTextClockFormat(R.id.clock_tv, format)

        // 绑定点击事件
        views.setOnClickListener(
            R.id.parent_layout, Intent()
        )
        // clock_tv and date_area_layout are registered separately so onClick can route them to
        // different launch features.
        views.setOnClickListener(
            R.id.clock_tv, Intent()
        )
        views.setOnClickListener(
            R.id.date_area_layout, Intent()
        )
        return views
    }
}
