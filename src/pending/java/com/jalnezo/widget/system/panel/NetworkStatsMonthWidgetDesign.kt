/*
 * Builds the design screen for the monthly mobile-traffic widget as five tabs: settings,
 * background, font, square layout and tap action. The order of the addPage calls fixes the tab
 * order, and each page is closed with done() after its features are added. Several presets here
 * mirror the fallbacks the widget passes when it reads its style, so an untouched design and an
 * unset style draw alike.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DefaultDesignFragment

class NetworkStatsMonthWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The permission feature comes first because, without it, the widget only shows the
            // grant prompt.
            addClass(CommAppUsageStatsPermissionFeature::class.java)
            // This notice sits between the permission switch and the limit input, and says the
            // figures come from the system and may differ from the carrier's.
            add(CommWidgetTipFeature("小组件的流量数据信息由系统提供，与运营商提供的数据可能存在差异，请熟知。"))
            // 50 matches the widget's fallback monthly limit, in GiB.
            add(CommTemplateInt0Feature(50f))

            // The accent colour tints the widget's icon and arrow, and the widget falls back to
            // red_300 when none is set.
            add(CommTemplateColor0Feature("强调色", false))
        }.done()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addClass(CommBgColorFeature::class.java)
            add(CommBgPictureFeature(0))
            add(CommBgAlphaFeature(0))
            add(CommBgRadiusFeature(null))
        }.done()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addClass(CommFontColorFeature::class.java)
            // 26 is the same fallback the widget passes to getFontSize.
            add(CommFontSizeFeature(false, 26, 18, 32))
        }.done()

        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).apply {
            // Off by default, matching the widget's isShown(style, false) fallback.
            add(CommSquareFeature(false))
            // 51 is Gravity.LEFT | Gravity.TOP, the widget's own fallback gravity.
            add(CommAndroidSquareGravityFeature(51))
        }.done()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // If no command is chosen here, the widget's onClick opens the system network operator
            // settings instead.
            add(CommLaunchFeature())
            add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        }.done()
    }
}
