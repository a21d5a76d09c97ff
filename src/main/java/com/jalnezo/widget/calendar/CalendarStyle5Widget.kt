/*
 * Renders the Calendar #5 widget: a day-of-month clock, a line with the solar month and weekday,
 * and a line with the lunar month and day, all over a background image. onCreate subscribes to
 * date-change broadcasts so the widget is redrawn when a new day starts. onUpdateView rebuilds the
 * whole view tree from the saved config on every render. Clicks go to onClick, which runs a
 * configured launch command or otherwise opens the calendar.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import unnamed.ClickTracker
import unnamed.DesignBinding
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.RVView
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 179,
    widgetName = "日历#5",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
    tags = ["日历", "农历"],
)
/**
 * Names CalendarStyle5Design as this widget's design; the feature classes that fragment adds are
 * the same ones whose static readers are called in onUpdateView and onClick.
 */
@DesignBinding(CalendarStyle5Design::class)
class CalendarStyle5Widget constructor(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {


    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)

        // The text lines are computed once per render from the current time, so without this
        // redraw the week and lunar text would keep the previous day's values until some other
        // update.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // An empty or null command falls through to opening the calendar; viewId is not read, so
        // every click that reaches this method makes the same choice.
        val command = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(command)) {
            LaunchUtils.launch(context, command)
            return
        }
        StartActivityUtils.openCalendar(context)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val float16Color = FontColorUtils.getFontColor(res)
        val float12Color = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xdc4d0e, 230)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(res.config, 0x00000033)

        val imageWidget = RadiusImageWidget(res, true, true)

        val views = StyleRemoteViews(res, R.layout.appwidget_calendar_style_5)
        val viewMap: MutableMap<Int, RVView> = HashMap()
        // Each of these three calls takes the view returned by the one before, so the chain
        // parent_layout, wgt_view_layout, square, bg_layout must be built in this order.
        val parentLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, RVRelativeLayout(views, R.id.parent_layout), views, R.id.wgt_view_layout)
        val squareBox = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, parentLayout, views, R.id.square)
        val backgroundLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, squareBox, views, R.id.bg_layout)
        viewMap[R.id.bg_layout] = backgroundLayout

        val dateLayout = RVRelativeLayout(views, R.id.date_layout)
        viewMap[R.id.date_layout] = dateLayout
        val textClock = RVTextClock(views, R.id.day_of_month)
        viewMap[R.id.day_of_month] = textClock
        val monthTextView = RVTextView(views, R.id.month)
        val weekTextView = FeatureDialogHandler.newTextAfterText(R.id.month, viewMap, monthTextView, views, R.id.week)
        viewMap[R.id.week] = weekTextView

        val clickLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = clickLayout
        imageWidget.imageView.setBackground(res, true, 1f)
        // Clearing first leaves the image widget as the frame's only added child on each render.
        backgroundLayout.removeAllViews()
        backgroundLayout.addView(imageWidget)

        parentLayout.setGravity(gravity)
        squareBox.setVisibility(isSquare)
        textClock.setTextColor(float16Color)
        weekTextView.setTextColor(float16Color)
        // The lunar line in monthTextView gets the accent color, while the clock and the solar
        // week line share the font color.
        monthTextView.setTextColor(float12Color)

        val chineseNumbers = res.context.resources.getStringArray(R.array.chinese_num)
        val calendar = Calendar.getInstance()
        // One Calendar read feeds both the solar and lunar text, so the two lines cannot straddle
        // midnight; Solar months run 1 to 12, so in March chinese_num[3] is used.
        val bindTime = Solar(calendar)
        // month must be a valid index into chinese_num, or this throws.
        weekTextView.setText(String.format(
            Locale.getDefault(),
            "%s月·周%s",
            chineseNumbers[bindTime.month],
            bindTime.getWeekInChinese()
        ))
        val lunarDate = Lunar(bindTime)
        monthTextView.setText(String.format(
            Locale.getDefault(),"%s月%s",
            lunarDate.getMonthInChinese(),
            lunarDate.getDayInChinese()
        ))
        dateLayout.setOnClickListener(Intent())
        return views
    }
}
