/*
 * Builds the settings screen for MusicStyle5Widget as three tabs: music source and permission,
 * colors and corner radius, and alignment and padding. Each page collects its controls through
 * addFragment or addFragmentClass and is finished with build() before the next page is created.
 */
package com.jalnezo.widget.music

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBgRunFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class MusicStyle5WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val musicPage = addPage(R.drawable.ic_tab_music, getString(R.string.design_music))
        musicPage.addFragmentClass(MusicPermissionFeature::class.java)
        musicPage.addFragmentClass(CommBgRunFeature::class.java)
        musicPage.addFragment(MusicAppFeature(getString(R.string.design_pick_music)))
        musicPage.addFragment(CommTemplateBooleanSwitch0Feature(getString(R.string.design_show_music_app_icon)))
        musicPage.build()

        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // This toggle is the one onUpdateView checks before reapplying the configured background,
        // font and button colors after the palette tints.
        stylePage.addFragment(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
        stylePage.addFragmentClass(CommBgColorFeature::class.java)
        stylePage.addFragment(CommBgAlphaFeature(getString(R.string.design_bg_alpha)))
        // Uses the same DesignDefaults.DEFAULT_RADIUS that onUpdateView uses as its fallback, so the
        // control starts at the radius the widget renders with.
        stylePage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        stylePage.addFragmentClass(CommFontColorFeature::class.java)
        stylePage.build()

        val alignPage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_align))
        // The widget reads this feature with Gravity.CENTER as its fallback and applies the result
        // to the empty-state layout.
        alignPage.addFragment(CommAndroidSquareGravityFeature(0))
        alignPage.addFragmentClass(CommWgtPaddingFeature::class.java)
        alignPage.build()
    }
}
