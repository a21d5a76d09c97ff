/*
 * Renders a 2x2 month calendar as remote views: a weekday header row, the current month as two
 * digits, and a grid of day cells built from CalendarUtil.queryCalendarItems. onUpdateView reads
 * every style value from res.config through feature helpers. Each helper call carries a fallback
 * literal that matches the defaults in CalendarApple2x2WidgetDesign. The week start from
 * getCalendarFirstDay (0 or 1) drives both the header rotation and the grid query. onCreate
 * re-renders the widget on date change, onClick runs the configured launch command, and
 * onItemPreviewView picks a static preview image.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.min
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DesignBinding
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.ColorContrast
import unnamed.AlphaConverter
import unnamed.CalendarUtil

@WidgetMeta(
    widgetId = 99,
    widgetName = "日历#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["日历", "日期"]
)
/**
 * The bound design class supplies the features whose stored values onUpdateView reads back.
 */
@DesignBinding(CalendarApple2x2WidgetDesign::class)
class CalendarApple2x2Widget : SDKWidget {

    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId)

    override fun onCreate(res: WidgetRenderResource) {
        // The base setup runs first. The date-changed broadcast then triggers notifyWidget(), so
        // the today highlight and the month move after midnight without any user action.
        super.onCreate(res)
        /* 日期变化后刷新 */
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED), null) { notifyWidget() }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // This reads the widget's style property, not a render resource. When the command is null
        // or empty, the click does nothing.
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ScalableImageView(res.context)
        view.setScalableType(ScalableType.CENTER_CROP)
        // When res.dirty is true, the night preview image is used.
        if (res.dirty) {
            view.setImageResource(R.drawable.appwidget_calendar_img_preview_apple_2x2_night)
        } else {
            view.setImageResource(R.drawable.appwidget_calendar_img_preview_apple_2x2)
        }
        return view
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val isSquareShape = CommSquareFeature.isSquareShapeOr(style, true)
        val fgMainColor = FontColorUtils.getFontColor(res)
        // The secondary colour caps the font alpha at 60 % of 255, which is 153. A stored alpha of
        // 255 becomes 153, while a stored alpha of 100 stays 100.
        val fgSecondaryColor = ColorUtils.withAlpha(fgMainColor, min(CommFontAlphaFeature.getFontAlpha(style, 255), 60 * 255 / 100))
        // Slot 1 is the day and weekday text size (fallback 11 sp). Slot 0 is the month number
        // size (fallback 80 sp).
        val calendarFontSize = CommTemplateProgress1Feature.getProgress(style, 11)
        val monthFontSize = CommTemplateProgress0Feature.getProgress(style, 80)
        // Despite the name, this value is a full colour with alpha, 0x607D8B at alpha 26 by
        // default. It is used directly as the month text colour.
        val monthAlpha : Int = CommTemplateColor0Feature.getColorWidthAlpha(style, 0x607D8B, 26)
        // The alpha evaluates to 255, so the fallback today background is an opaque colorAccent.
        val todayBgColor = CommTemplateColor1Feature.getColorWidthAlpha(style, res.context.getColor(R.color.colorAccent), 100 * 255 / 100)

        // A single Solar snapshot of now supplies both the month label and the day used for the
        // today match.
        val today = Solar(Calendar.getInstance())
        val rvRoot = StyleRemoteViews(res, R.layout.appwidget_calendar_apple_2x2)
        val rvViews = HashMap<Int, Any>()
        val rvParentLayout = RVRelativeLayout(rvRoot, R.id.parent_layout)
        rvViews[R.id.parent_layout] = rvParentLayout
        val rvWgtViewLayout = RVRelativeLayout(rvRoot, R.id.wgt_view_layout)
        rvViews[R.id.wgt_view_layout] = rvWgtViewLayout
        val rvShape = RVImageView(rvRoot, R.id.shape)
        rvViews[R.id.shape] = rvShape
        val rvBgLayout = RVFrameLayout(rvRoot, R.id.bg_layout)
        rvViews[R.id.bg_layout] = rvBgLayout
        val rvMonthLayout = RVLinearLayout(rvRoot, R.id.week_layout)
        rvViews[R.id.week_layout] = rvMonthLayout
        val rvWeek1Tv = RVTextView(rvRoot, R.id.week_tv_1)
        rvViews[R.id.week_tv_1] = rvWeek1Tv
        val rvWeek2Tv = RVTextView(rvRoot, R.id.week_tv_2)
        rvViews[R.id.week_tv_2] = rvWeek2Tv
        val rvWeek3Tv = RVTextView(rvRoot, R.id.week_tv_3)
        rvViews[R.id.week_tv_3] = rvWeek3Tv
        val rvWeek4Tv = RVTextView(rvRoot, R.id.week_tv_4)
        rvViews[R.id.week_tv_4] = rvWeek4Tv
        val rvWeek5Tv = RVTextView(rvRoot, R.id.week_tv_5)
        rvViews[R.id.week_tv_5] = rvWeek5Tv
        val rvWeek6Tv = RVTextView(rvRoot, R.id.week_tv_6)
        rvViews[R.id.week_tv_6] = rvWeek6Tv
        val rvWeek7Tv = RVTextView(rvRoot, R.id.week_tv_7)
        rvViews[R.id.week_tv_7] = rvWeek7Tv
        val rvMonthTv = RVTextView(rvRoot, R.id.month_tv)
        rvViews[R.id.month_tv] = rvMonthTv
        val rvCalendarWrapLayout = RVFrameLayout(rvRoot, R.id.wrap_calendar)
        rvViews[R.id.wrap_calendar] = rvCalendarWrapLayout
        rvViews[R.id.wgt_top_layout] = RVFrameLayout(rvRoot, R.id.wgt_top_layout)


        // The rounded background widget replaces any children of bg_layout. It passes 1f for a
        // square shape and -1f otherwise.
        val topRadiusWidget = RadiusImageWidget(res, false, true)
        topRadiusWidget.imageView.setBackground(res, true , if (isSquareShape) 1f else -1f)
        rvBgLayout.removeAllViews()
        rvBgLayout.addView(topRadiusWidget)
        // Gravity falls back to top-left. The shape overlay is visible only in square mode.
        rvWgtViewLayout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT))
        rvShape.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)

        /* 星期 */
        val calendarFirstDay = getCalendarFirstDay(style)
        // Columns are rotated by the first-day offset. For example, with offset 1, column 0 shows
        // index 1 and column 6 shows (6+1)%7 = 0, so index 0 lands last.
        for (i in 0..6) {
            val textIndex = (i + calendarFirstDay) % 7
            rvRoot.setTextViewText(weekNameTvIds[i], weekNames[textIndex])
            rvRoot.setTextViewTextSize(weekNameTvIds[i], TypedValue.COMPLEX_UNIT_SP, calendarFontSize.toFloat())
            // Indices 0 and 6 are the two weekend names, and they take the dimmer secondary
            // colour.
            if (textIndex == 0 || textIndex == 6 ) {
                rvRoot.setTextColor(weekNameTvIds[i], fgSecondaryColor)
            } else {
                rvRoot.setTextColor(weekNameTvIds[i], fgMainColor)
            }
        }

        /* 月份 */
        rvMonthTv.setText(String.format(Locale.getDefault(), "%02d", today.month))
        rvMonthTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, monthFontSize.toFloat())
        rvMonthTv.setTextColor(monthAlpha)

        /* 日期 */
        val calendarDateList = CalendarUtil.queryCalendarItems(getCalendarFirstDay(style))
        // The builder returns null for a null item and otherwise builds a fresh cell layout.
        val gridViewAdapter = AutoScalingGridLayout2<CalendarItem>(res, { _, item ->
            if (item == null)
                return@AutoScalingGridLayout2 null

            val rvCalendarCellRoot = StyleRemoteViews(res, R.layout.appwidget_calendar_apple_2x2_cell)
            val rvCellViews = HashMap<Int, Any>()
            val rvDayView = RVFrameLayout(rvCalendarCellRoot, R.id.parent_layout)
            rvCellViews[R.id.parent_layout] = rvDayView
            val rvDayImg = RVImageView(rvCalendarCellRoot, R.id.calendar_day_bg_img)
            rvCellViews[R.id.calendar_day_bg_img] = rvDayImg
            val rvDayTv = RVTextView(rvCalendarCellRoot, R.id.calendar_day_tv)
            rvCellViews[R.id.calendar_day_tv] = rvDayTv
            rvDayTv.setText(item.day)
            rvDayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, calendarFontSize.toFloat())
            /* 今天 */
            if (item.isCurrentMonth && ("" + today.day) == item.day) {
                // The text colour contrasts with the opaque form of todayBgColor, so the
                // highlight's alpha does not affect which colour is chosen.
                rvDayTv.setTextColor(ColorContrast.getContrastColor(AlphaConverter.toOpaqueColor(todayBgColor)))
                rvDayImg.setColorFilterWidthAlpha(todayBgColor)
            } else {
                // Weekday numbering comes from Solar.week, where 0 and 6 are the weekend days, the
                // same as the header indices.
                val calendarDate = Solar(Date(item.time))
                val dayOfWeek: Int = calendarDate.week
                if (dayOfWeek == 0 || dayOfWeek == 6 ) {
                    rvDayTv.setTextColor(fgSecondaryColor)
                } else {
                    rvDayTv.setTextColor(fgMainColor)
                }
                // Image alpha 0 hides the highlight image on every cell that is not today.
                rvDayImg.setImageAlpha(0)
            }
            return@AutoScalingGridLayout2 rvCalendarCellRoot
        }, 7, calendarDateList.size / 7)
        gridViewAdapter.fillItems(calendarDateList)
        rvCalendarWrapLayout.removeAllViews()
        rvCalendarWrapLayout.addView(gridViewAdapter)

        rvParentLayout.setOnClickListener(getDesignActivity(res))
        rvParentLayout.setOnClickListener(Intent())
        return rvRoot
    }

    /**
     * A true Boolean1 gives an offset of 1. False or unset gives 0.
     */
    private fun getCalendarFirstDay(style: JsonStore): Int {
        return if (CommTemplateBoolean1Feature.readBoolean1(style)) 1 else 0
    }

    companion object {
        /**
         * The array index follows Solar.week numbering. Both arrays are mutable vars shared by
         * every instance.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        var weekNameTvIds = intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)
    }
}
