/*
 * Builds the settings screen for the second salary-widget style as four pages: work settings,
 * background, font and touch action. Each page is opened with addPage, filled in order with
 * feature fragments and closed with build() before the next one starts. Unlike Style1, it has no
 * shape page, and it adds an accent color and a launch action.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.widget.interesting.feature.DayMoneyDetailTipFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class DayMoneyStyle2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The setting page uses the same features, labels and 5000f salary default as
        // DayMoneyStyle1Design, in the same order.
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        settingPage.addFragment(CommTemplateFloat0Feature(getString(R.string.day_money_monthly_salary), 5000f))
        settingPage.addFragmentClass(CommChooseWorkTimeFeature::class.java)
        settingPage.addFragment(CommTemplateFloat1Feature(getString(R.string.day_money_lunch_break)))
        settingPage.addFragment(CommTemplateInt0Feature(getString(R.string.day_money_working_days)))
        settingPage.addFragmentClass(DayMoneyDetailTipFeature::class.java)
        settingPage.build()
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // Unlike Style1, the radius is given an explicit DesignDefaults.DEFAULT_RADIUS default.
        bgPage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        // Font size gets a single value of 14, where Style1 passes 28 with two further arguments;
        // here it also comes before the font color.
        fontPage.addFragment(CommFontSizeFeature(14))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        // The accent color is a template color entry labeled from a string resource, with the
        // false flag passed as it stands.
        fontPage.addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
        fontPage.build()
        // The touch page holds a single launch feature labeled with the execute-action string.
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}
