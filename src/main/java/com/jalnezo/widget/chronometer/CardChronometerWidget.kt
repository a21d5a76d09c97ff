/*
 * Renders a stopwatch widget and keeps its timing state in store under is_running, control_time
 * and duration. onUpdateView inflates the card layout and styles it from the design JSON. It then
 * draws either a ticking chronometer with a pause icon, or a frozen elapsed value with a play icon
 * and a visible reset button. onClick switches between running and paused or clears the duration,
 * then calls notifyWidget so the views are rebuilt from the stored values. While paused, duration
 * holds elapsed milliseconds; while running, control_time holds the elapsedRealtime base the
 * chronometer counts from.
 */
package com.jalnezo.widget.chronometer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.chronometer.feature.IconColorFeature
import java.util.HashMap
import java.util.Locale
import unnamed.WidgetRenderResource
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.AppContextHolder

@WidgetMeta(
    widgetId = 67,
    widgetName = "计时器",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
)
@DesignBinding(CardChronometerWidgetDesign::class)
class CardChronometerWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val styleJson = res.config

        // When res.dirty is true, both features write values derived from res.lastWidth into
        // styleJson, so the reads below see what was just written.
        if (res.dirty) {
            CommTemplateColor0Feature.applyColorWidthAlpha(styleJson, res.lastWidth, 255)
            IconColorFeature.apply(styleJson, res.lastWidth)
        }


        val textColor = CommTemplateColor0Feature.getColorWidthAlpha(styleJson, res.lastWidth, 255)

        // Uses the orange_700 resource when no icon color is stored or the stored string fails to
        // parse.
        val iconColor = IconColorFeature.getIconColor(styleJson, context.resources.getColor(R.color.orange_700))

        val isSquareShape = CommSquareFeature.isSquareShape(styleJson)
        // Top-left is used when the style JSON has no square gravity.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(
            styleJson,
            Gravity.TOP or Gravity.LEFT
        )

        val radiusWidget = RadiusImageWidget(res, false, true)
        radiusWidget.imageView.setBackground(res, if (isSquareShape) 1f else -1f)

        val viewInflate = StyleRemoteViews(res, R.layout.appwidget_chronometer_card)
        // each helper stores the previous view under its id and creates the next one
        val map = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(viewInflate, R.id.parent_layout)
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, map, parentLayout, viewInflate, R.id.wgt_view_layout
        )
        val square = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, map, viewLayout, viewInflate, R.id.square
        )
        val bgLayout: RVView = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, map, square, viewInflate, R.id.bg_layout
        )
        map[R.id.bg_layout] = bgLayout
        val chronometer = RVChronometer(viewInflate, R.id.chronometer)
        map[R.id.chronometer] = chronometer
        val tvText = RVTextView(viewInflate, R.id.tv)
        map[R.id.tv] = tvText
        val startButton = RVImageView(viewInflate, R.id.handle_btn)
        val stopButton = FeatureDialogHandler.newImageAfterImage(
            R.id.handle_btn, map, startButton, viewInflate, R.id.reset_btn
        )
        val topLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.reset_btn, map, stopButton, viewInflate, R.id.wgt_top_layout
        )
        map[R.id.wgt_top_layout] = topLayout

        // Clearing bg_layout first keeps the radius background as its only child on each update.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)
        viewLayout.setGravity(gravity)
        square.setVisibility(if (isSquareShape) View.VISIBLE else View.GONE)

        chronometer.setTextColor(textColor)
        // Reads the size from the progress feature with 30 as the fallback, the same default the
        // design page passes.
        chronometer.setTextSize(CommTemplateProgress0Feature.getProgress(styleJson, 30))

        stopButton.setColorFilterWidthAlpha(textColor)

        tvText.setTextColor(textColor)
        // CommTextContent
        tvText.setText(
            styleJson.getTyped(
                context.getString(R.string.touch_fish_ing),
                String::class.java,
                "text_content"
            ) as String?
        )
        // font size
        tvText.setTextSize(CommFontSizeFeature.getFontSize(styleJson, 14))


        // ORing with -0x1000000 (0xFF000000) sets the alpha byte to 255, so an icon color stored
        // with zero alpha still draws opaque.
        startButton.setColorFilter(iconColor or (-0x1000000.toInt()))

        // While running, the chronometer ticks from the stored base, and the reset button is
        // hidden.
        if (isRunning()) {
            chronometer.setChronometer(
                controlTime,
                null,
                true
            )
            startButton.setImageResource(R.drawable.appwidget_chronometer_ic_round_pause_circle_filled_24)
            stopButton.setViewGone()
        } else {
            // A base of now minus duration with started false freezes the display at the
            // accumulated time. The setText call then shows it through parseChronometerFormat.
            chronometer.setChronometer(
                SystemClock.elapsedRealtime() - durationTime,
                null,
                false
            )
            chronometer.setText(parseChronometerFormat(durationTime))
            startButton.setImageResource(R.drawable.appwidget_chronometer_ic_round_play_circle_filled_24)
            stopButton.setViewVisible()
        }

        // onClick below acts only on handle_btn and reset_btn. Any other id, such as
        // parent_layout, reaches the empty else branch.
        startButton.setOnClickListener(Intent())
        stopButton.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return viewInflate
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(AppContextHolder.getContext()).apply {
            setImageResource(
                if (res.dirty) R.drawable.appwidget_chronometer_preview_night_2x2
                else R.drawable.appwidget_chronometer_preview_2x2
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }


    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // Pausing stores duration as now minus control_time, and resuming sets control_time to
            // now minus duration. Example: duration 5000, resume at 100000 gives base 95000;
            // pausing at 112000 stores duration 17000.
            R.id.handle_btn -> {
                if (isRunning()) {
                    setDurationTime(SystemClock.elapsedRealtime() - controlTime)
                    setRunning(false)
                } else {
                    setControlTime(SystemClock.elapsedRealtime() - durationTime)
                    setRunning(true)
                }
                notifyWidget()
            }
            // Only the duration is cleared. The reset button is shown only while paused, and the
            // next start overwrites control_time anyway.
            R.id.reset_btn -> {
                setDurationTime(0)
                notifyWidget()
            }
            else -> {}
        }
    }

    private fun isRunning(): Boolean {
        return store.getBoolean("is_running", false)
    }

    private fun setRunning(running: Boolean) {
        store.put("is_running", running)
    }

    /**
     * -1 marks "never stored". In that case the current elapsedRealtime is returned, so a running
     * chronometer would start at zero.
     */
    private val controlTime: Long
        get() {
            val elapsedTime = store.getLong("control_time", -1L)
            return if (elapsedTime == -1L) {
                SystemClock.elapsedRealtime()
            } else {
                elapsedTime
            }
        }

    private fun setControlTime(elapsedTime: Long) {
        store.putLong(elapsedTime, "control_time")
    }

    private val durationTime: Long
        get() = store.getLong("duration", 0L)

    private fun setDurationTime(duration: Long) {
        store.putLong(duration, "duration")
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by successive subtraction.
     * Example: 3723000 gives 1 h 2 m 3 s and "01:02:03"; 90061000 gives one day and "1:01:01".
     */
    private fun parseChronometerFormat(elapsedTime: Long): String {
        val day = (elapsedTime / (24 * 60 * 60 * 1000L)).toInt()
        var left = elapsedTime - day * (24 * 60 * 60 * 1000L)

        val hour = (left / (60 * 60 * 1000L)).toInt()
        left -= hour * (60 * 60 * 1000L)

        val minute = (left / (60 * 1000L)).toInt()
        left -= minute * (60 * 1000L)

        val second = (left / 1000L).toInt()

        // With a day or more, seconds are dropped and the format is days, hours, minutes.
        return if (day > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", day, hour, minute)

        } else if (hour > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }
    }
}
