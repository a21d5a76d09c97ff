/*
 * Builds the settings screen for the first salary-widget style as four pages: work settings,
 * background, font and shape. Each page is opened with addPage from a tab icon and title, then
 * filled in order with feature fragments. Some fragments are ready-made instances carrying labels
 * or defaults; others are bare classes. Each page is finished with build() before the next page is
 * opened. Several defaults here mirror the fallbacks DayMoneyStyle1Widget uses when it reads the
 * config.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.DayMoneyDetailTipFeature
import unnamed.DefaultDesignFragment

class DayMoneyStyle1Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The 5000f default equals the fallback the widget passes when reading the monthly salary
        // from key float_0.
        settingPage.addFragment(CommTemplateFloat0Feature(getString(R.string.day_money_monthly_salary), 5000f))
        settingPage.addFragmentClass(CommChooseWorkTimeFeature::class.java)
        // The widget reads lunch-break hours from key float_1, with a fallback of 2 when no value
        // is stored.
        settingPage.addFragment(CommTemplateFloat1Feature(getString(R.string.day_money_lunch_break)))
        // The widget falls back to 22 working days when this is unset.
        settingPage.addFragment(CommTemplateInt0Feature(getString(R.string.day_money_working_days)))
        settingPage.addFragmentClass(DayMoneyDetailTipFeature::class.java)
        settingPage.build()
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        bgPage.addFragmentClass(CommBgRadiusFeature::class.java)
        bgPage.build()
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        // 28 is the same fallback the widget passes to getFontSize, and every other text size
        // there is an offset from this value.
        fontPage.addFragment(CommFontSizeFeature(28, 20, 38))
        fontPage.build()
        val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // false matches the widget's isSquareShapeOr fallback, so the non-square layout is the
        // default on both sides.
        squarePage.addFragment(CommSquareFeature(false))
        squarePage.addFragment(CommAndroidSquareGravityFeature())
        squarePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        squarePage.build()
    }
}
