/*
 * Builds the settings screen for the circle clock widget. A shape page holds the clock padding,
 * square gravity and widget padding controls. A touch page describes the two tap zones the widget
 * handles.
 */
package com.jalnezo.widget.stardewvalley

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import java.util.Objects

import unnamed.DefaultDesignFragment

class StardewvalleyCircleClockWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The 10 here matches the widget's fallback padding of 10 dp, so an unset value and the
        // default look the same.
        shapePage.addFragment(
            CommTemplateProgress0Feature(
                false,
                Objects.requireNonNull(getString(R.string.design_clock_padding)),
                10,
                0,
                32
            )
        )
        shapePage.addFragment(CommAndroidSquareGravityFeature(null))
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.click_top_action))))
        // Only a tip is offered for the lower tap, since the widget handles that tap itself by
        // playing the Junimo animation.
        touchPage.addFragment(CommWidgetTipFeature(getString(R.string.click_bottom_action),getString(R.string.summon_junimo)))
        touchPage.build()
    }
}
