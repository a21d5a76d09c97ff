/*
 * Builds the four settings pages of the block clock, which BlockClockWidget binds: background,
 * font, clock and touch, each finished with build after its features are added. The clock page
 * holds the time-zone feature that the widget applies to all three of its text clocks. The touch
 * page holds two separate launch features, so the time and the date can start different commands.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature

import unnamed.DefaultDesignFragment

class BlockClockDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addBgRadiusFragment()
            build()
        }

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).run {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_clock,
            R.string.design_clock
        ).run {
            addFragmentClass(CommHourMinuteTimeFormatFeature::class.java)
            addFragmentClass(CommTimeZoneFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).run {
            // CommLaunchFeature0 is labelled as the time action and CommLaunchFeature1 as the date
            // action. BlockClockWidget.onClick reads them for clock_tv and date_area_layout
            // respectively, so swapping them here would mismatch each label with what its tap
            // launches.
            append(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            append(CommLaunchFeature1(getString(R.string.design_click_date_action)))
            build()
        }
    }
}
