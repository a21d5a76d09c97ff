/*
 * Builds the design screen for the six-app usage-stats widget as five tabbed pages: settings,
 * icons, background, font and touch action. Each page is opened with addPage, filled inside apply
 * with feature fragments given either as a class or as a configured instance, and closed with
 * build(). AppUsageStats6Widget reads these settings through the same features' getters, such as
 * AppShapeFeature.get and CommFontSizeFeature.getFontSize.
 */
package com.jalnezo.widget.usage.stats

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.app.box.feature.AppShapeFeature

import unnamed.DefaultDesignFragment

class AppUsageStats6Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // The widget's onClick sends the user to the design screen when usage permission is
            // missing, so the permission feature sits on the first page.
            addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
            addFragmentClass(AppListShowTypeFeatureView::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_apps, R.string.design_icon).apply {
            addFragmentClass(CommAppIconPackFeature::class.java)
            addFragment(AppShapeFeature())
            // Passed as an instance because it takes a title and three numbers. The widget reads
            // its value with getProgress(style, 0) and converts it from dp to pixels before
            // passing it to the icon loader.
            addFragment(AppIconRoundFeature(true, getString(R.string.design_app_radius), 0, 0, 50))
            build()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // The background radius comes from a base-class helper rather than a feature class.
            addBgRadiusFragment()
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        // This title goes through getString, while the other pages pass the resource id directly.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The launch target chosen here is what a tap on the total-time text opens in
            // AppUsageStats6Widget.onClick.
            addFragment(CommLaunchFeature(getString(R.string.click_usage_stats_6_right)))
            build()
        }
    }
}
