/*
 * Renders a 2 by 1 widget showing the English short month name, the day of month and an hour and
 * minute clock, with a rounded background bitmap for the week area loaded through Glide. onCreate
 * subscribes to the date-change broadcast. onUpdateView reads colors, radius, gravity, time zone
 * and clock format from the style and applies them to a chain of view wrappers. onClick launches
 * one of two saved commands, depending on whether week_wrap or time_wrap was tapped. When
 * res.dirty is set, two template colors are written back into the style before anything reads
 * them.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import unnamed.ColorUtils
import unnamed.DesignDefaults
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.ClickTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.FontColorUtils
import unnamed.DimensionUtils

@WidgetMeta(
    widgetId = 76,
    widgetName = "月份与时间",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1,
    canHorResize = false,
    canVerResize = false
)
@DesignBinding(MonthWidthTimeWidgetDesign::class)
class MonthWidthTimeClockWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // The month text is computed from Date() once per render, so it changes only when the view
        // is rebuilt; this listener calls notifyWidget whenever the system reports a date change.
        observeBroadcast(
            arrayOf(android.content.Intent.ACTION_DATE_CHANGED)
        ) { intent ->
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val context = res.context
        // Unlike CreativeWidget102, the dirty case writes into the style: color 1 (hour and minute
        // text) becomes res.lastWidth and color 0 (week background tint) becomes 0xd03838, both at
        // alpha 255, and the reads further down pick these up.
        if (res.dirty) {
            CommTemplateColor1Feature.applyColorWidthAlpha(
                style,
                res.lastWidth,
                255
            )
            CommTemplateColor0Feature.applyColorWidthAlpha(
                style,
                0xd03838,
                255
            )
        }
        val appWidgetViews = StyleRemoteViews(res, R.layout.appwidget_clock_month)
        // Id-to-wrapper map shared with the FeatureDialogHandler calls; wrappers made directly are
        // added by hand.
        val views: MutableMap<Int, Any?> = HashMap()
        val parentLayoutWrapper = RVRelativeLayout(appWidgetViews, R.id.parent_layout)
        val wgtViewLayoutWrapper = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout,
            views,
            parentLayoutWrapper,
            appWidgetViews,
            R.id.wgt_view_layout
        )
        val clockBgImgWrapper = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            views,
            wgtViewLayoutWrapper,
            appWidgetViews,
            R.id.clock_bg_img
        )
        val weekBgWrapper =
            FeatureDialogHandler.newImageAfterImage(R.id.clock_bg_img, views, clockBgImgWrapper, appWidgetViews, R.id.week_bg)
        val weekWrapWrapper =
            FeatureDialogHandler.newLinearAfterImage(R.id.week_bg, views, weekBgWrapper, appWidgetViews, R.id.week_wrap)
        val monthEnWrapper =
            FeatureDialogHandler.newTextAfterLinear(R.id.week_wrap, views, weekWrapWrapper, appWidgetViews, R.id.month_en)
        views[R.id.month_en] = monthEnWrapper
        val dayOfMonthWrapper = RVTextClock(appWidgetViews, R.id.day_of_month)
        views[R.id.day_of_month] = dayOfMonthWrapper
        // Despite its name this wraps R.id.time_wrap, the id onClick uses for the time launch
        // command.
        val bottomWrapWrapper = RVLinearLayout(appWidgetViews, R.id.time_wrap)
        views[R.id.time_wrap] = bottomWrapWrapper
        val hourWrapper = RVTextClock(appWidgetViews, R.id.hour)
        views[R.id.hour] = hourWrapper
        // The top split point is created directly and not put into the map; only the bottom one is
        // registered.
        val splitPointTopWrapper = RVImageView(appWidgetViews, R.id.split_point_top)
        val splitPointBottomWrapper = FeatureDialogHandler.newImageAfterImage(
            R.id.split_point_top,
            views,
            splitPointTopWrapper,
            appWidgetViews,
            R.id.split_point_bottom
        )
        views[R.id.split_point_bottom] = splitPointBottomWrapper
        val minuteWrapper = RVTextClock(appWidgetViews, R.id.minute)
        views[R.id.minute] = minuteWrapper
        val wgtTopLayoutWrapper = RVFrameLayout(appWidgetViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayoutWrapper
        val radius = (CommBgRadiusFeature.getRadius(
            style,
            DesignDefaults.DEFAULT_RADIUS
        ))
        // The same radius is used in dp for the clock background and, converted to pixels, for the
        // corners of the week background bitmap.
        clockBgImgWrapper.setBackground(res, res.retryCount, 255, radius)
        val squareGravity =
            CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.CENTER)
        val hourWidget = ClockTextFormatFeature.getFormat(style, "HH:mm")
        val formatStringArr = hourWidget.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val clockTimeZone = CommTimeZoneFeature.getTimeZone(style)
        wgtViewLayoutWrapper.setGravity(squareGravity)
        // MMM in Locale.US gives an English abbreviated month such as "Jan", formatted in the
        // style's time zone so it agrees with the text clocks.
        val simpleDateFormat6 = SimpleDateFormat("MMM", Locale.US)
        simpleDateFormat6.timeZone = TimeZone.getTimeZone(clockTimeZone)
        monthEnWrapper.setText(simpleDateFormat6.format(Date()))
        val radiusPx = DimensionUtils.dpToPx(context, radius.toFloat())
        try {
            // get() blocks until Glide finishes, and memory and disk caching are both off, so
            // every render decodes the drawable again at 56 dp height with corners of radiusPx. On
            // failure the error is logged and week_bg gets no new bitmap, but its tint below is
            // still applied.
            val height = DimensionUtils.dpToPx(context, 56.0f)
            val bgDrawable: Bitmap = Glide.with(context)
                .asBitmap()
                .load(R.drawable.appwidget_clock_drawable_month_trapezoid)
                .override(-1, height)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCornersTransformation(radiusPx, radiusPx))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
            weekBgWrapper.setImageBitmap(bgDrawable)
        } catch (e: ExecutionException) {
            Logger.error("MonthWidthTimeClockWidget", "error", e)
        } catch (e: InterruptedException) {
            Logger.error("MonthWidthTimeClockWidget", "error", e)
        }

        // The week_bg tint comes from color 0, which defaults to 0xd03838 at full alpha.
        weekBgWrapper.setColorFilterWidthAlpha(
            CommTemplateColor0Feature.getColorWidthAlpha(
                style,
                0xd03838,
                255
            )
        )
        // Month and day text share one font color from the style, white by default.
        val textColor = FontColorUtils.getFontColor(style, 0xFFFFFF)
        monthEnWrapper.setTextColor(textColor)
        dayOfMonthWrapper.setTextColor(textColor)
        val lastWidth = res.lastWidth
        // Hour and minute share color 1, whose fallback is res.lastWidth itself.
        val hourColor = (CommTemplateColor1Feature.getColorWidthAlpha(style, lastWidth, 255))
        // 分隔点的透明度最多为 127
        var pointColor = hourColor
        // For example, an hour color with alpha 255 gives split points at alpha 127, while one
        // with alpha 90 is used unchanged.
        if (Color.alpha(hourColor) > 127) {
            pointColor = ColorUtils.withAlpha(hourColor, 127)
        }
        hourWrapper.setTextColor(hourColor)
        minuteWrapper.setTextColor(hourColor)
        splitPointTopWrapper.setColorFilterWidthAlpha(pointColor)
        splitPointBottomWrapper.setColorFilterWidthAlpha(pointColor)
        dayOfMonthWrapper.setTimeZone(clockTimeZone)
        hourWrapper.setTimeZone(clockTimeZone)
        minuteWrapper.setTimeZone(clockTimeZone)
        // The default "HH:mm" splits into "HH" for the hour and "mm" for the minute, so the format
        // needs a colon for index 1 to exist.
        appWidgetViews.setTextClockFormat(R.id.hour, formatStringArr[0])
        appWidgetViews.setTextClockFormat(R.id.minute, formatStringArr[1])
        // Three views get empty Intents, but onClick acts only on week_wrap and time_wrap, so a
        // tap reported for parent_layout launches nothing.
        parentLayoutWrapper.setOnClickListener(Intent())
        weekWrapWrapper.setOnClickListener(Intent())
        bottomWrapWrapper.setOnClickListener(Intent())
        return appWidgetViews
    }

    /**
     * Each area has its own launch feature, read at click time; an empty or null command is
     * skipped.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.week_wrap -> {
                val weekLaunchStyle = CommLaunchFeature0.readLaunchStyle(style)
                if (!TextUtils.isEmpty(weekLaunchStyle)) {
                    LaunchUtils.launch(context, weekLaunchStyle)
                }
            }
            R.id.time_wrap -> {
                val timeLaunchStyle = CommLaunchFeature1.readLaunchStyle(style)
                if (!TextUtils.isEmpty(timeLaunchStyle)) {
                    LaunchUtils.launch(context, timeLaunchStyle)
                }
            }
        }
    }
}
