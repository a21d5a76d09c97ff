/*
 * Builds the settings editor for the 2x1 music widget as four tabbed pages: music, style,
 * alignment and square. Each page is created with addPage, filled with feature fragments either by
 * class or as configured instances, and then finalized with build() before the next page starts.
 * The fragments edit the config that the widget later reads: the next-button toggle selects the
 * layout, while the custom-background switch, background color, alpha and font color drive its
 * final coloring.
 */
package com.jalnezo.widget.music

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRunFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature
import unnamed.DefaultDesignFragment

class XiaomiMusic2x1WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // Music related
        val musicPage = addPage(R.drawable.ic_tab_music, getString(R.string.design_music))
        musicPage.addFragmentClass(MusicPermissionFeature::class.java)
        musicPage.addFragmentClass(CommBgRunFeature::class.java)
        musicPage.addFragment(MusicAppFeature(getString(R.string.design_pick_music)))
        // This boolean toggle, labeled for the next button, is the value the widget reads back
        // with readBoolean0 to choose the layouts with or without the next button.
        musicPage.addFragment(CommTemplateBoolean0Feature(this.getString(R.string.design_next_btn), true, true))
        musicPage.build()

        // Style related
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // When this switch is enabled, the widget's color, alpha and font settings override the
        // album palette colors.
        stylePage.addFragment(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
        stylePage.addFragmentClass(CommBgColorFeature::class.java)
        stylePage.addFragment(CommBgAlphaFeature(this.getString(R.string.design_bg_alpha)))
        stylePage.addFragmentClass(CommFontColorFeature::class.java) //文字颜色
        stylePage.build()

        // Alignment related
        val alignPage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_align))
        alignPage.addFragment(CommTextGravityFeature(this.getString(R.string.text_gravity), 0))
        alignPage.build()

        // Square related
        val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The square gravity value set here is what the widget applies to its text container; when
        // unset, the widget falls back to center.
        squarePage.addFragment(CommAndroidSquareGravityFeature(0))
        squarePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        squarePage.build()
    }
}
