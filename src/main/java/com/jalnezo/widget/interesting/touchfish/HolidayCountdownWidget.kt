/*
 * Renders a widget that lists up to three upcoming holidays, each as one row with a name, a note
 * and a day count. onUpdateView reads font color, size and shape settings from the config and
 * builds the background. It then hands each of the first three entries from
 * ClickTracker.getHolidays() to applyHolidayRow, which fills or hides one row. onCreate subscribes
 * to date-change broadcasts so the widget is redrawn when the day changes. A tap runs the launch
 * command held in the style.
 */
package com.jalnezo.widget.interesting.touchfish

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.HolidayCountDown
import unnamed.HolidayListLayout
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

/**
 * 假期倒计时
 */
@WidgetMeta(widgetId = 195, widgetName = "假期倒计时", widgetDescription = "", previewWidth = 2, previewHeight = 2)
@DesignBinding(HolidayCountdownDesign::class)
class HolidayCountdownWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * A tap does something only when the style holds a non-empty launch command; otherwise it is
     * ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Each date-change broadcast calls notifyWidget, so onUpdateView runs again and the day
        // counts follow the new date.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val store = res.config
        val fontColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(store, 14)
        val isSquareShape = CommSquareFeature.isSquareShapeOr(store, true)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(store, Gravity.LEFT or Gravity.TOP)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_touch_fish_holiday_countdown)
        val vb = HolidayListLayout(remoteViews)
        //背景
        val radiusImageWidget = RadiusImageWidget(res,false,true)
        // The shape choice is passed to setBackground as a float flag: 1f when the square shape is
        // on, -1f when it is off.
        val originImage = if (isSquareShape) 1f else -1f
        radiusImageWidget.imageView.setBackground(res, true, originImage)
        // Clearing first keeps exactly one background child in bgLayout across repeated renders.
        vb.bgLayout.removeAllViews()
        vb.bgLayout.addView(radiusImageWidget)
        vb.wgtViewLayout.setGravity(squareGravity)
        vb.square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)

        val nameAndCalendarFontSize = fontSize.toFloat() // 节假日名称和天数的字体大小
        // The date line is three units smaller than the base size but never below 8. A base of 14
        // gives 11, and a base of 10 gives 8 instead of 7.
        val countDownFontSize = (fontSize - 3).coerceAtLeast(8).toFloat() // 日期的字体大小
        // Missing entries become null through getOrNull, so a list shorter than three hides the
        // spare rows instead of throwing.
        val holidays = ClickTracker.getHolidays()
        applyHolidayRow(vb, 1, holidays.getOrNull(0), fontColor, nameAndCalendarFontSize, countDownFontSize, nameAndCalendarFontSize)
        applyHolidayRow(vb, 2, holidays.getOrNull(1), fontColor, nameAndCalendarFontSize, countDownFontSize, nameAndCalendarFontSize)
        applyHolidayRow(vb, 3, holidays.getOrNull(2), fontColor, nameAndCalendarFontSize, countDownFontSize, nameAndCalendarFontSize)

        // The dividers follow the count. With one holiday both are hidden, with two only the
        // second is hidden, and with three or more neither is touched here.
        if (holidays.size < 2) {
            vb.divider1.setVisibility(View.GONE)
        }

        if (holidays.size < 3) {
            vb.divider2.setVisibility(View.GONE)
        }

        ClickDispatcher.setEmptyClickListener(vb.parentLayout)
        return vb.root
    }

    /**
     * Fills the row picked by index: 1 and 2 select their own rows, and any other index falls
     * through to row 3.
     */
    private fun applyHolidayRow(
        vb: HolidayListLayout,
        index: Int,
        item: HolidayCountDown?,
        fontColor: Int,
        nameFontSize: Float,
        dateFontSize: Float,
        daysFontSize: Float
    ) {
        val nameTv = when (index) {
            1 -> vb.holidayName1Tv
            2 -> vb.holidayName2Tv
            else -> vb.holidayName3Tv
        }
        val dateTv = when (index) {
            1 -> vb.holidayDate1Tv
            2 -> vb.holidayDate2Tv
            else -> vb.holidayDate3Tv
        }
        val daysTv = when (index) {
            1 -> vb.holidayDays1Tv
            2 -> vb.holidayDays2Tv
            else -> vb.holidayDays3Tv
        }
        val layout = when (index) {
            1 -> vb.holiday1Layout
            2 -> vb.holiday2Layout
            else -> vb.holiday3Layout
        }

        // A null item hides the whole row and skips all the styling below.
        if (item == null) {
            layout.setVisibility(View.GONE)
            return
        }

        // The row is set visible explicitly, so a row hidden by an earlier render with missing
        // data shows again once an item exists.
        layout.setVisibility(View.VISIBLE)

        nameTv.setTextColor(fontColor)
        nameTv.setTextSizeDp(nameFontSize)
        nameTv.setText(item.holiday.weekday)

        dateTv.setTextColor(fontColor)
        dateTv.setTextSizeDp(dateFontSize)
        dateTv.setText(item.holiday.note)

        daysTv.setTextColor(fontColor)
        daysTv.setTextSizeDp(daysFontSize)
        // The count gets the 天 suffix; for example, a countDown of 5 becomes "5天".
        daysTv.setText("${item.countDown}天")
    }
}
