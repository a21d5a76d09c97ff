/*
 * Builds the design screen for a battery card widget as five pages: layout style, background,
 * font, square placement and touch event. Most pages are filled inside apply and closed with
 * build(). The square page is instead created inline as an argument to FeatureBinder.bindFeatures
 * together with its gravity and padding features.
 */
package com.jalnezo.widget.battery

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.battery.feature.LayoutSizeFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardBatteryDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_shape, R.string.design_style).apply {
            // This uses the same LayoutSizeFeature class as the Bluetooth design's style page.
            addFragmentClass(LayoutSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are bound together through FeatureBinder.bindFeatures, unlike
            // the plain addFragmentClass entries above them.
            FeatureBinder.bindFeatures(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java,
            )
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // The font size feature here takes three numbers and a label for the battery info
            // text, unlike the two-argument form in the Bluetooth design.
            addFragment(
                CommFontSizeFeature(
                    24, 12, 36,getString(R.string.design_battery_info_font_size)
                )
            )
            build()
        }

        // This is the same square page as BluetoothBatteryDesign, with gravity and padding, built
        // through FeatureBinder.bindFeatures with false.
        FeatureBinder.bindFeatures(
            false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,// foreground gravity
            CommWgtPaddingFeature::class.java,// padding
        )

        // As in the other designs, the touch page holds a single launch feature labelled with the
        // click-action text.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)!!))
            build()
        }
    }
}
