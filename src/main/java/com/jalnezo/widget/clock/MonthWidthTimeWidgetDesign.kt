/*
 * Builds the settings editor for a clock widget as six tabbed pages: corner radius, date styling,
 * time styling, time zone, alignment and tap actions. Each page is opened with addPage(icon,
 * title), gets its feature editors added inside apply in the order they are listed, and is
 * finished with build(). Features passed as instances carry the labels and starting values given
 * here. Features passed through addFragmentClass carry only their class, so they use whatever
 * setup that class gives itself.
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

class MonthWidthTimeWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background, R.string.design_radius
        ).apply {
            // The radius editor starts from the shared DesignDefaults.DEFAULT_RADIUS constant. A
            // widget reading CommBgRadiusFeature.getRadius should pass the same constant as its
            // fallback, so that an untouched setting matches what this editor shows.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_date
        ).apply {
            // Date text color and date text alpha are two separate editors. Their labels are
            // resolved with getString while the page is being built.
            addFragment(
                CommFontColorFeature(
                    getString(R.string.design_date_font_color)
                )
            )
            addFragment(
                CommFontAlphaFeature(
                    getString(R.string.design_date_font_color_alpha)
                )
            )
            // Template color slot 0 holds the date background. Besides its color label, it takes a
            // second string, the date background alpha label.
            addFragment(
                CommTemplateColor0Feature(
                    getString(R.string.design_date_bg_color),
                    true,
                    getString(R.string.design_date_bg_color_alpha)
                )
            )
        }.build()

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_time
        ).apply {
            // The hour-minute format editor is added by class, so this page gives it no label or
            // starting value.
            addFragmentClass(CommHourMinuteTimeFormatFeature::class.java)
            // Template color slot 1 is the time text color here. It is paired with the time alpha
            // label, in the same way slot 0 is paired on the date page.
            addFragment(
                CommTemplateColor1Feature(
                    getString(R.string.design_time_font_color),
                    true,
                    getString(R.string.design_time_font_color_alpha),
                )
            )
            // Time background color and its alpha are two separate single-label editors, unlike
            // the template slots, which take their alpha label in the same constructor.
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
            // Time zone gets a page to itself and uses the defaults of its own class.
            addFragmentClass(CommTimeZoneFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_align, R.string.design_align
        ).apply {
            // The gravity editor is built with 0 as its only argument, and padding is added by
            // class right after it.
            addFragment(CommAndroidSquareGravityFeature(0))
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // There are two launch slots: slot 0 is labelled for a tap on the date, slot 1 for a
            // tap on the time. The widget's click handling has to read the same slot numbers, or
            // each tap runs the other action.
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
