/*
 * Defines the six editor pages of WeekClockWidget: corner radius, weekday styling, time styling,
 * time zone, alignment and tap actions. Each addPage(icon, title).apply{...}.build() block adds
 * one page with its feature editors in the order listed. WeekClockWidget reads settings through
 * these feature classes and slot numbers. Moving a feature from slot 0 to slot 1 therefore changes
 * which view it affects.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class WeekClockWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background, R.string.design_radius
        ).apply {
            // WeekClockWidget reads the radius with the same DesignDefaults.DEFAULT_RADIUS
            // fallback and uses it to round the trapezoid bitmap behind the weekday.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_week
        ).apply {
            addFragment(
                CommFontColorFeature(
                    getString(R.string.design_week_font_color)
                )
            )
            addFragment(
                CommFontAlphaFeature(
                    getString(R.string.design_week_font_alpha)
                )
            )
            // Color slot 0 is the weekday background tint. The widget falls back to 0xFFAD3B with
            // alpha 0xFF when nothing is stored.
            addFragment(
                CommTemplateColor0Feature(
                    getString(R.string.design_week_bg_color),
                    true,
                    getString(R.string.design_week_bg_alpha)
                )
            )
        }.build()

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_time
        ).apply {
            // This format editor is added by class. The widget reads its format through
            // ClockTextFormatFeature with "HH:mm" as fallback and splits it at ':' into hour and
            // minute formats.
            addFragmentClass(CommHourMinuteTimeFormatFeature::class.java)
            // Color slot 1 sets the hour and minute text color. The two separator dots also take
            // this color, capped at alpha 0x7F.
            addFragment(
                CommTemplateColor1Feature(
                    getString(R.string.design_time_font_color),
                    true,
                    getString(R.string.design_time_font_color_alpha),
                )
            )
            // The time background color and alpha are separate editors, rather than one color slot
            // with an alpha label.
            addFragment(
                CommBgColorFeature(
                    getString(R.string.design_time_bg_color),
                )
            )
            addFragment(
                CommBgAlphaFeature(
                    getString(R.string.design_time_bg_alpha),
                )
            )
        }.build()

        addPage(
            R.drawable.ic_tab_clock, R.string.design_clock
        ).apply {
            // The chosen zone is applied to the weekday, hour and minute clocks, and to the
            // English day text.
            addFragmentClass(CommTimeZoneFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_align, R.string.design_align
        ).apply {
            // When no gravity is stored, the widget falls back to Gravity.CENTER for
            // wgt_view_layout. The 0 here is only the editor's constructor argument.
            addFragment(CommAndroidSquareGravityFeature(0))
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // The widget reads slot 0 in onClick for taps on week_wrap and slot 1 for taps on
            // time_wrap. A tap elsewhere on the widget launches neither.
            addFragment(
                CommLaunchFeature0(
                    getString(R.string.design_click_date_action)
                )
            )
            addFragment(
                CommLaunchFeature1(
                    getString(R.string.design_click_time_action)
                )
            )
        }.build()
    }
}
