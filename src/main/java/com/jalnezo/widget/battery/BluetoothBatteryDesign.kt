/*
 * Builds the design screen for the Bluetooth battery widget as six pages: Bluetooth setup, layout
 * style, background, font, square placement and touch event. The Bluetooth page leads from a tip,
 * through granting permission and picking a device, to choosing an icon. The widget reads the
 * device and the icon from its style config under bluetooth_address and bluetooth_type_icon.
 */
package com.jalnezo.widget.battery

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBluetoothTypeIconFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.battery.feature.LayoutSizeFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class BluetoothBatteryDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, R.string.bluetooth).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.no_get_battery_info_tip)))//权限说明
            addFragmentClass(CommBluetoothPermissionFeature::class.java)//权限授权
            addFragmentClass(CommPickBluetoothFeature::class.java)//选取设备
            addFragmentClass(CommBluetoothTypeIconFeature::class.java)//图标
            build()
        }

        addPage(R.drawable.ic_tab_shape, R.string.design_style).apply {
            // The widget switches between its standard and mini layouts on the layout_size config
            // value, where 0 means standard.
            addFragmentClass(LayoutSizeFeature::class.java)//样式
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // 22 here is the same number the widget passes to getFontSize as its fallback font
            // size.
            addFragment(CommFontSizeFeature(true, 22))
            build()
        }

        // Unlike the other pages, the square page is created inline and handed straight to
        // FeatureBinder.bindFeatures with the gravity and padding features, instead of being
        // filled in apply.
        FeatureBinder.bindFeatures(
            false, addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,// foreground gravity
            CommWgtPaddingFeature::class.java,// padding
        )

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // This page sets the command that the widget's onClick launches once a device address
            // is configured.
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)!!))
            build()
        }
    }
}
