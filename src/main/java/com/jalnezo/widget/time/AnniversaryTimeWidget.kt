/*
 * Renders the anniversary widget as remote views. It shows a title, the number of days between now
 * and a stored target time, and that date as yyyy/MM/dd. Settings come from the render config
 * filled by AnniversaryTimeDesign, and each is read with a fallback so an unconfigured widget
 * still draws. A date-change broadcast and the login or logout events call notifyWidget, which
 * redraws through onUpdateView. A tap runs the stored launch command.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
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
import com.jalnezo.widget.time.feature.TargetDateFeature
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.DateCalculator
import unnamed.DesignBinding
import unnamed.FontColorUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 纪念时间日
 */
@WidgetMeta(
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
    widgetId = 108,
    widgetName = "纪念日",
    tags = ["计时", "纪念", "情侣"],
    widgetDescription = "",
    needVip = true
)
@DesignBinding(AnniversaryTimeDesign::class)
class AnniversaryTimeWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(data: WidgetRenderResource) {
        super.onCreate(data)
        // 跨天 刷新一次
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { _: Intent ->
            notifyWidget()
        }
    }

    /**
     * The intent and view id are ignored. The only action is the launch command saved on the touch
     * page, and an empty command makes a tap do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onEvent(key: String, extras: Bundle) {
        super.onEvent(key, extras)
        // Only these two keys trigger a redraw; any other key stops after the base class handling.
        when (key) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> this.notifyWidget()
            else -> {}
        }
    }

    override fun onItemPreviewView(data: WidgetRenderResource): View {
        // At or below the configured API level, the preview is a fixed drawable instead of the
        // base class preview.
        if (Build.VERSION.SDK_INT <= configure.previewViewApi) {
            val imageView = ImageView(data.context)
            imageView.setImageResource(R.drawable.appwidget_time_anniversary_preview)
            return imageView
        }
        return super.onItemPreviewView(data)
    }

    override fun onUpdateView(data: WidgetRenderResource): WidgetRemoteViews {
        val config = data.config

        // Top-left is the fallback passed for the stored gravity.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val bgIsSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val imageWidget = RadiusImageWidget(data, false, true)
        // The background and the shape overlay read the same square flag, so they stay in step.
        imageWidget.imageView.setBackground(data, bgIsSquare)

        val wgtView = StyleRemoteViews(data, R.layout.appwidget_time_anniversary)
        // Clearing bg_layout before adding keeps repeated renders from stacking background views.
        wgtView.removeAllViews(R.id.bg_layout)
        wgtView.addView(R.id.bg_layout, imageWidget)
        wgtView.setGravity(R.id.wgt_view_layout, gravity)
        wgtView.setViewVisibility(R.id.shape, if (bgIsSquare) View.VISIBLE else View.GONE)

        val fontColor = FontColorUtils.getFontColor(data)
        // All text sizes are offsets from one base. With the fallback of 22, the title is 14 dp,
        // the day count 22 dp, and the day label and date 12 dp each.
        val fontSize = CommFontSizeFeature.getFontSize(config, 22)
        wgtView.setTextColor(R.id.time_name_tv, fontColor)
        wgtView.setTextColor(R.id.day_num_tv, fontColor)
        wgtView.setTextColor(R.id.day_tv, fontColor)
        wgtView.setTextColor(R.id.time_detail_tv, fontColor)
        wgtView.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 8).toFloat())
        wgtView.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        wgtView.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 10).toFloat())
        wgtView.setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 10).toFloat())

        wgtView.setTextViewText(R.id.time_name_tv, config.getTyped(context.getString(R.string.we_are_in_this_together), String::class.java, "text_content"))

        val targetDate = TargetDateFeature.getTargetTime(config, 1589904000000L)
        // A stored time of zero or less shows 0. Otherwise abs makes a date 100 days past and one
        // 100 days ahead both show 100.
        val dayNum = if (targetDate <= 0) 0L else abs(DateCalculator.daysFromNow(targetDate))

        wgtView.setTextViewText(R.id.day_num_tv, dayNum.toString())
        // The date label uses the device locale and is formatted from targetDate even when the
        // count beside it was forced to 0.
        wgtView.setTextViewText(R.id.time_detail_tv, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(targetDate)))
        wgtView.setOnClickListener(R.id.parent_layout, Intent())
        return wgtView
    }
}
