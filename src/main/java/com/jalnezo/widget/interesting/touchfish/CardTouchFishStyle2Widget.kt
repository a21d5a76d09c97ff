/*
 * Renders a 4x2 card with one random line from ClickTracker.texts above up to three holiday
 * countdown rows taken from ClickTracker.getHolidays(). onUpdateView inflates the card layout and
 * wraps it in HolidayBorderWidgetLayout, which gives named access to its views. It then styles
 * those views from the configured font color, size and bold flag, and fills each row through
 * applyHolidayRow. Tapping the text line re-renders the card, which picks a new line; any other
 * tap launches the configured command. A date-change broadcast also triggers a re-render.
 */
package com.jalnezo.widget.interesting.touchfish

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.HolidayBorderWidgetLayout
import unnamed.HolidayCountDown
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 197,
    widgetName = "摸鱼人#2",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2, needVip = true,
)
@DesignBinding(value = CardTouchFishStyle2Design::class)
class CardTouchFishStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 监听日期变化
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // 0x823F35 is used when no font color is configured. It has no alpha byte; the border
        // color below adds one.
        val fontColor = FontColorUtils.getFontColor(res, 0x823F35)
        val fontSize = CommFontSizeFeature.getFontSize(config, 12)
        // 布局
        val root = StyleRemoteViews(res, R.layout.appwidget_interesting_touch_fish_card_style_2)
        val holidayBorderWidgetLayout = HolidayBorderWidgetLayout(root)

        holidayBorderWidgetLayout.bgLayout.run {
            // The holder is cleared before the image is added, so each render leaves a single
            // background image in it.
            removeAllViews()
            addView(RadiusImageWidget(res, false, true).apply {
                imageView.setBackground(res, false, -1F, R.drawable.img_guofen_paper_3)
            })
        }

        // 边框、背景色
        val borderColor = fontColor or -0x1000000
        // OR with -0x1000000 (0xFF000000) forces the alpha byte to opaque and keeps the RGB, so
        // the default 0x823F35 becomes 0xFF823F35.
        holidayBorderWidgetLayout.wgtBorderImg.setColorFilter(borderColor)
        holidayBorderWidgetLayout.wgtBorder2Img.setColorFilter(borderColor)

        holidayBorderWidgetLayout.titleTv.run {
            setTextColor(fontColor)
            // The title is always 4 larger than the body text, for example 16 for the default size
            // 12.
            setTextSizeDp((fontSize + 4).toFloat())
        }

        // 分割线
        holidayBorderWidgetLayout.fengeLineTv.setBackgroundColor(borderColor)

        // 文字
        holidayBorderWidgetLayout.touchFishTextTv.run {
            setTextColor(fontColor)
            setTextSizeDp(fontSize.toFloat())
            val isBold = CommFontBoldFeature.isBold(config)
            // nextInt(7) picks an index from 0 to 6, so ClickTracker.texts must hold at least
            // seven entries. A new pick is made on every render.
            setTextWithBold(
                ClickTracker.texts[Random().nextInt(7)],
                isBold
            )
        }

        // 节假日
        val holidays = ClickTracker.getHolidays();
        val holidayDaysFontSize = fontSize
        val holidayCalendarFontSize = fontSize;
        // This is three smaller than the base size but never below 8: size 12 gives 9, and size 10
        // gives 8 instead of 7.
        val holidayNameFontSize = (fontSize - 3).coerceAtLeast(8).toFloat();
        // getOrNull yields null for a missing holiday, and applyHolidayRow hides the row for null.
        // With two holidays, rows 1 and 2 are filled and row 3 is gone.
        applyHolidayRow(holidayBorderWidgetLayout, 1, holidays.getOrNull(0), fontColor, holidayDaysFontSize.toFloat(), holidayNameFontSize, holidayCalendarFontSize.toFloat())
        applyHolidayRow(holidayBorderWidgetLayout, 2, holidays.getOrNull(1), fontColor, holidayDaysFontSize.toFloat(), holidayNameFontSize, holidayCalendarFontSize.toFloat())
        applyHolidayRow(holidayBorderWidgetLayout, 3, holidays.getOrNull(2), fontColor, holidayDaysFontSize.toFloat(), holidayNameFontSize, holidayCalendarFontSize.toFloat())

        // divider1 stays only when a second holiday exists, and divider2 only when a third does.
        // With zero or one holiday, both are hidden.
        if(holidays.size < 2) {
            holidayBorderWidgetLayout.divider1.setVisibility(View.GONE)
        }
        if(holidays.size < 3) {
            holidayBorderWidgetLayout.divider2.setVisibility(View.GONE)
        }

        // The parent layout is handed to ClickDispatcher.setEmptyClickListener. Only the text line
        // gets a listener registered here directly.
        ClickDispatcher.setEmptyClickListener(holidayBorderWidgetLayout.parentLayout)
        holidayBorderWidgetLayout.touchFishTextTv.setOnClickListener(Intent())

        return holidayBorderWidgetLayout.root;
    }

    /**
     * Fills one of the three fixed holiday rows. A rowIndex of 1 or 2 selects that row, and any
     * other value selects row 3. A null countdown hides the row and returns before any text is
     * set. Otherwise the row is made visible, and its three text views get the font color and
     * their own size parameter. They then show, in order, the holiday's weekday, its note, and the
     * countdown number followed by 天.
     */
    private fun applyHolidayRow(
        holidayBorderWidgetLayout: HolidayBorderWidgetLayout,
        rowIndex: Int,
        holidayCountDown: HolidayCountDown?,
        fontColor: Int,
        holidayNameFontSize: Float,
        holidayDateFontSize: Float,
        holidayDaysFontSize: Float
    ) {
        val nameView = when (rowIndex) {
            1 -> holidayBorderWidgetLayout.holidayName1Tv
            2 -> holidayBorderWidgetLayout.holidayName2Tv
            else -> holidayBorderWidgetLayout.holidayName3Tv
        }
        val dateView = when (rowIndex) {
            1 -> holidayBorderWidgetLayout.holidayDate1Tv
            2 -> holidayBorderWidgetLayout.holidayDate2Tv
            else -> holidayBorderWidgetLayout.holidayDate3Tv
        }
        val daysView = when (rowIndex) {
            1 -> holidayBorderWidgetLayout.holidayDays1Tv
            2 -> holidayBorderWidgetLayout.holidayDays2Tv
            else -> holidayBorderWidgetLayout.holidayDays3Tv
        }
        val rowLayout = when (rowIndex) {
            1 -> holidayBorderWidgetLayout.holiday1Layout
            2 -> holidayBorderWidgetLayout.holiday2Layout
            else -> holidayBorderWidgetLayout.holiday3Layout
        }
        if (holidayCountDown == null) {
            rowLayout.setVisibility(View.GONE)
            return
        }
        val holiday = holidayCountDown.holiday
        rowLayout.setVisibility(View.VISIBLE)
        nameView.apply {
            setTextColor(fontColor)
            setTextSizeDp(holidayNameFontSize)
            setText(holiday.weekday)
        }
        dateView.apply {
            setTextColor(fontColor)
            setTextSizeDp(holidayDateFontSize)
            setText(holiday.note)
        }
        daysView.apply {
            setTextColor(fontColor)
            setTextSizeDp(holidayDaysFontSize)
            setText("${holidayCountDown.countDown}天")
        }
    }

    /**
     * A tap on the text line calls notifyWidget, which re-renders the card and draws a new random
     * line. Any other id reads the launch command from the current style and runs it only if it is
     * non-empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if(viewId == R.id.touch_fish_text_tv) {
            // 刷新
            notifyWidget()
        }else {
            val config = getStyle()
            val cmd = CommLaunchFeature.getCmd(config)
            if(!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }
}
