/*
 * Builds the settings screen for the golden clock widget. A shape page holds the padding, square
 * gravity and widget padding controls. A touch page sets the launch command that every tap on the
 * widget runs.
 */
package com.jalnezo.widget.stardewvalley

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import java.util.Objects

import unnamed.DefaultDesignFragment

class StardewvalleyGoldClock104WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The default of 0 matches the widget's own fallback, so the clock starts with no padding.
        shapePage.addFragment(
            CommTemplateProgress0Feature(
                false,
                Objects.requireNonNull(getString(R.string.design_clock_padding)),
                0,
                0,
                32
            )
        )
        shapePage.addFragment(CommAndroidSquareGravityFeature())
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFragmentClass(CommLaunchFeature::class.java)
        touchPage.build()
    }
}
