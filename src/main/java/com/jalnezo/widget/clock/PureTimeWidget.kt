/*
 * Renders a 4x2 clock widget: one large TextClock, a second TextClock line that can be hidden, and
 * two tinted images, l_b_img and r_t_img. On a tap it launches a command the user has chosen.
 * onUpdateView reads each setting from res.config with a fallback, builds the StyleRemoteViews
 * tree for appwidget_clock_pure_time, applies the values and returns it. onClick reads the command
 * from getStyle() rather than from the click data. The font-size fallbacks, 68 and 16, equal the
 * starting values that PureTimeWidgetDesign gives its two size editors.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

/**
 * DesignBinding ties this widget to PureTimeWidgetDesign, whose feature classes are the ones read
 * in onUpdateView.
 */
@DesignBinding(PureTimeWidgetDesign::class)
@WidgetMeta(widgetId = 126, widgetName = "桌面时间#7", widgetDescription = "",
    previewHeight = 2, previewWidth = 4)
class PureTimeWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

	override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
		val textColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
		val config = res.config
		// The fallbacks 68 here and 16 for the summary size must stay equal to the starting values
		// in PureTimeWidgetDesign. Otherwise an untouched widget would differ from what the editor
		// first shows.
		val fontSize = CommTemplateProgress0Feature.getProgress(config, 68)
		// Both image tints fall back to the same color, 0xFFBA68C8, so with no stored choice
		// l_b_img and r_t_img look alike.
		val lbBgColor = CommTemplateColor0Feature.getColor(config, 0xFFBA68C8.toInt())
		val rtBgColor = CommTemplateColor1Feature.getColor(config, 0xFFBA68C8.toInt())
		val summaryFontSize = CommTemplateProgress1Feature.getProgress(config, 16)
		// Reads the clock format directly under the "text_clock_format" key, falling back to
		// "H:mm" (an hour without a leading zero, e.g. 9:05). The cast assumes getTyped returns a
		// String.
		val timeFormat = config.getTyped("H:mm", String::class.java, "text_clock_format") as String
		// When no boolean is stored, the summary clock is shown.
		val timeDateRollingShow = CommTemplateBoolean0Feature.readBoolean0(config, true)
		val r = StyleRemoteViews(res, R.layout.appwidget_clock_pure_time)
		// every view of the layout is registered here under its id
		val views = HashMap<Int, Any>()
		val parentLayout = RVRelativeLayout(r, R.id.parent_layout)
		val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, r, R.id.wgt_view_layout)
		views.put(R.id.wgt_view_layout, wgtViewLayout)
		val clockTv = RVTextClock(r, R.id.clock_tv)
		views.put(R.id.clock_tv, clockTv)
		val summaryTv = RVTextClock(r, R.id.summary_tv)
		views.put(R.id.summary_tv, summaryTv)
		val lbImg = RVImageView(r, R.id.l_b_img)
		val rtImg = FeatureDialogHandler.newImageAfterImage(R.id.l_b_img, views, lbImg, r, R.id.r_t_img)
		val wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.r_t_img, views, rtImg, r, R.id.wgt_top_layout)
		views.put(R.id.wgt_top_layout, wgtTopLayout)
		clockTv.setTextColor(textColor)
		// Format, size and color all go to the main clock. The summary clock only takes color and
		// size, so it keeps the format set in the layout.
		clockTv.setFormat(timeFormat)
		clockTv.setTextSizeDp(fontSize)
		summaryTv.setTextColor(textColor)
		summaryTv.setTextSizeDp(summaryFontSize)
		lbImg.setColorFilterWidthAlpha(lbBgColor)
		rtImg.setColorFilterWidthAlpha(rtBgColor)
		summaryTv.setVisibility(timeDateRollingShow)
		// There is a single click target, the whole layout. onClick ignores viewId, so every tap
		// runs the same command.
		parentLayout.setOnClickListener(Intent())
		return r
	}

	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		val format = CommLaunchFeature.getCmd(getStyle())
		// TextUtils.isEmpty is true for both null and "", so a widget with no command set does
		// nothing when tapped.
		if (!TextUtils.isEmpty(format)) {
			LaunchUtils.launch(context, format)
		}
	}

	override fun onItemPreviewView(res: WidgetRenderResource): View {
		// Shows a fixed preview drawable instead of rendering the widget, so changes to the layout
		// or the defaults do not show up in this preview.
		val view = ImageView(res.context)
		view.setImageResource(R.drawable.appwidget_clock_img_puretimewidget_126_preview)
		return view
	}


}
