/*
 * Shows the battery level of one bonded Bluetooth device as text plus a drawn ring gauge, in a
 * standard or a mini layout. Broadcasts for connection, bonding and battery-level changes call
 * notifyWidget, which leads to onUpdateView. onUpdateView checks the Bluetooth permission, finds
 * the device with pickBluetooth and draws the ring with getBitmap. Taps come back to onClick,
 * which opens the design screen when no device is configured or the view asked for it, and
 * otherwise runs the launch command.
 */
package com.jalnezo.widget.battery

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.BaseApplication
import unnamed.DesignBinding
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

/**
 * 蓝牙电量Widget
 */
@WidgetMeta(
    widgetId = 119,
    widgetName = "蓝牙电量",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    tags = ["电池", "电量", "耳机"],
    miniSdkSupportApi = Build.VERSION_CODES.Q,
)
@DesignBinding(BluetoothBatteryDesign::class)
class BluetoothBatteryWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // An empty or missing address means no device has been chosen, so any tap opens the design
        // screen.
        val stringExtra = getStyle()!!.getTyped(null, String::class.java, "bluetooth_address")
        if (TextUtils.isEmpty(stringExtra)) {
            startDesignActivity(context)
            return
        }

        // onUpdateView sets entry_design on the click intent only when the configured device is
        // not found among the bonded devices.
        if(intent.getBooleanExtra("entry_design", false)) {
            startDesignActivity(context)
            return
        }

        if (viewId == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(getStyle())
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }

        // Every tap that gets this far also redraws, including taps that launched nothing.
        notifyWidget()
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)

        observeBroadcast(
            arrayOf(
                BluetoothDevice.ACTION_ACL_CONNECTED,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_BOND_STATE_CHANGED,
                "android.bluetooth.device.action.BATTERY_LEVEL_CHANGED",
            )
        ) {
            // An ACL connect refreshes after a 3000 ms delay instead of at once; disconnects and
            // battery-level broadcasts refresh immediately.
            when (it.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    //延迟3秒后刷新
                    BaseApplication.postBackgroundDelayed(
                        { notifyWidget() }, 3000
                    )
                }
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // A bond state of BOND_BONDED gets the same 3000 ms delay as a connect. Any
                    // other bond state, or a missing extra read as 0, refreshes at once.
                    if (it.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE,
                            0
                        ) == BluetoothDevice.BOND_BONDED
                    ) {
                        BaseApplication.postBackgroundDelayed(
                            { notifyWidget() }, 3000
                        )
                    } else {
                        notifyWidget()
                    }
                }
                else -> {
                    notifyWidget()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (res.dirty) {
            imageView.setImageResource(R.drawable.appwidget_battery_style_3_night_preview)
        } else {
            imageView.setImageResource(R.drawable.appwidget_battery_style_3_preview)
        }
        return imageView
    }

    /**
     * 开始更新小部件界面
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Defaults apply when nothing is set: no square frame, content at left-top, transparent
        // text, font size 22 and the standard layout.
        val squareShape: Boolean = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        val textColor = FontColorUtils.getFontColor(config, Color.TRANSPARENT)
        val fontSize = CommFontSizeFeature.getFontSize(config, 22)
        
        // 样式 0:标准 mini:1
        val layoutSize: Int = config.getTyped(0, Int::class.java, "layout_size")!!
        val bluetoothAddress: String? = config.getTyped(null, String::class.java, "bluetooth_address")

        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(res)

        val widgetRemoteViews = StyleRemoteViews(
            res,
            if (layoutSize == 0) R.layout.appwidget_battery_style_3 else R.layout.appwidget_battery_style_3_mini
        )

        // Clearing bg_layout before adding the radius image leaves a single background child after
        // each update.
        widgetRemoteViews.removeAllViews(R.id.bg_layout)
        widgetRemoteViews.addView(R.id.bg_layout, radiusImageWidget)
        widgetRemoteViews.setGravity(R.id.wgt_view_layout, gravity)
        widgetRemoteViews.setViewVisibility(
            R.id.square,
            if (squareShape) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )

        widgetRemoteViews.setTextColor(R.id.battery_device_tv, textColor)
        widgetRemoteViews.setTextColor(R.id.battery_info_tv, textColor)

        // Three cases set the text, ring and click. Without permission the widget shows an
        // authorize prompt with an empty ring. With no matching device it shows "--" and marks the
        // click to open the design screen. Otherwise it shows the device's name and level.
        if (!CommPickBluetoothFeature.hasBluetoothPermission(context)) {
            widgetRemoteViews.setTextViewText(R.id.battery_info_tv, context.getString(R.string.no_bluetooth_access))
            widgetRemoteViews.setTextViewText(R.id.battery_device_tv, context.getString(R.string.click_authorize))
            widgetRemoteViews.setImageViewBitmap(R.id.iv_percent, getBitmap(context, 0))
            widgetRemoteViews.setOnClickListener(R.id.parent_layout, Intent())
        } else {
            val device = pickBluetooth(bluetoothAddress)
            if (device == null) {
                widgetRemoteViews.setTextViewText(R.id.battery_info_tv, "--")
                widgetRemoteViews.setTextViewText(R.id.battery_device_tv, context.getString(R.string.no_device_connected))
                widgetRemoteViews.setImageViewBitmap(R.id.iv_percent, getBitmap(context, 0))
                // The entry_design extra makes onClick open the design screen so that another
                // device can be picked.
                widgetRemoteViews.setOnClickListener(R.id.parent_layout, Intent().putExtra("entry_design", true))
            } else {
                // A level of -1 means the device reports none: a connected device then shows the
                // no-battery text, and coerceAtLeast draws the ring at 0. A disconnected device
                // shows the disconnected text, but its ring still uses its level.
                var level = device.level
                if (device.connected) {
                    if (level == -1) {
                        widgetRemoteViews.setTextViewText(R.id.battery_info_tv, context.getString(R.string.no_battery_info))
                    } else {
                        widgetRemoteViews.setTextViewText(R.id.battery_info_tv, level.toString() + "%")
                    }
                } else {
                    widgetRemoteViews.setTextViewText(R.id.battery_info_tv, context.getString(R.string.disconnected))
                }
                widgetRemoteViews.setTextViewText(R.id.battery_device_tv, device.name)
                widgetRemoteViews.setImageViewBitmap(R.id.iv_percent, getBitmap(context, level.coerceAtLeast(0)))
                widgetRemoteViews.setOnClickListener(R.id.parent_layout, Intent())
            }
        }

        // Font sizes are set only for the standard layout. With size 22, the level text is 22dp
        // and the device name is 13.2dp; the mini layout keeps its own sizes.
        if (layoutSize == 0) {
            widgetRemoteViews.setTextViewTextSize(R.id.battery_info_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            widgetRemoteViews.setTextViewTextSize(R.id.battery_device_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.6f)
        }

        // Values 2, 3 and 4 pick specific drawables; 1 (the default) and any other value fall back
        // to ic_airpods.
        when (config.getTyped(1, Int::class.java, "bluetooth_type_icon")) {
            2 -> widgetRemoteViews.setImageViewResource(R.id.bluetooth_icon_img, R.drawable.ic_electronic)
            3 -> widgetRemoteViews.setImageViewResource(R.id.bluetooth_icon_img, R.drawable.vector_enter_the_keyboard)
            4 -> widgetRemoteViews.setImageViewResource(R.id.bluetooth_icon_img, R.drawable.vector_digital_watches)
            else -> widgetRemoteViews.setImageViewResource(R.id.bluetooth_icon_img, R.drawable.ic_airpods)
        }
        widgetRemoteViews.setColorFilter(R.id.bluetooth_icon_img, textColor)

        return widgetRemoteViews
    }

    /**
     * 按地址选取蓝牙设备，地址为空时选取已连接的设备
     */
    private fun pickBluetooth(address: String?): CommPickBluetoothFeature.BluetoothDeviceInfo? {
        // Devices are checked in the order getBondedDeviceInfos returns them, and the first hit
        // wins. An exact address match returns at once; with an empty address, the first connected
        // device is taken instead. A non-empty address that matches no bonded device gives null,
        // even when other devices are connected.
        for (bluetoothDeviceInfo in CommPickBluetoothFeature.getBondedDeviceInfos()) {
            if (bluetoothDeviceInfo.address == address) {
                Logger.log("精准查找")
                return bluetoothDeviceInfo
            }
            if (TextUtils.isEmpty(address) && bluetoothDeviceInfo.connected) {
                Logger.log("选取已连接")
                return bluetoothDeviceInfo
            }
        }
        Logger.log("未找到")
        return null
    }

    companion object {

        /**
         * Draws a square ring gauge whose side is a quarter of the screen's shorter side: a
         * 1080x2400 screen gives 270 px with a 27 px stroke. A faint full ring is drawn starting
         * at the top, then a coloured arc of percent/100 × 360 degrees runs clockwise, so 50 gives
         * 180 degrees. percent is expected to be 0..100, and callers clamp it to at least 0.
         */
        fun getBitmap(context: Context, percent: Int): Bitmap? {
            //绘制宽度
            val width = Math.min(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels) / 4
            //进度条宽
            val progressStrokeWidth = width * 0.1f
            //起始角度
            val startAngle = -90
            //间隙角度
            val blankAngle = 0
            val color: Int
            // Colour bands are 0–20 red, 21–39 yellow, and 40 and up green, so an unknown level
            // drawn as 0 shows red.
            color = if (percent <= 20) {
                context.resources.getColor(R.color.red_300)
            } else if (percent < 40) {
                context.resources.getColor(R.color.yellow_300)
            } else {
                context.resources.getColor(R.color.green_300)
            }
            // Masking with 0x2fffffff keeps the grey's RGB and cuts its alpha to at most 0x2f,
            // which makes the background ring faint.
            val bgColor = context.resources.getColor(R.color.grey_500) and 0x2fffffff

            val centerX = width / 2f
            val centerY = width / 2f
            val mProgressStrokeWidthPadding = progressStrokeWidth / 2f
            val progressLocationX = centerX
            val progressLocationY = mProgressStrokeWidthPadding + 2f
            // The arc rectangle is inset by half the stroke plus 2 px so that the stroke stays
            // inside the bitmap; for a width of 270, that is 15.5 to 254.5 on both axes.
            val rectF: RectF = RectF(mProgressStrokeWidthPadding + 2f, mProgressStrokeWidthPadding + 2f, width - mProgressStrokeWidthPadding - 2f, width - mProgressStrokeWidthPadding - 2f)
            val progressBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(progressBitmap)
            val mPaint = Paint()
            mPaint.isAntiAlias = true
            mPaint.isDither = true
            //绘制圆弧
            mPaint.style = Paint.Style.STROKE
            mPaint.color = color
            mPaint.strokeWidth = progressStrokeWidth
            //背景圆环
            mPaint.color = bgColor
            canvas.drawArc(rectF, startAngle.toFloat(), 360f, false, mPaint)
            val currentAngle = 360 - blankAngle * 2
            mPaint.color = color
            val progressAngle = percent / 100f * currentAngle
            canvas.drawArc(rectF, startAngle.toFloat(), progressAngle, false, mPaint)
            // These are round caps: a filled circle of half the stroke width is drawn at the arc's
            // start at the top. The canvas is then rotated by progressAngle around the centre to
            // draw the same circle at the arc's end, and restore undoes the rotation.
            mPaint.style = Paint.Style.FILL
            canvas.drawCircle(progressLocationX, progressLocationY, mProgressStrokeWidthPadding, mPaint)
            canvas.save()
            canvas.rotate(progressAngle, centerX, centerY)
            canvas.drawCircle(progressLocationX, progressLocationY, mProgressStrokeWidthPadding, mPaint)
            canvas.restore()
            return progressBitmap
        }
    }
}
