/*
 * Builds the design editor for the random-number card as four pages, each made by addPage with a
 * tab icon and title, filled with feature fragments and finished with build(). The background and
 * font pages match those of the counter card. The random page holds SetRandomNumFeature, whose min
 * and max values CardRandomWidget reads, in either order, to pick its number. The shape page sets
 * square gravity and padding.
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.tool.feature.SetRandomNumFeature
import unnamed.DefaultDesignFragment

class CardRandomWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()
        // Only this page differs from the counter card design, which has a count page in its
        // place.
        addPage(R.drawable.ic_tab_random, getString(R.string.design_random)).apply {
            addFragmentClass(SetRandomNumFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFragmentClass(CommAndroidSquareGravityFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}
