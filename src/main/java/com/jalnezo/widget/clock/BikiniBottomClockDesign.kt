/*
 * Declares the settings pages for the Bikini Bottom clock, which BikiniBottomClockWidget binds
 * through its DesignBinding annotation. There is a style page, a shape page and a touch page, and
 * each is filled with features and then closed with build. The style, font colour, font size,
 * square gravity and launch features added here are the ones the widget reads back from its config
 * or style.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.BikiniBottomClockStyleFeature

import unnamed.DefaultDesignFragment

class BikiniBottomClockDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            R.string.design_style
        ).run {
            addFragmentClass(BikiniBottomClockStyleFeature::class.java)
            addFragmentClass(CommFontColorFeature::class.java)
            // The 16 here is the same number the widget passes to getFontSize for styles other
            // than style_2 and style_4.
            append(CommFontSizeFeature(false, 16, 8, 24))
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_shape,
            R.string.design_square_title
        ).run {
            append(CommAndroidSquareGravityFeature(true))
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).run {
            addFragmentClass(CommLaunchFeature::class.java)
            build()
        }
    }
}
