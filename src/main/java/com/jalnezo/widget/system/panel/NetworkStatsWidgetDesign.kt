/*
 * Defines the settings screen that NetworkStatsWidget names in its @DesignBinding. It is laid out
 * as five tabbed pages: style, background, font, alignment and touch. Each addPage call gives a
 * page icon and title and collects feature fragments, and build() finishes the page. The font page
 * is different: its builder goes unbuilt into FeatureBinder.addFontSizeFeature, which also
 * receives size numbers. Several defaults here match what the widget reads from its config.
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
import com.jalnezo.comm.widget.global.feature.CommHeatMapChunkColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class NetworkStatsWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The usage-access permission feature sits on the first page; without that access the
        // widget asks for permission and shows only placeholder cells.
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
            .addFragment(CommWidgetTipFeature(getString(R.string.network_stats_tips)))
            .addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
            .addFragmentClass(CommHeatMapChunkColorFeature::class.java)
            .addFragmentClass(CommNetworkStatsStyleFeature::class.java)
            .build()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .addFragmentClass(CommBgColorFeature::class.java)
            .addFragmentClass(CommBgPictureFeature::class.java)
            .addFragmentClass(CommBgAlphaFeature::class.java)
            .addFragmentClass(CommBgRadiusFeature::class.java)
            .build()
        // The 26 is the same default font size the widget passes to
        // CommFontSizeFeature.getFontSize, so an unset size looks the same in both places.
        FeatureBinder.addFontSizeFeature(true, 26, 18, 32,
            addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
                .addFragmentClass(CommFontColorFeature::class.java)
        )
        // CommSquareFeature(false) agrees with the widget's isSquareShapeOr(w, false) default, so
        // the square image stays hidden unless it is enabled.
        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title))
            .addFragment(CommSquareFeature(false))
            .addFragment(CommAndroidSquareGravityFeature())
            .addFragmentClass(CommWgtPaddingFeature::class.java)
            .build()
        // The tip describes tapping the top area to switch, and the launch command set here drives
        // calendar taps; an empty command opens operator network settings.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .addFragment(CommWidgetTipFeature(getString(R.string.networkstats_4_click_switch)))
            .addFragment(CommLaunchFeature(getString(R.string.click_bottom_action)))
            .build()
    }
}
