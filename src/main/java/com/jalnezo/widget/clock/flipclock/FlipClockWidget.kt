/*
 * Renders a flip-clock home-screen widget as digit bitmaps and redraws it on a timer aligned to
 * the next whole second or whole minute. mHasSecond is re-read from the config in onTimeline,
 * onUpdateView and onCall, and nextRealtimeDelay uses it to pick the tick interval. A style change
 * therefore has to reach onCall, which reschedules the timer before redrawing. onUpdateView
 * chooses between a three-image and a two-image layout. A tap runs the configured launch command,
 * or falls back to the full-screen flip clock activity.
 */
package com.jalnezo.widget.clock.flipclock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockView
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import unnamed.ClickDispatcher
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FlipClockMinuteItem
import unnamed.FlipClockSecondItem
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetItem
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DimensionUtils

@WidgetMeta(
    widgetId = 118,
    widgetName = "翻页时钟",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(FlipClockWidgetDesign::class)
class FlipClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * True when the style value is 1; selects both the seconds layout and the 1 s tick instead of
     * 60 s.
     */
    private var mHasSecond = true

    /**
     * observeRealtime takes a delay supplier, so each scheduling asks nextRealtimeDelay again with
     * the current mHasSecond.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        //订阅定时器的消息
        observeRealtime { nextRealtimeDelay() }
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // Refreshed before the base timeline logic runs, so the tick interval and layout agree
        // with the saved config.
        mHasSecond = FlipClockStyleFeature.getStyle(res.config) == 1
        return super.onTimeline(res)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val preview = ScalableImageView(res.context)
        preview.setScalableType(ScalableType.CENTER_CROP)
        preview.setImageResource(R.drawable.appwidget_clock_img_preview_flip)
        return preview
    }

    //距离下一个整秒（或整分钟）的毫秒数
    private fun nextRealtimeDelay(): Long{
        val intervalTime = if(mHasSecond) 1000L else 60000L
        // Aligns ticks to the wall clock, e.g. at 1,234,567 ms with seconds: 1000 − 567 = 433 ms;
        // without: 60000 − 34567 = 25433 ms.
        return intervalTime - System.currentTimeMillis() % intervalTime
    }

    override fun onCall(obj: Any?) {
        // A null object returns early, leaving the timer and view untouched.
        mHasSecond = FlipClockStyleFeature.getStyle(obj as JsonStore? ?: return) == 1
        // Must run after mHasSecond is updated, because the next delay is computed from it.
        rescheduleRealtime()
        notifyWidget()
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        mHasSecond = FlipClockStyleFeature.getStyle(config) == 1
        //是否24小时制
        val is24Hour = CommTemplateBoolean0Feature.readBoolean0(config, false)
        // The padding setting defaults to 16 and is converted from dp to pixels, then applied to
        // paddingView in both layouts.
        val padding = DimensionUtils.dpToPx(res.context, CommTemplateProgress0Feature.getProgress(config, 16)).toInt()
        //显示秒的时钟
        val rv: WidgetItem  = if (mHasSecond){
            val item = FlipClockSecondItem(StyleRemoteViews(res, R.layout.appwidget_clock_flip_second))
            // The background is a fresh image widget that replaces whatever the container held,
            // with the default corner radius.
            RadiusImageWidget(res, false, true).apply {
                imageView.setBackground(res, 0, 255, DesignDefaults.DEFAULT_RADIUS)
                item.container.removeAllViews()
                item.container.addView(this)
            }
            item.paddingView.setPadding(padding)
            // 计算最适合的尺寸
            val size = minOf(res.widgetSize.x / 3, res.widgetSize.y)
            // Three bitmaps are drawn for the same timestamp; the second argument is 3 or 2 by
            // 24-hour mode for the first image, then 1 and 0.
            val digitImage1 = FlipClockView.createFlipBitmap(
                size,
                if (is24Hour) 3 else 2,
                System.currentTimeMillis(),
                false,
                0
            )
            val digitImage2 = FlipClockView.createFlipBitmap(
                size,
                1,
                System.currentTimeMillis(),
                false,
                0
            )
            val digitImage3 = FlipClockView.createFlipBitmap(
                size,
                0,
                System.currentTimeMillis(),
                false,
                0
            )
            item.digitImage1.setImageBitmap(digitImage1)
            item.digitImage2.setImageBitmap(digitImage2)
            item.digitImage3.setImageBitmap(digitImage3)
            // The root gets an empty click handler, so taps on it do nothing.
            ClickDispatcher.setEmptyClickListener(item.rootLayout)
            item
        }else {
            val item = FlipClockMinuteItem(StyleRemoteViews(res, R.layout.appwidget_clock_flip_minute))
            RadiusImageWidget(res, false, true).apply {
                imageView.setBackground(res, 0, 255, DesignDefaults.DEFAULT_RADIUS)
                item.container.removeAllViews()
                item.container.addView(this)
            }
            item.paddingView.setPadding(padding)

            // 计算最适合的尺寸
            val size = minOf(res.widgetSize.x / 2, res.widgetSize.y)
            val digitImage1 = FlipClockView.createFlipBitmap(size, if (is24Hour) 3 else 2, System.currentTimeMillis(), false, 0)
            val digitImage2 = FlipClockView.createFlipBitmap(size, 1, System.currentTimeMillis(), false, 0)
            item.digitImage1.setImageBitmap(digitImage1)
            item.digitImage2.setImageBitmap(digitImage2)
            ClickDispatcher.setEmptyClickListener(item.rootLayout)
            item
        }
        return rv.root
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A non-empty launch command from the style takes priority and ends the click.
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd))
        {
            LaunchUtils.launch(context, launchCmd)
            return
        }
        //否则打开翻页时钟页面
        context.startActivity(Intent(context, FlipClockActivity::class.java))
    }
}
