/*
 * Renders the birthday countdown widget with three pieces of text. A title, the days until the
 * next birthday (worked out from a stored birth time and a date type), and a line with the age and
 * the lunar-year zodiac sign of the birth date. Settings come from BirthdayCountTimeDesign's pages
 * and are read with fallbacks. Each date-change broadcast redraws the count, and a tap runs the
 * stored launch command. The picker preview reuses the real layout with a sample background image.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.databinding.AppwidgetTimeBirthdayCountdownBinding
import com.jalnezo.widget.time.feature.TargetDateFeature
import java.util.Calendar
import java.util.Date
import unnamed.DateCalculator
import unnamed.DesignBinding
import unnamed.FontColorUtils
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar

/**
 * @describe 生日倒计时
 */
@WidgetMeta(
    previewWidth = 2,
    previewHeight = 2,
    widgetId = 107,
    widgetName = "生日倒计时",
    tags = ["倒计时", "生日"],
    widgetDescription = "",

    )
@DesignBinding(BirthdayCountTimeDesign::class)
class BirthdayCountTimeWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(data: WidgetRenderResource) {
        super.onCreate(data)
        // 跨天 刷新一次
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { _: Intent ->
            notifyWidget()
        }
    }

    /**
     * The intent and view id are ignored, and an empty stored command makes a tap do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onItemPreviewView(data: WidgetRenderResource): View {
        // The preview inflates the real widget layout and replaces only its background with a
        // center-cropped sample image; no text is set here.
        val widgetHolder = AppwidgetTimeBirthdayCountdownBinding.inflate(LayoutInflater.from(data.context))
        val imageView = ImageView(data.context)
        imageView.setImageResource(R.drawable.img_widget_preview_3)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        widgetHolder.bgLayout.removeAllViews()
        widgetHolder.bgLayout.addView(imageView)
        return widgetHolder.root
    }

    override fun onUpdateView(data: WidgetRenderResource): WidgetRemoteViews {
        val config = data.config

        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val bgIsSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val imageWidget = RadiusImageWidget(data, false, true)
        imageWidget.imageView.setBackground(data, bgIsSquare)

        val wgtView = StyleRemoteViews(data, R.layout.appwidget_time_birthday_countdown)
        wgtView.removeAllViews(R.id.bg_layout)
        wgtView.addView(R.id.bg_layout, imageWidget)
        wgtView.setGravity(R.id.wgt_view_layout, gravity)
        wgtView.setViewVisibility(R.id.shape, if (bgIsSquare) View.VISIBLE else View.GONE)

        val fontColor = FontColorUtils.getFontColor(data)
        // With the fallback of 30, the count is 30 dp and the title, day label and detail line are
        // 16 dp each.
        val fontSize = CommFontSizeFeature.getFontSize(config, 30)
        wgtView.setTextColor(R.id.time_name_tv, fontColor)
        wgtView.setTextColor(R.id.day_num_tv, fontColor)
        wgtView.setTextColor(R.id.day_tv, fontColor)
        wgtView.setTextColor(R.id.time_detail_tv, fontColor)
        wgtView.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 14).toFloat())
        wgtView.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        wgtView.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 14).toFloat())
        wgtView.setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 14).toFloat())

        wgtView.setTextViewText(R.id.time_name_tv, config.getTyped(context.getString(R.string.stil_birthday_day_num), String::class.java, "text_content"))

        // The date type, "solar" when none is stored, goes to daysUntil together with the stored
        // time, so the count depends on the calendar type.
        val dateType = TargetDateFeature.getDateType(config, "solar")
        val targetDate = TargetDateFeature.getTargetTime(config, 946656000000L)
        val dayNum = DateCalculator.daysUntil(targetDate, dateType)

        wgtView.setTextViewText(R.id.day_num_tv, dayNum.toString())

        // Age comes from year numbers alone. If now plus dayNum days, at 86,400,000 ms per day,
        // still falls in the current year, this year's birthday is still ahead and one is
        // subtracted.
        val birthdayYear = yearOf(targetDate)
        val currentYear = yearOf(System.currentTimeMillis())
        // For a birth year 30 years back, a birthday still due later this year gives 29. A next
        // birthday that falls in the following year gives 30, because this year's birthday has
        // passed.
        val age = if (yearOf(System.currentTimeMillis() + dayNum * (60 * 60 * 24 * 1000)) == currentYear) {
            currentYear - birthdayYear - 1
        } else {
            currentYear - birthdayYear
        }

        // The zodiac sign is taken from the lunar year of the birth time itself, reached through
        // Solar and Lunar, not from the current year.
        wgtView.setTextViewText(R.id.time_detail_tv, context.getString(R.string.year_shengxiao_foramt, age, Lunar(Solar(Date(targetDate))).getYearShengXiao()))
        wgtView.setOnClickListener(R.id.parent_layout, Intent())
        return wgtView
    }

    /**
     * Uses the default Calendar, so the year follows the device's time zone and locale calendar.
     */
    private fun yearOf(timeStamp: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = timeStamp
        return c[Calendar.YEAR]
    }
}
