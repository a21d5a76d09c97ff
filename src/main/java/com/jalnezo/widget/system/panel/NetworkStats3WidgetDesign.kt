/*
 * Defines the settings screen for NetworkStats3Widget as five tabbed pages: setting, background,
 * font, alignment and touch. Each page is created with addPage, filled with feature fragments, and
 * then finished with build. The values these features save are what the widget reads from its
 * style config, such as the monthly gigabyte limit, accent colour, font size, square gravity and
 * launch command.
 */
package com.jalnezo.widget.system.panel

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DefaultDesignFragment
import java.util.Objects

class NetworkStats3WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // The usage-stats permission feature is added first, because the widget sends users here
        // when access is missing. The tip and monthly-limit features follow it.
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        settingPage.addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
        settingPage.addFragment(CommWidgetTipFeature(getString(R.string.network_stats_tips)))
        // Monthly limit in GB with a default of 50, the same fallback the widget uses when it
        // reads its float value.
        settingPage.addFragment(
            CommTemplateFloat0Feature(
                getString(R.string.month_count_gb),
                50f
            )
        )
        // Objects.requireNonNull throws if the label string is null; the resulting colour is used
        // as the widget's accent.
        settingPage.addFragment(
            CommTemplateColor0Feature(
                Objects.requireNonNull(getString(R.string.accent_color)),
                false
            )
        )
        // Each page must be built after all its fragments are added and before the next page is
        // created.
        settingPage.build()

        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragment(CommBgPictureFeature(0))
        bgPage.addFragment(CommBgAlphaFeature(false))
        bgPage.addFragment(CommBgRadiusFeature(false))
        bgPage.build()

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        // The default of 26 matches the fallback in onUpdateView; the widget subtracts 14 from
        // this size for its label text.
        fontPage.addFragment(CommFontSizeFeature(false, 26, 18, 32))
        fontPage.build()

        val alignPage = addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title))
        alignPage.addFragment(CommSquareFeature(false))
        alignPage.addFragment(CommAndroidSquareGravityFeature())
        alignPage.addFragmentClass(CommWgtPaddingFeature::class.java)
        alignPage.build()

        // The touch page holds only CommLaunchFeature, whose command onClick checks before falling
        // back to system settings.
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFragment(CommLaunchFeature())
        touchPage.build()
    }
}
