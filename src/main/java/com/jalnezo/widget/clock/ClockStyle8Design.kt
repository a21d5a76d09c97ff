/*
 * Builds the customization screen for ClockStyle8Widget as four tabbed pages: background colour,
 * picture, alpha and radius; font colour and size; square shape, gravity and padding; and the tap
 * action. Each page is filled in its run block and finished with build() before the next page is
 * added.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class ClockStyle8Design : DefaultDesignFragment() {

    /**
     * Page order here is the tab order. The font and square features set on these pages are read
     * back by ClockStyle8Widget.onUpdateView from the same config.
     */
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            // The 42 matches the fallback size in ClockStyle8Widget. That widget gives d_e_tc the
            // chosen size minus 32, so a size of 42 yields 10 dp there.
            addFragment(CommFontSizeFeature(42, 32, 52))
            build()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).run {
            // The true here pairs with isSquareShapeOr(config, true) in the widget. That value
            // sets both the background's square flag and the visibility of the square view.
            addFragment(CommSquareFeature(true))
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
