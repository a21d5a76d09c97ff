/*
 * Shows a four-tile panel with the current Wi-Fi, Bluetooth and mobile-data states, plus a
 * brightness tile; each tile opens the matching system settings screen. onUpdateView reads the
 * three states once per call, sets each label and tint, and gives each click layout an empty
 * Intent; onClick then routes the tap by view id to a settings action. Mobile data is read through
 * getMobileDataState, which reports any failure as off. All tile backgrounds share one configured
 * colour, and label colour and size come from the design settings.
 */
package com.jalnezo.widget.quick.start

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetName = "系统功能面板",
    widgetId = 96,
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = ""
)
@DesignBinding(MultifunctionWidgetDesign::class)
class MultifunctionWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Calls TelephonyManager's declared getDataEnabled method through reflection and casts the
     * result to Boolean. Any exception, such as a missing method or a failure inside the call, is
     * logged and returned as false, so the tile shows its off state.
     */
    private fun getMobileDataState(context: Context): Boolean {
        try {
            val telephonyService = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val getMobileDataEnabledMethod = telephonyService.javaClass
                .getDeclaredMethod("getDataEnabled")

            return getMobileDataEnabledMethod.invoke(telephonyService) as Boolean
        } catch (e: Exception) {
            Logger.error("MultifunctionWidget", "error", e)
            return false
        }
    }

    /**
     * Each click layout opens its own settings screen: Wi-Fi, Bluetooth, network operator for
     * mobile data, and display for brightness. Any other view id falls through the when and does
     * nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.wifi_click_layout -> {
                StartActivityUtils.startActivityByAction(
                    context,
                    Settings.ACTION_WIFI_SETTINGS
                )
            }

            R.id.bluetooth_click_layout -> {
                StartActivityUtils.startActivityByAction(
                    context,
                    Settings.ACTION_BLUETOOTH_SETTINGS
                )
            }

            R.id.net_click_layout -> {
                StartActivityUtils.startActivityByAction(
                    context,
                    Settings.ACTION_NETWORK_OPERATOR_SETTINGS
                )
            }

            R.id.brightness_click_layout -> {
                StartActivityUtils.startActivityByAction(
                    context,
                    Settings.ACTION_DISPLAY_SETTINGS
                )
            }
        }
    }

    /**
     * Writes a corner radius of 0 into the config before the default preview is built from it.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        CommBgRadiusFeature.apply(config, 0)
        return super.onItemPreviewView(res)
    }

    /**
     * The FeatureDialogHandler chain below follows layout order. Each call takes the previous
     * view's id and object, registers that view in map and returns the next view, ending at
     * wgt_top_layout.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val views = StyleRemoteViews(res, R.layout.appwidget_quick_start_multifunction)
        val map = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        // each step registers the previous view in the map and creates the next one
        val wgtViewLayout: RVRelativeLayout =
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, map, parentLayout, views, R.id.wgt_view_layout)
        val square: RVImageView =
            FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, map, wgtViewLayout, views, R.id.square)
        val bgLayout: RVFrameLayout =
            FeatureDialogHandler.newFrameAfterImage(R.id.square, map, square, views, R.id.bg_layout)

        val wifiBgImg: RVImageView =
            FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, map, bgLayout, views, R.id.wifi_bg_img)
        val wifiClickLayout: RVLinearLayout =
            FeatureDialogHandler.newLinearAfterImage(R.id.wifi_bg_img, map, wifiBgImg, views, R.id.wifi_click_layout)
        val wifiIconImg: RVImageView =
            FeatureDialogHandler.newImageAfterLinear(R.id.wifi_click_layout, map, wifiClickLayout, views, R.id.wifi_icon_img)
        val wifiTitleTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.wifi_icon_img, map, wifiIconImg, views, R.id.wifi_title_tv)

        val bluetoothBgImg: RVImageView =
            FeatureDialogHandler.newImageAfterText(R.id.wifi_title_tv, map, wifiTitleTv, views, R.id.bluetooth_bg_img)
        val bluetoothClickLayout: RVLinearLayout =
            FeatureDialogHandler.newLinearAfterImage(R.id.bluetooth_bg_img, map, bluetoothBgImg, views, R.id.bluetooth_click_layout)
        val bluetoothIconImg: RVImageView =
            FeatureDialogHandler.newImageAfterLinear(R.id.bluetooth_click_layout, map, bluetoothClickLayout, views, R.id.bluetooth_icon_img)
        val bluetoothTitleTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.bluetooth_icon_img, map, bluetoothIconImg, views, R.id.bluetooth_title_tv)

        val netBgImg: RVImageView =
            FeatureDialogHandler.newImageAfterText(R.id.bluetooth_title_tv, map, bluetoothTitleTv, views, R.id.net_bg_img)
        val netClickLayout: RVLinearLayout =
            FeatureDialogHandler.newLinearAfterImage(R.id.net_bg_img, map, netBgImg, views, R.id.net_click_layout)
        val netIconImg: RVImageView =
            FeatureDialogHandler.newImageAfterLinear(R.id.net_click_layout, map, netClickLayout, views, R.id.net_icon_img)
        val netTitleTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.net_icon_img, map, netIconImg, views, R.id.net_title_tv)

        val brightnessBgImg: RVImageView =
            FeatureDialogHandler.newImageAfterText(R.id.net_title_tv, map, netTitleTv, views, R.id.brightness_bg_img)
        val brightnessClickLayout: RVLinearLayout =
            FeatureDialogHandler.newLinearAfterImage(R.id.brightness_bg_img, map, brightnessBgImg, views, R.id.brightness_click_layout)
        val brightnessIconImg: RVImageView =
            FeatureDialogHandler.newImageAfterLinear(R.id.brightness_click_layout, map, brightnessClickLayout, views, R.id.brightness_icon_img)
        val brightnessTitleTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.brightness_icon_img, map, brightnessIconImg, views, R.id.brightness_title_tv)

        val wgtTopLayout: RVFrameLayout =
            FeatureDialogHandler.newFrameAfterText(R.id.brightness_title_tv, map, brightnessTitleTv, views, R.id.wgt_top_layout)
        // The last view in the chain has no following step to register it, so it is added to the
        // map here.
        map[R.id.wgt_top_layout] = wgtTopLayout

        // In the dirty state, a fixed colour with alpha 26 is first written into the config, so
        // the getColorWidthAlpha read below sees that value.
        if (res.dirty) {
            CommTemplateColor0Feature.applyColorWidthAlpha(config, 16777215, 26)
        }
        val bgColor = if (res.dirty) res.retryCount else -1118482
        // Tile background colour with alpha. With nothing saved, it falls back to
        // DesignDefaults.defaultBgColor in dark mode and to -1 otherwise, at alpha 255.
        val colorWidthAlpha = CommTemplateColor0Feature.getColorWidthAlpha(
            config,
            if (DesignDefaults.isDarkMode()) DesignDefaults.defaultBgColor else -1,
            255
        )
        val textColor: Int = FontColorUtils.getFontColor(res)
        // Label text size from the progress setting, default 10, shared by all four labels.
        val textSize: Int = CommTemplateProgress1Feature.getProgress(config, 10)
        val squareShape: Boolean = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity: Int = CommAndroidSquareGravityFeature.getSquareGravity(
            config,
            Gravity.TOP or Gravity.LEFT
        )
        // Outer background drawn with bgColor at alpha 255 and the default radius.
        val radiusImageWidget =
            RadiusImageWidget(res, false, true).apply {
                imageView.setBackground(
                    res,
                    bgColor,
                    255,
                    DesignDefaults.DEFAULT_RADIUS
                )
            }

        // bg_layout is emptied before the background is added, so repeated updates keep a single
        // background child.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)
        wgtViewLayout.setGravity(gravity)
        square.setVisibility(if (squareShape) View.VISIBLE else View.GONE)

        // Wi-Fi state comes from the application context's WifiManager. Both the label and the
        // icon switch on it, and the icon gets one of two fixed tint values.
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiEnabled = wifiManager.isWifiEnabled
        wifiTitleTv.setText(
            context.getString(
                if (wifiEnabled) R.string.wifi_no else R.string.wifi_off
            )
        )
        wifiTitleTv.setTextColor(textColor)
        wifiTitleTv.setTextSize(textSize)
        wifiBgImg.setColorFilterWidthAlpha(colorWidthAlpha)
        wifiIconImg.setColorFilter(
            if (wifiEnabled) -16747782 else -5723992
        )


        // getDefaultAdapter returns null on devices without Bluetooth; that case is shown as off,
        // the same as a disabled adapter.
        val bluetoothAdapter: BluetoothAdapter? =
            BluetoothAdapter.getDefaultAdapter()
        val blueEnable = (bluetoothAdapter != null &&
                bluetoothAdapter.isEnabled)
        bluetoothTitleTv.setText(
            context.getString(
                when (blueEnable) {
                    true -> R.string.bluetooth_on
                    else -> R.string.bluetooth_off
                }
            )
        )
        bluetoothTitleTv.setTextColor(textColor)
        bluetoothTitleTv.setTextSize(textSize)
        bluetoothBgImg.setColorFilterWidthAlpha(colorWidthAlpha)
        bluetoothIconImg.setColorFilterWidthAlpha(
            when (blueEnable) {
                true -> -16747782
                else -> -5723992
            }
        )


        // Mobile data uses an enabled tint different from the Wi-Fi and Bluetooth icons, while the
        // disabled tint is the same for all three tiles.
        val netEnabled = getMobileDataState(context)
        netTitleTv.setText(
            context.getString(
                when (netEnabled) {
                    true -> R.string.net_no
                    else -> R.string.net_off
                }
            )
        )
        netTitleTv.setTextColor(textColor)
        netTitleTv.setTextSize(textSize)
        netBgImg.setColorFilterWidthAlpha(colorWidthAlpha)
        netIconImg.setColorFilterWidthAlpha(
            when (netEnabled) {
                true -> -13980057
                else -> -5723992
            }
        )


        // Brightness has a fixed label and no state lookup, and its icon is not tinted here.
        brightnessTitleTv.setText(context.getString(R.string.brightness))
        brightnessTitleTv.setTextColor(textColor)
        brightnessTitleTv.setTextSize(textSize)
        brightnessBgImg.setColorFilterWidthAlpha(colorWidthAlpha)

        // Empty Intents make each click layout deliver taps to onClick with its own view id, so
        // these ids must match the branches there.
        wifiClickLayout.setOnClickListener(Intent())
        bluetoothClickLayout.setOnClickListener(Intent())
        netClickLayout.setOnClickListener(Intent())
        brightnessClickLayout.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())

        return views
    }
}
