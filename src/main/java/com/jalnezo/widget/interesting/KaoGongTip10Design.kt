/*
 * Builds the design screen for the common-formula widget as four pages: settings, background,
 * style and padding. Each page comes from addPage with an icon and a title string. Features are
 * added to a page either by class or as a ready instance. The font-size default given here is the
 * same one the widget falls back to when it renders.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class KaoGongTip10Design : DefaultDesignFragment() {

    /**
     * Each page is filled in with its features before the next addPage call.
     */
    override fun onCreateFragment() {
        val settingPage = addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting)
        )
        // KaoGongTip10Feature holds the question list and the picked indices that
        // KaoGongTip10Widget reads from style.
        settingPage.addFragmentClass(KaoGongTip10Feature::class.java)
        settingPage.build()

        val bgPage = addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        )
        // The paper background comes first, ahead of the colour, picture, alpha and radius
        // features that also shape the widget's background.
        bgPage.addFragmentClass(CommPaperBgFeature::class.java)
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        bgPage.addFragmentClass(CommBgRadiusFeature::class.java)
        bgPage.build()

        val stylePage = addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        )
        // Added as an instance, not a class, so that the accent-color label and the false flag
        // reach its constructor; the widget uses this colour to tint its title flag and its
        // next-button background.
        stylePage.addFragment(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        stylePage.addFragmentClass(CommFontColorFeature::class.java)
        // The 24 here matches the default that KaoGongTip10Widget passes to
        // CommFontSizeFeature.getFontSize.
        FeatureBinder.addFontSizeFeature(false, 24, 14, 30, stylePage)

        val emptyPage = addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        )
        // This page only offers padding; the widget reads the square shape and gravity from
        // config, but no feature for them is added here.
        emptyPage.addFragmentClass(CommWgtPaddingFeature::class.java)
        emptyPage.build()
    }
}
