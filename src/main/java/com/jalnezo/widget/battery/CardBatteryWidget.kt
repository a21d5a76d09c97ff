/*
 * Builds a battery card widget whose update reads the current BatteryMonitor state, draws a ring
 * bitmap for the charge level, and fills in the level, temperature, voltage and technology texts
 * on remote views. onCreate observes battery changes and calls notifyWidget only while the widget
 * is not paused, and onResume calls it again so a paused widget catches up. The style config sets
 * the shape, gravity, layout size, font color and font size, and a tap runs the style's launch
 * command or else opens the power usage summary.
 */
package com.jalnezo.widget.battery

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min
import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.bytestoMD5
import unnamed.FontColorUtils

@DesignBinding(CardBatteryDesign::class)
@WidgetMeta(widgetId = 49, widgetName = "电池信息#1", widgetDescription = "", previewWidth = 2, previewHeight = 2, tags = ["电池","电量"])
class CardBatteryWidget(context: Context,widgetSerialId:String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Draws a square ring gauge whose side is a quarter of the shorter screen side, so a
         * 1080x2340 screen gives 270 px, a 27 px stroke and a 13.5 px half stroke. The level picks
         * the color: 20 or less is red, 21 to 39 is yellow and 40 or more is green.
         */
        fun getBitmap(context: Context, percent: Int): Bitmap {
            val size = min(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
            ) / 4
            val progressStroke = size * 0.1f
            val lineWith = progressStroke / 2
            val color = when {
                percent <= 20 -> context.resources.getColor(R.color.red_300)
                percent < 40 -> context.resources.getColor(R.color.yellow_300)
                else -> context.resources.getColor(R.color.green_300)
            }
            // The AND keeps the RGB bits but caps the alpha at 0x2f, so an opaque grey becomes a
            // faint track behind the progress arc.
            val bgColor = (context.resources.getColor(R.color.grey_500)) and 0x2fffffff
            // Hash of the drawing parameters; the result is not used
            String.format(
                Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d",
                percent,
                size,
                progressStroke,
                2,
                color,
                bgColor
            ).toByteArray().bytestoMD5()
            val bitmap =
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true

            //draw progress background
            paint.style = Paint.Style.STROKE
            paint.color = color
            paint.strokeWidth = progressStroke
            // The arc is inset by half the stroke plus 2 px so the stroke stays inside the bitmap;
            // with a 270 px size the rect runs from 15.5 to 254.5.
            val rect =
                RectF(lineWith + 2, lineWith + 2, size - lineWith - 2, size - lineWith - 2)
            paint.color = bgColor
            canvas.drawArc(rect, -90f, 360f, false, paint)
            //draw progress
            paint.color = color
            // Sweeps clockwise from 12 o'clock (-90 degrees), so a level of 75 gives 270 degrees.
            val progress = percent / 100f * 360f
            canvas.drawArc(rect, -90f, progress, false, paint)

            //draw progress border end
            paint.style = Paint.Style.FILL
            // The filled circles act as round caps: one sits at the start point at the top center,
            // and the rotated one marks where the sweep ends.
            canvas.drawCircle(size / 2f, lineWith + 2, lineWith, paint)
            // save and restore keep the rotation limited to the end cap.
            canvas.save()
            canvas.rotate(progress, size / 2f, size / 2f)
            canvas.drawCircle(size / 2f, lineWith + 2, lineWith, paint)
            canvas.restore()
            return bitmap
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // While paused, battery callbacks are ignored and onResume does the refresh.
        observeBattery(false) {
            if(!isPause()){
                notifyWidget()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A non-empty launch command from the style wins over the default power usage screen.
        val cmd = CommLaunchFeature.getCmd(getStyle())
        val hasLaunchCmd = !TextUtils.isEmpty(cmd)
        if (hasLaunchCmd) {
            LaunchUtils.launch(context, cmd)
        } else {
            StartActivityUtils.startActivityByAction(
                context,
                Intent.ACTION_POWER_USAGE_SUMMARY
            )
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // Sets the background radius to 0 on the config before the base class builds the preview.
        CommBgRadiusFeature.apply(res.config, 0)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val showSquare = CommSquareFeature.isSquareShapeOr(style, false)
        val gravity: Int = CommAndroidSquareGravityFeature.getSquareGravity(style, 51)
        // A layout_size of 0 picks the full layout and applies the configured font sizes, and any
        // other value picks the mini layout and keeps its own text sizes.
        val layoutSize: Int = style.getTyped(0, Int::class.java, "layout_size")
        var textColor = FontColorUtils.getFontColor(style, 0)
        val textSize = CommFontSizeFeature.getFontSize(style, 24)
        val widget = RadiusImageWidget(res, false, true)
        widget.imageView.setBackground(res)
        val view = StyleRemoteViews(
            res,
            if (layoutSize == 0) R.layout.appwidget_battery_card else R.layout.appwidget_battery_card_mini
        )
        // Clearing bg_layout first keeps repeated updates from stacking background views.
        view.removeAllViews(R.id.bg_layout)
        view.addView(R.id.bg_layout, widget)
        view.setGravity(R.id.wgt_view_layout, gravity)
        view.setViewVisibility(R.id.square, if (showSquare) View.VISIBLE else View.GONE)
        val batteryState = BatteryMonitor.state
        view.setTextColor(R.id.battery_num_tv, textColor)
        view.setTextColor(R.id.battery_tail_tv, textColor)
        view.setTextColor(R.id.battery_tv, textColor)
        view.setTextColor(R.id.battery_info_tv, textColor)
        view.setTextViewText(R.id.battery_num_tv, batteryState.level.toString())
        if (layoutSize == 0) {
            view.setTextViewTextSize(R.id.battery_num_tv, TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            // The tail text is 0.6 of the number size, so the default 24 dip gives 14.4 dip.
            view.setTextViewTextSize(
                R.id.battery_tail_tv,
                TypedValue.COMPLEX_UNIT_DIP,
                textSize * 0.6f
            )
        }
        val bitmap = getBitmap(getContext(), batteryState.level)
        view.setImageViewBitmap(R.id.iv_percent, bitmap)
        view.setTextViewText(
            R.id.battery_tv,
            getContext().getString(R.string.battery_info)
        )
        val numberFormat: NumberFormat = BatteryState.format
        // Temperature is divided by 10 for degrees and voltage by 1000 for volts, so 312 and 4123
        // show as 31.2 and 4.123 through the shared BatteryState formatter.
        view.setTextViewText(
            R.id.battery_info_tv,
            String.format(
                "%s℃/%sV/%s",
                numberFormat.format(batteryState.temperature / 10.0),
                numberFormat.format(batteryState.voltage / 1000.0),
                batteryState.technology
            )
        )
        if (batteryState.isCharging) {
            view.setViewVisibility(R.id.bolt_img, View.VISIBLE)
            // OR-ing with BLACK forces the filter's alpha to 0xff, and the text color's own alpha
            // is applied separately through setImageAlpha.
            view.setColorFilter(
                R.id.bolt_img,
                Color.BLACK or textColor
            )
            view.setImageAlpha(R.id.bolt_img, Color.alpha(textColor))
        } else {
            view.setViewVisibility(R.id.bolt_img, View.GONE)
        }
        // The root layout gets an empty Intent, and onClick ignores the intent contents and picks
        // its target from the style.
        view.setOnClickListener(R.id.parent_layout, Intent())
        return view
    }

}
