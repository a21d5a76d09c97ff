/*
 * Builds the six settings pages for the chip clock: background, font, avatar, alignment, time and
 * click action. Each page is created with addPage, filled with feature fragments through
 * addFragmentClass or addFragment, and finished with build() before the next begins. These are the
 * feature classes ChipClockWidget reads from its config when rendering.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import com.jalnezo.widget.clock.feature.ClockTextStyleFeature

import unnamed.DefaultDesignFragment

class ChipClockDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val tabBgDesign = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        tabBgDesign.addFragmentClass(CommBgColorFeature::class.java)
        tabBgDesign.addFragmentClass(CommBgAlphaFeature::class.java)
        tabBgDesign.build()

        val tabFontDesign = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        tabFontDesign.addFragmentClass(CommFontColorFeature::class.java)
        tabFontDesign.addFragmentClass(CommFontAlphaFeature::class.java)
        tabFontDesign.addFragmentClass(CommFontSizeFeature::class.java)
        tabFontDesign.build()

        val tabHeadDesign = addPage(R.drawable.ic_tab_head, R.string.design_head)
        tabHeadDesign.addFragmentClass(CommHeadPictureFeature::class.java)
        tabHeadDesign.build()

        val tabAlignDesign = addPage(R.drawable.ic_tab_align, R.string.design_align)
        // In the widget, the horizontal gravity picks one of four chip layouts. The vertical
        // gravity is applied directly for the LEFT and RIGHT layouts and mapped to LEFT, RIGHT or
        // center for the others.
        tabAlignDesign.addFragmentClass(CommLayoutGravityFeature::class.java)
        tabAlignDesign.addFragmentClass(CommLayoutGravityVerFeature::class.java)
        tabAlignDesign.addFragmentClass(CommWgtPaddingFeature::class.java)
        tabAlignDesign.build()

        // 时间设计
        val tabTimeDesign = addPage(R.drawable.ic_tab_clock, R.string.design_clock)
        tabTimeDesign.addFragmentClass(ClockTextFormatFeature::class.java)
        // The format and time zone chosen here both end up on the widget's content_tv.
        tabTimeDesign.addFragmentClass(CommTimeZoneFeature::class.java)
        tabTimeDesign.addFragmentClass(ClockTextStyleFeature::class.java)
        tabTimeDesign.build()

        val tabLaunchDesign = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // There is a single launch feature, which matches the single head_img branch in
        // ChipClockWidget.onClick.
        tabLaunchDesign.addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)))
        tabLaunchDesign.build()
    }
}
