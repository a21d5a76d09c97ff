/*
 * Builds the design editor for a card-style counter widget as four pages. Each page is created by
 * addPage with a tab icon and a title string, filled with feature fragments inside its apply
 * block, and finished with build(). The pages cover the background (color, picture, alpha,
 * radius), the font (color, alpha, size), the count settings and the square shape (gravity,
 * padding). Fragments appear in the order they are added.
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
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.tool.feature.InitValFeature
import unnamed.DefaultDesignFragment

class CardCountToolWidgetDesign : DefaultDesignFragment() {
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
        addPage(R.drawable.ic_tab_count, getString(R.string.design_count)).apply {
            // The count page adds features in two ways: a text-content feature built here with its
            // two label strings fixed at creation, and InitValFeature registered by class.
            addFragment(CommTextContentFeature(getString(R.string.design_count_title), getString(R.string.design_counter)))
            addFragmentClass(InitValFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFragmentClass(CommAndroidSquareGravityFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}
