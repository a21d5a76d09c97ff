/*
 * Sets up the settings screen as four tabbed pages: general options (gender and work hours),
 * background, font, and a touch action. Each page is opened with addPage, filled with feature
 * fragments in display order, and closed with build().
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

import java.util.Objects

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

/**
 * Each page below uses the same pattern: addPage opens a page with an icon and a title, then
 * features are added by class or as instances.
 */
class WorkCountdownStyle4Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFragmentClass(CommGenderFeature::class.java)
            addFragmentClass(CommChooseWorkTimeFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // The radius feature is created as an instance so that it starts from
            // DesignDefaults.DEFAULT_RADIUS.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // The font size feature is also created as an instance with the arguments 16, 8 and
            // 26.
            addFragment(CommFontSizeFeature(16, 8, 26))
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // requireNonNull throws a NullPointerException if the action label string comes back
            // null, instead of passing null to the feature.
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            build()
        }
    }

}
