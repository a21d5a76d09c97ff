/*
 * Renders a fixed 4x2 home-screen panel showing battery level, free storage, date, time, device
 * model and OS version, plus a row of status icons for mobile data, Wi-Fi, Bluetooth, GPS and
 * airplane mode. onUpdateView rebuilds the whole RemoteViews tree on each refresh. It wraps every
 * layout id, reads colors, font size and texts from res.config, queries live system state, and
 * then styles each view. Refreshes come from battery changes while the widget is not paused and
 * from onResume. onClick maps the id of a tapped area to a system settings screen.
 */
package com.jalnezo.widget.system.panel

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.system.panel.feat.BrandPanelCustomFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Locale
import unnamed.FeatureDialogHandler
import unnamed.AppContextHolder
import unnamed.BatteryMonitor
import unnamed.CalendarHelper
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DeviceInfo
import com.jalnezo.comm.widget.global.remoteviews.MarqueeRemoteViews
import unnamed.Logger
import unnamed.RVView
import unnamed.SizeFormatter
import unnamed.StartActivityUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import unnamed.bytestoMD5
import unnamed.DeviceUtils

/**
 * Preview footprint is 4 by 2 cells, and both resize flags are false.
 */
@WidgetMeta(
    widgetId = 72,
    widgetName = "系统信息面板#1",
    widgetDescription = "",
    previewWidth = 4, previewHeight = 2,
    canVerResize = false,
    canHorResize = false
)
/**
 * Binds the editor whose pages use the same defaults this widget passes when it reads res.config:
 * font size 12, the app name as custom text, and Build.DEVICE as the model string.
 */
@DesignBinding(CardSystemPanelWidgetDesign::class)
class CardSystemPanelWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Picks the brand frame drawable with a case-sensitive substring test on
         * DeviceInfo.manufacturer. Branches are checked top to bottom and the first hit wins. A
         * value matching no branch gets the default drawable. It is used only when
         * BrandPanelCustomFeature.isBrand is true for the config.
         */
        private fun getBrandBgResByBrand(): Int {
            val brand: String = DeviceInfo.manufacturer
            return if (brand.contains("oppo")) {
                R.drawable.appwidget_system_panel_brand_oppo
            } else if (brand.contains("vivo")) {
                R.drawable.appwidget_system_panel_brand_vivo
            } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
                R.drawable.appwidget_system_panel_brand_xiaomi
            } else if (brand.contains("huawei")) {
                R.drawable.appwidget_system_panel_brand_huawei
            } else if (brand.contains("samsung")) {
                R.drawable.appwidget_system_panel_brand_samsung
            } else {
                R.drawable.appwidget_system_panel_brand_def
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 电量变化时刷新
        observeBattery {
            // Battery updates that arrive while paused are dropped here. onResume calls
            // notifyWidget, so the view catches up once the widget is active again.
            if (!isPause) notifyWidget()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a redraw on resume, because battery changes while paused did not trigger one and
        // the other status values are only read during onUpdateView.
        notifyWidget()
    }

    /**
     * Builds a fresh RemoteViews tree each call. It registers view wrappers in viewMap, reads
     * config values, samples battery, storage, radio and location state once, then applies text,
     * sizes, tints and click intents. Values shown stay as sampled until the next notifyWidget.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val widgetConfig = res.config
        //主题色
        if (res.dirty) {
            // Writes a template color into the config on the dirty path. This must run before
            // getColorWidthAlpha further down, which reads the same config.
            CommTemplateColor0Feature.applyColor(widgetConfig, 0x424242)
        }
        val bgColor = if (res.dirty) res.retryCount else 0xffeeeeee.toInt()
        val styleViews = RadiusImageWidget(res, false, true)
        // Full alpha (0xff) and DesignDefaults.DEFAULT_RADIUS, the same radius the design page
        // offers as its default.
        styleViews.imageView.setBackground(res, bgColor, 0xff, DesignDefaults.DEFAULT_RADIUS)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_system_panel_card)

        //注册成员
        val viewMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each FeatureDialogHandler call gets the previous view's id and wrapper, the shared
        // viewMap and the new id, and returns the wrapper for the new id. The calls form one chain
        // in layout order, so inserting or moving a view means rewiring its neighbours' arguments.
        val bgLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout, viewMap,
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout),
            remoteViews, R.id.bg_layout
        )
        val batteryBgImg = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, viewMap, bgLayout, remoteViews, R.id.battery_bg_img)
        val batteryLayout = FeatureDialogHandler.newLinearAfterImage(R.id.battery_bg_img, viewMap, batteryBgImg, remoteViews, R.id.battery_layout)
        val batteryNumTv = FeatureDialogHandler.newTextAfterLinear(R.id.battery_layout, viewMap, batteryLayout, remoteViews, R.id.battery_num_tv)
        val batteryTitleTv = FeatureDialogHandler.newTextAfterText(R.id.battery_num_tv, viewMap, batteryNumTv, remoteViews, R.id.battery_title_tv)
        val batteryImg = FeatureDialogHandler.newImageAfterText(R.id.battery_title_tv, viewMap, batteryTitleTv, remoteViews, R.id.battery_img)
        val batteryStatusImg = FeatureDialogHandler.newImageAfterImage(R.id.battery_img, viewMap, batteryImg, remoteViews, R.id.battery_status_img)
        val storageBgImg = FeatureDialogHandler.newImageAfterImage(R.id.battery_status_img, viewMap, batteryStatusImg, remoteViews, R.id.storage_bg_img)
        val storageLayout = FeatureDialogHandler.newLinearAfterImage(R.id.storage_bg_img, viewMap, storageBgImg, remoteViews, R.id.storage_layout)
        val storageTitleTv = FeatureDialogHandler.newTextAfterLinear(R.id.storage_layout, viewMap, storageLayout, remoteViews, R.id.storage_title_tv)
        val storageAvailableSizeTv = FeatureDialogHandler.newTextAfterText(R.id.storage_title_tv, viewMap, storageTitleTv, remoteViews, R.id.storage_available_size_tv)
        // Views built directly with RV constructors, not through FeatureDialogHandler, are put
        // into viewMap by hand so the map still holds them.
        viewMap[R.id.storage_available_size_tv] = storageAvailableSizeTv
        val storageUsedProgress = RVProgressBar(remoteViews, R.id.storage_used_progress_tv)
        viewMap[R.id.storage_used_progress_tv] = storageUsedProgress
        val dateBgImg = RVImageView(remoteViews, R.id.date_bg_img)
        viewMap[R.id.date_bg_img] = dateBgImg
        val dateTv = RVTextClock(remoteViews, R.id.date_tv)
        viewMap[R.id.date_tv] = dateTv
        val deviceBrandBgImg = RVImageView(remoteViews, R.id.device_brand_bg_img)
        val deviceBrandBgLayout = FeatureDialogHandler.newLinearAfterImage(R.id.device_brand_bg_img, viewMap, deviceBrandBgImg, remoteViews, R.id.device_brand_bg_layout)
        val deviceIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.device_brand_bg_layout, viewMap, deviceBrandBgLayout, remoteViews, R.id.device_icon_img)
        val deviceBrandTv = FeatureDialogHandler.newTextAfterImage(R.id.device_icon_img, viewMap, deviceIconImg, remoteViews, R.id.device_brand_tv)
        val marqueeLayout = FeatureDialogHandler.newFrameAfterText(R.id.device_brand_tv, viewMap, deviceBrandTv, remoteViews, R.id.marquee_layout)
        val deviceNameTv = FeatureDialogHandler.newTextAfterFrame(R.id.marquee_layout, viewMap, marqueeLayout, remoteViews, R.id.device_name_tv)
        val androidVersionTv = FeatureDialogHandler.newTextAfterText(R.id.device_name_tv, viewMap, deviceNameTv, remoteViews, R.id.android_version_tv)
        val actionBgImg = FeatureDialogHandler.newImageAfterText(R.id.android_version_tv, viewMap, androidVersionTv, remoteViews, R.id.action_bg_img)
        val networkLayout = FeatureDialogHandler.newLinearAfterImage(R.id.action_bg_img, viewMap, actionBgImg, remoteViews, R.id.network_layout)
        val networkIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.network_layout, viewMap, networkLayout, remoteViews, R.id.network_icon_tv)
        val wifiLayout = FeatureDialogHandler.newLinearAfterImage(R.id.network_icon_tv, viewMap, networkIconImg, remoteViews, R.id.wifi_layout)
        val wifiIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.wifi_layout, viewMap, wifiLayout, remoteViews, R.id.wifi_icon_img)
        val bluetoothLayout = FeatureDialogHandler.newLinearAfterImage(R.id.wifi_icon_img, viewMap, wifiIconImg, remoteViews, R.id.bluetooth_layout)
        val bluetoothIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.bluetooth_layout, viewMap, bluetoothLayout, remoteViews, R.id.bluetooth_icon_img)
        val gpsLayout = FeatureDialogHandler.newLinearAfterImage(R.id.bluetooth_icon_img, viewMap, bluetoothIconImg, remoteViews, R.id.gps_layout)
        val gpsIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.gps_layout, viewMap, gpsLayout, remoteViews, R.id.gps_icon_img)
        val flyLayout = FeatureDialogHandler.newLinearAfterImage(R.id.gps_icon_img, viewMap, gpsIconImg, remoteViews, R.id.fly_layout)
        val flyIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.fly_layout, viewMap, flyLayout, remoteViews, R.id.fly_icon_img)
        val settingLayout = FeatureDialogHandler.newLinearAfterImage(R.id.fly_icon_img, viewMap, flyIconImg, remoteViews, R.id.setting_layout)
        val settingIconImg = FeatureDialogHandler.newImageAfterLinear(R.id.setting_layout, viewMap, settingLayout, remoteViews, R.id.setting_icon_img)
        val timeBgImg = FeatureDialogHandler.newImageAfterImage(R.id.setting_icon_img, viewMap, settingIconImg, remoteViews, R.id.time_bg_img)
        viewMap[R.id.time_bg_img] = timeBgImg
        val timeTv = RVTextClock(remoteViews, R.id.time_tv)
        viewMap[R.id.time_tv] = timeTv
        // Runs after all views are registered, so viewMap is complete when the top layout is
        // attached together with bgLayout and the rounded background from styleViews.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, RVFrameLayout(remoteViews, R.id.wgt_top_layout), bgLayout, styleViews)

        //主题色
        val templateColor = CommTemplateColor0Feature.getColorWidthAlpha(widgetConfig, Color.WHITE, 0xff)
        // templateColor, read just above, falls back to opaque white. It tints every section
        // background image, while fontColor tints text and the device icon.
        val fontColor = FontColorUtils.getFontColor(widgetConfig, 0)
        // The default of 12 matches the design page's font-size slider, whose range is 5 to 30.
        val fontSize = CommTemplateProgress0Feature.getProgress(widgetConfig, 12)
        // Values and section headings are drawn 2 units larger than body text, e.g. font size 12
        // gives 14.
        val sectionTitleSize = fontSize + 2
        // One battery snapshot feeds the number, the ring bitmap and the charging tint, so all
        // three agree within a render.
        val batteryState = BatteryMonitor.state

        //背景图片
        batteryBgImg.setColorFilterWidthAlpha(templateColor)
        //电池电量同步至显示
        batteryNumTv.setText("${batteryState.level}${context.getString(R.string.system_panel_percent_symbol)}")
        // The text above is the level followed by the localized percent-symbol string, e.g. level
        // 85 shows 85 plus that symbol.
        batteryNumTv.setTextColor(fontColor)
        batteryNumTv.setTextSize(sectionTitleSize)
        batteryTitleTv.setTextColor(fontColor)
        batteryTitleTv.setTextSize(fontSize)
        //电量进度
        batteryImg.setImageBitmap(getBitmap(context, batteryState.level))
        // The ring image is drawn by getBitmap from the same level. The status image is tinted
        // 0xff4caf50 while charging and 0xff9e9e9e otherwise.
        batteryStatusImg.setColorFilterWidthAlpha(if (batteryState.isCharging) 0xff4caf50.toInt() else 0xff9e9e9e.toInt())

        // Available and total sizes come from DeviceUtils. The used bar is 100 minus the available
        // share, truncated: 32 of 128 available gives 25, so progress is 75.
        val availableSd = DeviceUtils.getAvailableSdSize()
        val totalSd = DeviceUtils.getTotalSdSize()
        storageBgImg.setColorFilterWidthAlpha(templateColor)
        storageAvailableSizeTv.setText(SizeFormatter.formatSize(availableSd))
        storageAvailableSizeTv.setTextColor(fontColor)
        storageAvailableSizeTv.setTextSize(sectionTitleSize)
        storageTitleTv.setTextColor(fontColor)
        storageTitleTv.setTextSize(fontSize)
        //设置上限
        storageUsedProgress.setMax(100)
        //设置已用进度
        storageUsedProgress.setProgress(100 - (availableSd.toFloat() / totalSd * 100f).toInt())
        // A determinate bar is needed so that the max of 100 and the progress value are what is
        // drawn.
        storageUsedProgress.setIndeterminate(false)

        // Returns the configured marquee text, or the app name when key text_content is unset.
        val customText = widgetConfig.getTyped(context.resources.getString(R.string.app_name), String::class.java,
            "text_content") as String
        // Returns the model string under key string_0, or Build.DEVICE when unset. It is shown as
        // the device name, while the brand line always uses Build.BRAND.
        val phoneBrand = widgetConfig.getTyped(Build.DEVICE, String::class.java,
            "string_0") as String

        deviceBrandBgImg.setColorFilterWidthAlpha(templateColor)
        //设备名称
        deviceNameTv.setText(phoneBrand)
        deviceNameTv.setTextColor(fontColor)
        deviceNameTv.setTextSize(fontSize)
        deviceBrandTv.setText(Build.BRAND)
        deviceBrandTv.setTextSize(sectionTitleSize)
        deviceBrandTv.setTextColor(fontColor)
        deviceIconImg.setColorFilterWidthAlpha(fontColor)
        //品牌背景框
        if (BrandPanelCustomFeature.isBrand(widgetConfig)) {
            // Uses the manufacturer-specific frame from getBrandBgResByBrand when the brand option
            // is on, and the generic frame otherwise.
            deviceBrandBgLayout.setBackgroundResource(getBrandBgResByBrand())
        } else {
            deviceBrandBgLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_bg)
        }
        //系统版本
        androidVersionTv.setText(context.getString(R.string.system_panel_os_prefix) + Build.VERSION.RELEASE)
        // The text above is the localized OS prefix concatenated with Build.VERSION.RELEASE, with
        // no separator added.
        androidVersionTv.setTextColor(fontColor)
        androidVersionTv.setTextSize(fontSize)

        // 添加跑马灯TextView
        val marqueeTextView = MarqueeRemoteViews(res)
        // The marquee holder's text view carries the custom text with the body font color and
        // size. It is inserted into marqueeLayout just below.
        marqueeTextView.holder.textView.setText(customText)
        marqueeTextView.holder.textView.setTextColor(fontColor)
        marqueeTextView.holder.textView.setTextSize(fontSize)
        // 清除已有的View，确保不会添加重复的View
        marqueeLayout.removeAllViews()
        // 将TextView添加到FrameLayout中
        marqueeLayout.addView(marqueeTextView)

        // Date and time clocks use the heading size, and their backgrounds share the template
        // tint.
        dateTv.setTextColor(fontColor)
        dateTv.setTextSize(sectionTitleSize)
        dateBgImg.setColorFilterWidthAlpha(templateColor)
        timeTv.setTextColor(fontColor)
        timeTv.setTextSize(sectionTitleSize)
        timeBgImg.setColorFilterWidthAlpha(templateColor)
        actionBgImg.setColorFilterWidthAlpha(templateColor)
        // Green-coded 0xff4caf50 when getMobileDataState returns true. The fallback grey also
        // covers a failed reflective lookup, because that method returns false on any exception.
        networkIconImg.setColorFilterWidthAlpha(if (getMobileDataState(context)) 0xff4caf50.toInt() else 0xff9e9e9e.toInt())
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The Wi-Fi manager is fetched from the application context. Blue-coded 0xff2196f3 when
        // Wi-Fi is enabled.
        wifiIconImg.setColorFilterWidthAlpha(if (wifiManager.isWifiEnabled()) 0xff2196f3.toInt() else 0xff9e9e9e.toInt())
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on hardware without Bluetooth, so that case shows as off,
        // the same as a disabled adapter.
        bluetoothIconImg.setColorFilterWidthAlpha(if (adapter == null || !adapter.isEnabled()) 0xff9e9e9e.toInt() else 0xff2196f3.toInt())
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-based location alone leaves this icon grey.
        val isGpsEnabled: Boolean =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        gpsIconImg.setColorFilterWidthAlpha(if (isGpsEnabled) 0xff4caf50.toInt() else 0xff9e9e9e.toInt())
        // The condition is written negated: airplane mode off gives 0xff9e9e9e, and on gives
        // 0xff4caf50.
        flyIconImg.setColorFilterWidthAlpha(if (!isAirModeOn(context)) 0xff9e9e9e.toInt() else 0xff4caf50.toInt())
        // The settings shortcut has no state and is always tinted 0xff9e9e9e.
        settingIconImg.setColorFilterWidthAlpha(0xff9e9e9e.toInt())

        //外框
        parentLayout.setOnClickListener(Intent())
        //Wifi
        wifiLayout.setOnClickListener(Intent())
        //蓝牙
        bluetoothLayout.setOnClickListener(Intent())
        //数据流量
        networkLayout.setOnClickListener(Intent())
        //定位
        gpsLayout.setOnClickListener(Intent())
        //电池
        batteryLayout.setOnClickListener(Intent())
        //存储
        storageLayout.setOnClickListener(Intent())
        //日期
        dateTv.setOnClickListener(Intent())
        //时钟
        timeTv.setOnClickListener(Intent())
        //系统
        androidVersionTv.setOnClickListener(Intent())
        //设置
        settingLayout.setOnClickListener(Intent())
        //飞行模式
        flyLayout.setOnClickListener(Intent())
        // Before returning, every tappable area above gets an empty Intent as its click listener.
        // The view id alone is what onClick uses to tell them apart.
        return remoteViews
    }

    /**
     * Dispatches on viewId alone and ignores intent. Each branch opens a Settings or Intent
     * action, and date and time both open the date settings screen. parent_layout also has a
     * listener but no branch here, so tapping the outer frame opens nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.wifi_layout) {
            // WiFi 设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_WIFI_SETTINGS)
        } else if (viewId == R.id.bluetooth_layout) {
            // 蓝牙设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_BLUETOOTH_SETTINGS)
        } else if (viewId == R.id.network_layout) {
            // network设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
        } else if (viewId == R.id.gps_layout) {
            // GPS 设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else if (viewId == R.id.battery_layout) {
            // 电池使用情况
            StartActivityUtils.startActivityByAction(context, Intent.ACTION_POWER_USAGE_SUMMARY)
        } else if (viewId == R.id.storage_layout) {
            // 存储管理
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
        } else if (viewId == R.id.date_tv) {
            // 日期设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_DATE_SETTINGS)
        } else if (viewId == R.id.time_tv) {
            // 时间设置
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_DATE_SETTINGS)
        } else if (viewId == R.id.android_version_tv) {
            // 关于手机 - 系统版本
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_DEVICE_INFO_SETTINGS)
        } else if (viewId == R.id.setting_layout) {
            // 设置主页
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_SETTINGS)
        } else if (viewId == R.id.fly_layout) {
            // 飞行模式
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ScalableImageView(AppContextHolder.getContext())
        imageView.setScalableType(ScalableType.CENTER_CROP)
        // Shows one of two fixed preview images, chosen by res.dirty, with center-crop scaling.
        if (res.dirty) {
            imageView.setImageResource(R.drawable.appwidget_system_panel_img_cardsystempanelwidget_1000x471_1734764585951_preview)
        } else {
            imageView.setImageResource(R.drawable.appwidget_system_panel_img_cardsystempanelwidget_1000x471_1734764456927_preview)
        }
        return imageView
    }

    /**
     * Draws the battery ring as a square bitmap. A faint full-circle track goes underneath, a
     * colored arc runs clockwise from 12 o'clock in proportion to level, and filled round caps sit
     * at both arc ends.
     */
    private fun getBitmap(context: Context, level: Int): Bitmap {
        // Side length is a tenth of screen width, e.g. 1080 px gives 108 px, a 10.8 px ring width
        // and a 5.4 px cap radius.
        val height = context.resources.displayMetrics.widthPixels / 10
        val size = height.toFloat()
        val ringWidth = size * 0.1f
        val radius = (ringWidth / 2)
        // Ring color is red_300 at 20 or below, yellow_300 from 21 to 39, and green_300 from 40
        // up.
        val color: Int = if (level <= 20) {
            context.resources.getColor(R.color.red_300)
        } else if (level < 40) {
            context.resources.getColor(R.color.yellow_300)
        } else {
            context.resources.getColor(R.color.green_300)
        }
        // The AND mask keeps the RGB of grey_500 and caps its alpha at 0x2f, so the track stays
        // faint under the arc.
        val bgColor: Int = context.resources.getColor(R.color.grey_500) and 0x2fffffff

        String.format(
                Locale.getDefault(),
                "BlockBatteryView_%d_%d_%f_%d_%d_%d",
                level,
                height,
                ringWidth,
                2,
                color,
                bgColor
            ).toByteArray().bytestoMD5()

        val bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = ringWidth
        // Insetting by half the stroke plus 2 px keeps the stroke inside the bitmap. At 108 px the
        // oval spans 7.4 to 100.6 on each axis.
        val oval = RectF(
            radius + 2,
            radius + 2,
            size - radius - 2,
            size - radius - 2
        )
        paint.color = bgColor
        // The track is drawn first so the level arc paints over it. A start of -90 degrees is the
        // top of the circle.
        canvas.drawArc(oval, -90f, 360f, false, paint)
        paint.color = color
        // Sweep in degrees: level 75 gives 270, level 0 gives an empty arc, and level 100 closes
        // the full circle.
        val endAngle = level / 100f * 360
        canvas.drawArc(oval, -90f, endAngle, false, paint)
        paint.style = Paint.Style.FILL
        //开始点
        val startX = size / 2
        // This point is the top of the oval's centerline, where the arc starts. The cap is drawn
        // there with radius equal to half the ring width, so it rounds the stroke end.
        val startY = radius + 2


        canvas.drawCircle(startX, startY, radius, paint)
        canvas.save()
        // Rotating about the bitmap center by the sweep moves the same cap point to the arc's end.
        // restore then undoes the rotation for any later drawing.
        canvas.rotate(endAngle, size / 2, size / 2)
        canvas.drawCircle(startX, startY, radius, paint)
        canvas.restore()

        return bitmap
    }

    /**
     * Calls getDataEnabled by reflection on the runtime TelephonyManager class. getDeclaredMethod
     * only finds a method declared on that exact class, and any exception is logged and treated as
     * data off.
     */
    private fun getMobileDataState(context: Context): Boolean {
        return try {
            val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val method = telephonyService.javaClass.getDeclaredMethod("getDataEnabled")
            method.invoke(telephonyService) as Boolean
        } catch (e: Exception) {
            Logger.error("CardSystemPanelWidget", "error", e)
            false
        }
    }

    private fun isAirModeOn(context: Context): Boolean {
        // Reads the system AIRPLANE_MODE_ON setting, defaulting to 0. Only the value 1 counts as
        // on.
        return Settings.System.getInt(context.contentResolver, Settings.System.AIRPLANE_MODE_ON, 0) == 1
    }
}
