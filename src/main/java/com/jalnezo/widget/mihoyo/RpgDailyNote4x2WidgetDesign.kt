/*
 * Builds the design screen of the 4x2 RPG daily-note widget as five pages for account and roles,
 * background, panel colour, font colours and touch action. It follows the same page pattern as the
 * Genshin design but uses RpgGameRolesFeature and a hoyoverse page title. It has no font-size or
 * progress-colour feature, and it passes a label to the launch feature.
 */
package com.jalnezo.widget.mihoyo

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment

class RpgDailyNote4x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_apps, R.string.hoyoverse).apply {
            // Reuses the same mihoyo_tips3 tip text as the Genshin design.
            addFragment(CommWidgetTipFeature(getString(R.string.mihoyo_tips3)))
            addFragmentClass(MihoyoLoginFeature::class.java)
            // The role picker here is the RPG one; the login feature is shared with the Genshin
            // design.
            addFragmentClass(RpgGameRolesFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are added through FeatureBinder.bindFeatures rather than addFragmentClass
            // like the other background features.
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_align, R.string.design_panel).apply {
            addFragment(CommTemplateColor0Feature(getString(R.string.design_color), true, getString(R.string.design_alpha)))
        }.build()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            // Only template colours 1 and 2 are used for text; colour 3 is not set up in this
            // design.
            addFragment(CommTemplateColor1Feature(getString(R.string.title), true, getString(R.string.design_alpha)))
            addFragment(CommTemplateColor2Feature(getString(R.string.design_font_title), true, getString(R.string.design_alpha)))
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The launch feature is built with the role-name click label instead of being added by
            // class.
            addFragment(CommLaunchFeature(getString(R.string.click_the_role_name_event)))
        }.build()
    }
}
