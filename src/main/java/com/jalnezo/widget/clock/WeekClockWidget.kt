/*
 * Renders a fixed-size 2x1 widget. The top part shows the weekday twice, as a TextClock and as
 * English text, over a tinted trapezoid bitmap. Below it, hour and minute are separate TextClocks
 * with two dot images between them. onUpdateView reads colors, format, time zone, radius and
 * gravity from res.config, builds the StyleRemoteViews tree for appwidget_clock_rect, loads the
 * background bitmap through Glide while blocking, and returns the views. onClick picks a launch
 * slot depending on which wrapper was tapped. onCreate subscribes to the system date-change
 * broadcast and calls notifyWidget() whenever it arrives.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DebugLog
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

/**
 * canHorResize and canVerResize are false, so the widget stays at its 2x1 preview size. Its
 * settings editor is WeekClockWidgetDesign.
 */
@DesignBinding(WeekClockWidgetDesign::class)
@WidgetMeta(widgetId = 75, widgetName = "星期与时间", widgetDescription = "",
    previewHeight = 1, previewWidth = 2, canHorResize = false, canVerResize = false)
class WeekClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

	override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
		val config = res.config
		val context = res.context
		val isDirty = res.dirty
		// On a dirty render, both template colors are first applied to the config, using exactly
		// the same arguments as the reads further down. Keep these calls and those reads in step,
		// or the value written and the fallback read will disagree.
		if (isDirty) {
			CommTemplateColor1Feature.applyColorWidthAlpha(config, res.lastWidth, 0xFF)
			CommTemplateColor0Feature.applyColorWidthAlpha(config, 0xFFAD3B, 0xFF)
		}
		val fsFormat = ClockTextFormatFeature.getFormat(config, "HH:mm")
		// hour and minute formats are the parts around ':'
		val format = fsFormat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
		// The time zone is a String id. It goes through TimeZone.getTimeZone for the English day
		// text, where an unknown id becomes GMT, and it is passed as-is to the three TextClocks.
		val timeZone = CommTimeZoneFeature.getTimeZone(config)
		val r = StyleRemoteViews(res, R.layout.appwidget_clock_rect)
		// every view of the layout is registered here under its id
		val views = HashMap<Int, Any>()
		val parentLayout = RVRelativeLayout(r, R.id.parent_layout)
		val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, r, R.id.wgt_view_layout)
		val clockBg = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, wgtViewLayout, r, R.id.clock_bg_img)
		val weekBg = FeatureDialogHandler.newImageAfterImage(R.id.clock_bg_img, views, clockBg, r, R.id.week_bg)
		val weekWrap = FeatureDialogHandler.newLinearAfterImage(R.id.week_bg, views, weekBg, r, R.id.week_wrap)
		views.put(R.id.week_wrap, weekWrap)
		val week = RVTextClock(r, R.id.week)
		views.put(R.id.week, week)
		val weekEN = RVTextView(r, R.id.week_en)
		val timeWrap = FeatureDialogHandler.newLinearAfterText(R.id.week_en, views, weekEN, r, R.id.time_wrap)
		views.put(R.id.time_wrap, timeWrap)
		val hour = RVTextClock(r, R.id.hour)
		views.put(R.id.hour, hour)
		val splitPointTop = RVImageView(r, R.id.split_point_top)
		val splitPointBottom = FeatureDialogHandler.newImageAfterImage(R.id.split_point_top, views, splitPointTop, r, R.id.split_point_bottom)
		views.put(R.id.split_point_bottom, splitPointBottom)
		val minute = RVTextClock(r, R.id.minute)
		views.put(R.id.minute, minute)
		val wgtTopLayout = RVFrameLayout(r, R.id.wgt_top_layout)
		views.put(R.id.wgt_top_layout, wgtTopLayout)
		val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
		clockBg.setBackground(res)
		wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.CENTER))
		// weekEN is plain text, not a clock, so its English abbreviated day (e.g. "Mon") is fixed
		// at render time in the chosen zone. Locale.US keeps it in English whatever the device
		// language.
		val timeFormat: DateFormat = SimpleDateFormat("EEE", Locale.US)
		timeFormat.setTimeZone(TimeZone.getTimeZone(timeZone))
		weekEN.setText(timeFormat.format(Date()))
		// The pixel radius is given to RoundedCornersTransformation twice, once as the corner
		// radius and once as its margin.
		val radiusPx = DimensionUtils.dpToPx(context, radius)
		try {
			// The trapezoid drawable is loaded with its height fixed at 56dp, converted to pixels.
			val height = DimensionUtils.dpToPx(context, 56f)
			// get() blocks the calling thread until Glide has decoded and transformed the bitmap,
			// so the views are only returned after the load has finished or failed.
			val bitmap: Bitmap = Glide.with(context).asBitmap()
					.load(R.drawable.appwidget_clock_drawable_rect_trapezoid).override(-1, height)
					.transform(RoundedCornersTransformation(radiusPx, radiusPx))
					.submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
			weekBg.setImageBitmap(bitmap)
		} catch (e: ExecutionException) {
			DebugLog.log("WeekClockWidget", "error", e)
		} catch (e: InterruptedException) {
			DebugLog.log("WeekClockWidget", "error", e)
		}
		// The tint falls back to 0xFFAD3B with alpha 0xFF, matching the dirty-render step.
		weekBg.setColorFilterWidthAlpha(CommTemplateColor0Feature.getColorWidthAlpha(config, 0xFFAD3B, 0xFF))
		// The weekday clock and the English day text share one font color.
		val color = FontColorUtils.getFontColor(res)
		week.setTextColor(color)
		weekEN.setTextColor(color)

		// The hour and minute share this color, which is read with the same arguments as in the
		// dirty-render step.
		val fgColor = CommTemplateColor1Feature.getColorWidthAlpha(config, res.lastWidth, 0xFF)
		// separator dots are drawn at most half opaque
		val splitColor = if (Color.alpha(fgColor) > 127) ColorUtils.withAlpha(fgColor, 0x7F) else fgColor
		hour.setTextColor(fgColor)
		minute.setTextColor(fgColor)
		splitPointTop.setColorFilterWidthAlpha(splitColor)
		splitPointBottom.setColorFilterWidthAlpha(splitColor)
		week.setTimeZone(timeZone)
		hour.setTimeZone(timeZone)
		minute.setTimeZone(timeZone)
		// Formats are set on r by view id, using the two parts from the split of the stored
		// format.
		r.setTextClockFormat(R.id.hour, format[0])
		r.setTextClockFormat(R.id.minute, format[1])
		// There are three click targets. onClick only acts for week_wrap and time_wrap, so a tap
		// that reaches parent_layout outside them does nothing.
		parentLayout.setOnClickListener(Intent())
		weekWrap.setOnClickListener(Intent())
		timeWrap.setOnClickListener(Intent())
		return r
	}

	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		val style = getStyle()
		// A tap on the week uses launch slot 0 and returns at once, so it never reaches the time
		// branch.
		if (viewId == R.id.week_wrap) {
			val dateLaunchStyle = CommLaunchFeature0.readLaunchStyle(style)
			// A null or empty launch style means no action was chosen, so nothing is launched.
			if (!TextUtils.isEmpty(dateLaunchStyle)) {
				LaunchUtils.launch(context, dateLaunchStyle)
			}
			return
		}
		if (viewId == R.id.time_wrap) {
			val timeLaunchStyle = CommLaunchFeature1.readLaunchStyle(style)
			if (!TextUtils.isEmpty(timeLaunchStyle)) {
				LaunchUtils.launch(context, timeLaunchStyle)
			}
		}
	}

	override fun onCreate(res: WidgetRenderResource) {
		super.onCreate(res)
		// notifyWidget() is called on each DATE_CHANGED broadcast. This is the only call here tied
		// to a day change, and it matters for weekEN, whose text is not a live clock.
		observeBroadcast(arrayOf("android.intent.action.DATE_CHANGED")) {
			notifyWidget()
		}
	}


}
