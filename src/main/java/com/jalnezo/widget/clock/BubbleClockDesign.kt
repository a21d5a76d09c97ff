/*
 * Declares six settings pages for the bubble clock: background, font, head picture, alignment,
 * clock and touch, each built after its features are added. Most features are added by class. The
 * head size and launch features are appended as instances built with arguments, and the background
 * radius is added as an instance too.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import com.jalnezo.widget.clock.feature.ClockTextStyleFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class BubbleClockDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            val defaultValue = DesignDefaults.TAG
            // This radius feature is built with an argument and added as an instance, not
            // by class like the colour and alpha features.
            addFragment(CommBgRadiusFeature(4))
            build()
        }

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).run {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // Text size is added by class here with no arguments, unlike the Bikini Bottom design,
            // which appends an instance built with size values.
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_head,
            R.string.design_head
        ).run {
            addFragmentClass(CommHeadPictureFeature::class.java)
            append(CommHeadSizeFeature(20, 50, 50))
            build()
        }

        addPage(
            R.drawable.ic_tab_align,
            R.string.design_align
        ).run {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_clock,
            R.string.design_clock
        ).run {
            // ClockTextFormatFeature is the same feature BlockClockWidget reads its time format
            // from, with HH:mm as its fallback there.
            addFragmentClass(ClockTextFormatFeature::class.java)
            addFragmentClass(ClockTextStyleFeature::class.java)
            addFragmentClass(CommTimeZoneFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).run {
            // The label comes from getString when the page is built, so its text follows the app's
            // string resources for the current locale.
            append(CommLaunchFeature(getString(R.string.design_click_head_action)))
            build()
        }
    }
}
