/*
 * Builds the settings screen for the lyrics widget as three tabbed pages. The first page holds
 * lyrics management, category choice, click-action choice and a tips panel. The second holds
 * background colour, picture, alpha and corner radius. The third holds font colour, font alpha and
 * font size.
 */
package com.jalnezo.widget.sentence

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.sentence.feature.LyricsActionFeature
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature
import com.jalnezo.widget.sentence.feature.LyricsManagerFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
class LyricsWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The lyrics page uses the widget's own features; its fragments are finalised with build()
        // once all four are added.
        val fragmentDialog = addPage(
            R.drawable.ic_tab_apps,
            R.string.widget_type_lyricswidget
        )
        fragmentDialog.addFragmentClass(
            LyricsManagerFeature::class.java
        )
        fragmentDialog.addFragmentClass(
            LyricsCategoryFeature::class.java
        )
        fragmentDialog.addFragmentClass(
            LyricsActionFeature::class.java
        )
        fragmentDialog.addFragment(
            CommWidgetTipFeature(getString(R.string.lyrics_widget_tips))
        )
        fragmentDialog.build()

        val mainPage = addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        )
        // Background options are registered in one call rather than being added fragment by
        // fragment.
        DialogActionHandler.registerTypes(
            mainPage,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val fontPage = addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        )
        fontPage.addFragmentClass(
            CommFontColorFeature::class.java
        )
        fontPage.addFragmentClass(
            CommFontAlphaFeature::class.java
        )
        // The 20 matches the default font size that LyricsWidget passes to
        // CommFontSizeFeature.getFontSize.
        FeatureBinder.addFontSizeFeature(true, 20, 10, 40, fontPage)
    }
}
