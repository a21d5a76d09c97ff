/*
 * Builds the design editor bound to BlockTimeWidget as four tabbed pages. The pages hold target
 * date, caption text and progress bar color; background color, alpha and corner radius; font
 * color, alpha and size; and the click action. Each page is created by addPage, filled inside its
 * apply block and finished with build.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.time.feature.ProgressBarColorFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import unnamed.DefaultDesignFragment

class BlockTimeDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            addFragment(TargetDateFeature())
            // The default caption is the same string resource that BlockTimeWidget falls back to
            // when no text_content is saved.
            addFragment(CommTextContentFeature(getString(R.string.we_are_in_this_together)))
            addFragmentClass(ProgressBarColorFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addBgRadiusFragment()
        }.build()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // The 14 matches the getFontSize fallback in BlockTimeWidget, which derives three
            // sizes from it: 20, 10 and 14 dp.
            addFragment(CommFontSizeFeature(14, 6, 30))
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}
