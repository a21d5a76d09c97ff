/*
 * Builds the customization screen for ClockStyle5Widget, which is tied to it by @DesignBinding, as
 * four tabbed pages: background corner radius, clock text colour and size, square gravity with
 * widget padding, and the tap action. Each page is filled inside its run block and closed with
 * build() before the next addPage call.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class ClockStyle5Design : DefaultDesignFragment() {

    /**
     * Pages appear in the order they are added here. Every feature placed on a page is one the
     * widget reads back from its config in onUpdateView or onClick.
     */
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).run {
            addFragmentClass(CommFontColorFeature::class.java)
            // The 14 here matches the fallback size that ClockStyle5Widget passes to
            // CommFontSizeFeature.getFontSize, so the two should be changed together.
            addFragment(CommFontSizeFeature(14, 8, 24))
            build()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).run {
            addFragment(CommAndroidSquareGravityFeature(true))
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            addFragmentClass(CommLaunchFeature::class.java)
            build()
        }
    }

}
