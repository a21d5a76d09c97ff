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
        // Same setting features, in the same order, as DayMoneyStyle1Design, with the same 5000
        // salary default.
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        settingPage.add(CommTemplateFloat0Feature(getString(R.string.day_money_monthly_salary), 5000f))
        settingPage.add(CommChooseWorkTimeFeature::class.java)
        settingPage.add(CommTemplateFloat1Feature(getString(R.string.day_money_lunch_break)))
        settingPage.add(CommTemplateInt0Feature(getString(R.string.day_money_working_days)))
        settingPage.add(DayMoneyDetailTipFeature::class.java)
        settingPage.build()
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.add(CommBgColorFeature::class.java)
        bgPage.add(CommBgPictureFeature::class.java)
        bgPage.add(CommBgAlphaFeature::class.java)
        // Unlike Style1, the radius is given an explicit DesignDefaults.DEFAULT_RADIUS default.
        bgPage.add(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        // Defaults to 14, half of Style1's 28, with the size feature listed before the color here.
        fontPage.add(CommFontSizeFeature(14))
        fontPage.add(CommFontColorFeature::class.java)
        fontPage.add(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
        fontPage.build()
        // This style adds a touch page that runs a configured action, which Style1's design does
        // not offer; Style1 also has a square page that this one lacks.
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.add(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}
