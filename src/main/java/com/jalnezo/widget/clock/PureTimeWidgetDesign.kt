/*
 * Defines the settings pages for PureTimeWidget: font color, alpha and sizes; the two image colors
 * and the summary switch; the clock format; and the tap action. Each
 * addPage(...).apply{...}.build() block adds one page with its editors in the order listed. Where
 * a feature here is given a value that PureTimeWidget also uses as a fallback, the two must stay
 * equal so that a new widget matches what the editor first shows.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.widget.clock.feature.PureTimeMinuteTimeFormatFeature
import unnamed.DefaultDesignFragment

class PureTimeWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)

            // 68 is also the fallback that PureTimeWidget passes to
            // CommTemplateProgress0Feature.getProgress, so it is the main clock's text size before
            // any change.
            addFragment(
                CommTemplateProgress0Feature(
                    true,
                    getString(R.string.design_time_font_size),
                    68, 40, 80
                )
            )

            // Likewise, 16 is the fallback that PureTimeWidget uses for the summary clock's text
            // size.
            addFragment(
                CommTemplateProgress1Feature(
                    true,
                    getString(R.string.week_and_date_font_size),
                    16, 6, 24
                )
            )

        }.build()

        addPage(
            R.drawable.ic_tab_style,
            R.string.design_style
        ).apply {
            // Color slots 0 and 1 tint l_b_img and r_t_img in PureTimeWidget, and both fall back
            // to 0xFFBA68C8 there.
            addFragment(
                CommTemplateColor0Feature(
                    getString(R.string.l_b_cb_color),
                    true
                )
            )

            addFragment(
                CommTemplateColor1Feature(
                    getString(R.string.r_t_cb_color),
                    true
                )
            )

            // PureTimeWidget reads this switch through readBoolean0 with a fallback of true, and
            // uses it to set the visibility of summary_tv. Its label is a literal string, not a
            // resource.
            addFragment(
                CommTemplateBoolean0Feature(
                    "显示星期&日期信息",
                    false, true
                )
            )

        }.build()

        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            // The format editor is added by class and takes no arguments from this page.
            addFragmentClass(PureTimeMinuteTimeFormatFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // This single launch slot is read by PureTimeWidget.onClick through
            // CommLaunchFeature.getCmd for a tap anywhere on the widget.
            addFragment(
                CommLaunchFeature(
                    getString(R.string.design_click_time_action)
                )
            )
        }.build()
    }
}
