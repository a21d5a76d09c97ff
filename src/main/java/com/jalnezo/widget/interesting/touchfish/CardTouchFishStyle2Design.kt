/*
 * Declares the settings screen for CardTouchFishStyle2Widget in three pages: background, font and
 * tap action, each closed with build(). Every feature except the launch one is registered by
 * class. CommLaunchFeature is constructed here so that it can take the execute_action label.
 */
package com.jalnezo.widget.interesting.touchfish

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import unnamed.DefaultDesignFragment

class CardTouchFishStyle2Design: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            // CardTouchFishStyle2Widget reads this setting through CommFontBoldFeature.isBold to
            // decide whether the random line is drawn bold.
            addFragmentClass(CommFontBoldFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The command stored here is what the widget launches for any tap other than one on
            // the text line.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}
