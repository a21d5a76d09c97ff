/*
 * Sets up the editor screen for the second work-countdown widget style as four tabbed pages of
 * feature editors. The pages hold settings (gender, work hours), background (color, picture,
 * alpha, corner radius), font (size, color, accent color) and touch action. Each page is filled
 * inside apply and then closed with build(), so a feature added after build() would not be part of
 * that page.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class WorkCountdownStyle2Design: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting,     getString(R.string.design_setting
        )).apply {
            addFragmentClass(CommGenderFeature::class.java)
            addFragmentClass(CommChooseWorkTimeFeature::class.java)

        }.build()
        addPage(R.drawable.ic_tab_background,  getString(R.string.design_bg_title
        )).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Corner radius starts at the shared default radius.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()
        addPage(R.drawable.ic_tab_font,        getString(R.string.design_font_title
        )).apply {
            // The starting size of 14 matches the default that the widget passes to
            // CommFontSizeFeature.getFontSize, so the editor and an unedited widget show the same
            // size.
            addFragment(CommFontSizeFeature(14))
            addFragmentClass(CommFontColorFeature::class.java)
            // Stores the accent color that the widget reads through CommTemplateColor0Feature to
            // highlight today's calendar cell.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
        }.build()
        addPage(R.drawable.ic_tab_touch_app,   getString(R.string.design_touch_event)
        ).apply {
            // The action chosen here is what a tap on the widget's calendar area launches.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}
