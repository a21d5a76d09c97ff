/*
 * Builds a three-page settings screen. The first page holds the text content and the show-gift
 * feature, the second holds the font size, and the third holds a tap action to run.
 */
package com.jalnezo.widget.stardewvalley

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.stardewvalley.feature.StardewvalleyShowGiftFeature

import java.util.Objects

import unnamed.DefaultDesignFragment

class StardewvalleyLetterDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The letter_txt string is passed in as the starting text.
        settingPage.addFragment(CommTextContentFeature(getString(R.string.letter_txt)))
        settingPage.addFragmentClass(StardewvalleyShowGiftFeature::class.java)
        settingPage.build()

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        val size = 14
        // The font size starts at 14.
        fontPage.addFragment(CommFontSizeFeature(false, size))
        fontPage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
        touchPage.build()
    }
}
