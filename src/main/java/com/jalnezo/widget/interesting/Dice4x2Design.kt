/*
 * Sets up the design screen for a two-dice widget as four tabbed pages. Each page is made by
 * addPage with an icon and a title, filled with feature fragment classes inside apply, and
 * finished with build.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.LeftDiceNumFeature
import com.jalnezo.widget.interesting.feature.RightDiceNumFeature
import unnamed.DefaultDesignFragment

class Dice4x2Design: DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The left and right dice counts are separate features, listed in that order on the
            // setting page.
            addFragmentClass(LeftDiceNumFeature::class.java)
            addFragmentClass(RightDiceNumFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            // The background page holds the colour, picture, alpha and corner radius features.
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The shape tab holds only the widget padding feature.
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}
