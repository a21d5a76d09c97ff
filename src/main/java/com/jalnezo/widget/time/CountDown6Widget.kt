/*
 * Renders a 2x2 countdown widget bound to CountDown6Design, showing four text views including a
 * day count and a formatted target date. Its preview is a fixed image. onCreate listens for date
 * changes and calls notifyWidget. onUpdateView builds a StyleRemoteViews from config values for
 * gravity, shape, font color and size, text and the countdown, and ties an Intent to
 * parent_layout. onClick launches the configured command.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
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
import com.jalnezo.widget.time.feature.CountdownCalc
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    previewHeight = 2,
    previewWidth = 2,
    tags = ["倒计时", "生日"],
    widgetDescription = "",
    widgetId = 122,
    widgetName = "倒计时#6"
)
@DesignBinding(CountDown6Design::class)
class CountDown6Widget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * viewId is never checked, unlike in CardTimeWidget and ChipTimeWidget. Any click reaching
     * onClick launches the command when it is non-empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        //启动外链
        CommLaunchFeature.getCmd(this.style).takeIf { !TextUtils.isEmpty(it) }?.let { cmd ->
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    //预览渲染
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The preview is a static drawable scaled with CENTER_CROP, so config values have no
        // effect on it.
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_time_count_down_6_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // shapeType both picks the background shape and decides below whether R.id.shape is
        // VISIBLE or GONE.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)
        val shapeType = CommSquareFeature.isSquareShapeOr(config, false)
        val radiusImageWidget = RadiusImageWidget(res, false, true).apply {
            imageView.setBackground(res, shapeType)
        }
        val remoteviews = StyleRemoteViews(res, R.layout.appwidget_time_countdown_6).apply {
            // bg_layout is cleared before the radius image is added, so each update adds its
            // background to an empty container.
            removeAllViews(R.id.bg_layout)
            addView(R.id.bg_layout, radiusImageWidget)
            setGravity(R.id.wgt_view_layout, gravity)
            setViewVisibility(R.id.shape, if (shapeType) View.VISIBLE else View.GONE)

            //文字颜色
            val textColor = FontColorUtils.getFontColor(res)
            // All four text views share the single color from FontColorUtils.
            setTextColor(R.id.time_name_tv, textColor)
            setTextColor(R.id.day_num_tv, textColor)
            setTextColor(R.id.day_tv, textColor)
            setTextColor(R.id.time_detail_tv, textColor)

            //文字大小
            val fontSize = CommFontSizeFeature.getFontSize(config, 30)
            setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 14).toFloat())
            // Only day_num_tv uses the size as read. With the value 30, the count is 30dip and the
            // other three labels are 16dip.
            setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 14).toFloat())
            setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 14).toFloat())
            // The label is read under text_content, with there_is_still_this_year_left given as
            // its default.
            config.getTyped(context.getString(R.string.there_is_still_this_year_left), String::class.java, "text_content").let {
                setTextViewText(R.id.time_name_tv, it)
            }

            //倒计时
            val countdownModel = CountdownCalc.calcStyle(config, 1704038400000L, "single")
            // The countdown here uses "single" and a different fixed timestamp from the card and
            // chip widgets.
            setTextViewText(R.id.day_num_tv, countdownModel.days.toString())

            //时间格式显示
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Date reads nextTrigger as epoch milliseconds. SimpleDateFormat prints it with the
            // device's default locale and time zone, so the shown day follows the device's time
            // zone.
            val dateString = dateFormat.format(Date(countdownModel.nextTrigger))
            setTextViewText(R.id.time_detail_tv, dateString)

            //处理点击事件
            setOnClickListener(R.id.parent_layout,  Intent())
        }
        return remoteviews
    }
}
