/*
 * Renders a 2x2 countdown card bound to CardTimeDesign, both as an inflated preview view and as a
 * StyleRemoteViews tree. onCreate registers for date-change broadcasts, which call notifyWidget.
 * onUpdateView reads gravity, shape, font color, label text, progress color and the countdown from
 * the config, then attaches an Intent to parent_layout. onClick reacts to that same parent_layout
 * id by launching the command kept by CommLaunchFeature.
 */
package com.jalnezo.widget.time

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.databinding.AppwidgetTimeCardPreviewBinding
import com.jalnezo.widget.time.BlockTimeWidget.ProgressStyle.Companion.showProgress
import com.jalnezo.widget.time.feature.CountdownCalc
import unnamed.DateCalculator
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.ClickTracker
import unnamed.RadiusImageWidget
import unnamed.FontColorUtils

@WidgetMeta(
    previewHeight = 2,
    previewWidth = 2,
    tags = ["倒计时"],
    widgetDescription = "",
    widgetId = 45,
    widgetName = "倒计时#4"
)
@DesignBinding(CardTimeDesign::class)
class CardTimeWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // Only taps on parent_layout are handled. A null or empty command fails the
            // TextUtils.isEmpty check in takeIf, so nothing is launched.
            R.id.parent_layout -> CommLaunchFeature.getCmd(style).takeIf { !TextUtils.isEmpty(it) }?.let { cmd ->
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    @SuppressLint("UseGetLayoutInflater")
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        var fontColor = FontColorUtils.getFontColor(res)
        var bgColor = CommBgColorFeature.getColor(res.config, res.retryCount)
        // Colors are first taken from the config. When res.dirty is false, both are overwritten
        // with Color.WHITE and a fixed background value.
        if (!res.dirty) {
            fontColor = Color.WHITE
            bgColor = 0x40ffffff
        }

        val binding = AppwidgetTimeCardPreviewBinding.inflate(LayoutInflater.from(res.context)).apply {
            parentLayout.setBackgroundColor(bgColor)

            // The preview day count uses the same fixed timestamp that onUpdateView passes to
            // CountdownCalc.calcStyle, so preview and live view start from one value.
            dayNumTv.text = DateCalculator.daysFromNow(1570723200000L).toString()
            dayNumTv.setTextColor(fontColor)
            dayTv.setTextColor(fontColor)
            timeNameTv.text = context.getString(R.string.we_are_in_this_together)
            timeNameTv.setTextColor(fontColor)
        }
        return binding.root
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // shapeType is computed once and reused. It picks the background shape of the radius image
        // and decides below whether R.id.shape is VISIBLE or GONE, keeping the two in step.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, 51)
        val shapeType = CommSquareFeature.isSquareShapeOr(config, false)
        val radiusImageWidget = RadiusImageWidget(res, false, true).apply {
            imageView.setBackground(res, shapeType)
        }
        val remoteviews = StyleRemoteViews(res, R.layout.appwidget_time_card).apply {
            removeAllViews(R.id.bg_layout)
            addView(R.id.bg_layout, radiusImageWidget)
            setGravity(R.id.wgt_view_layout, gravity)
            setViewVisibility(R.id.shape, if (shapeType) View.VISIBLE else View.GONE)
            val textColor = FontColorUtils.getFontColor(res)
            setTextColor(R.id.day_num_tv, textColor)
            setTextColor(R.id.day_tv, textColor)
            setTextColor(R.id.time_name_tv, textColor)
            // The label is read under the text_content key, with the localized
            // we_are_in_this_together string given as its default.
            config.getTyped(context.getString(R.string.we_are_in_this_together), String::class.java, "text_content").let {
                setTextViewText(R.id.time_name_tv, it)
            }

            //倒计时
            val countdownModel = CountdownCalc.calcStyle(config, 1570723200000L)
            // The model's days is shown as plain text. Its totalDay and nextTrigger drive the
            // progress bar below.
            setTextViewText(R.id.day_num_tv, countdownModel.days.toString())

            //进度条
            val progressId = showProgress(
                config.getTyped("teal", String::class.java, "progress_bar_color")
            )
            //进度条
            val maxProgress = countdownModel.totalDay.toInt()
            // Once nextTrigger has passed, the bar gets max 0, progress 0 and indeterminate true.
            // Otherwise it is a determinate bar.
            if (countdownModel.nextTrigger < System.currentTimeMillis()) {
                setProgressBar(progressId, 0,0,true)
            } else {
                // Progress is the span minus the days in the model. For example, totalDay 100 and
                // days 30 give max 100 and progress 70.
                val remainderProgress = maxProgress - countdownModel.days
                setProgressBar(progressId, maxProgress, remainderProgress.toInt(), false)
            }

            //处理点击事件
            setOnClickListener(R.id.parent_layout,  Intent())
        }
        return remoteviews
    }
}
