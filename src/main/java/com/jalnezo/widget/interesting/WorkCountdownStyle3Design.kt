/*
 * Sets up the editor screen for the third work-countdown widget style as four tabbed pages of
 * feature editors. The settings and background pages match the second style: gender and work
 * hours, then color, picture, alpha and corner radius. The font page puts color before size and
 * passes the size feature a starting value of 16 plus two more numbers. In place of a touch-action
 * page there is a shape page with a square option, its gravity and widget padding. Each page is
 * filled inside apply and then closed with build().
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class WorkCountdownStyle3Design: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting,     getString(R.string.design_setting
        )).apply {
            addFragmentClass(CommGenderFeature::class.java)
            addFragmentClass(CommChooseWorkTimeFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_background,  getString(R.string.design_bg_title
        )).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Corner radius starts at the same shared default as the second style.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()
        addPage(R.drawable.ic_tab_font,  getString(R.string.design_font_title
        )).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Starts at 16 rather than the second style's 14; the extra arguments 8 and 26 are
            // passed through unchanged to the feature.
            addFragment(CommFontSizeFeature(16, 8, 26))
        }.build()
        addPage(R.drawable.ic_tab_shape,  getString(R.string.design_square_title
        )).apply {
            // The square option is created with false as its starting argument.
            addFragment(CommSquareFeature(false))
            addFragment(CommAndroidSquareGravityFeature())
            // Padding is added by class, like the other features that take no arguments.
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}
