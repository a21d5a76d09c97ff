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

/**
 * Unlike the Bikini Bottom design, the size setting here is appended by class, so it carries no
 * style-specific default.
 */
class BubbleClockDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            appendFeature(CommBgColorFeature::class.java)
            appendFeature(CommBgAlphaFeature::class.java)
            val defaultValue = DesignDefaults.TAG
            // This radius feature is built with an argument and added through appendBgRadius, not
            // by class like the colour and alpha features.
            appendBgRadius(CommBgRadiusFeature(4))
            build()
        }

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).run {
            appendFeature(CommFontColorFeature::class.java)
            appendFeature(CommFontAlphaFeature::class.java)
            appendFeature(CommFontSizeFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_head,
            R.string.design_head
        ).run {
            appendFeature(CommHeadPictureFeature::class.java)
            // The head picture size gets its own bounds here rather than the shared defaults.
            append(CommHeadSizeFeature(20, 50, 50))
            build()
        }

        addPage(
            R.drawable.ic_tab_align,
            R.string.design_align
        ).run {
            appendFeature(CommLayoutGravityFeature::class.java)
            appendFeature(CommLayoutGravityVerFeature::class.java)
            appendFeature(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_clock,
            R.string.design_clock
        ).run {
            // The format chosen here is the same feature BlockClockWidget reads, with "HH:mm" as
            // its fallback there.
            appendFeature(ClockTextFormatFeature::class.java)
            appendFeature(ClockTextStyleFeature::class.java)
            appendFeature(CommTimeZoneFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).run {
            // There is only one launch command, and it is labelled as the head-picture tap action.
            append(CommLaunchFeature(getString(R.string.design_click_head_action)))
            build()
        }
    }
}
