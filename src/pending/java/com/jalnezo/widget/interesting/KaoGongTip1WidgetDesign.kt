/*
 * Builds the design screen for the KaoGongTip1 widget as five tabbed pages: settings, background,
 * style, square shape and touch action. Each page is created by addPage with a drawable icon and a
 * string title, filled inside apply, and closed with done() before the next page is started.
 * Features are added either as built instances through add or by class through addClass.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature
import unnamed.DefaultDesignFragment

class KaoGongTip1WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting)
        ).apply {
            // The fixed Chinese tip is registered before KaoGongTip1Feature, so it comes first
            // among the settings page's features.
            add(CommWidgetTipFeature("「特殊分数法」是资料分析速算技巧之一。"))
            addClass(KaoGongTip1Feature::class.java)
        }.done()

        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addClass(CommPaperBgFeature::class.java)
            addClass(CommBgRadiusFeature::class.java)
        }.done()

        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            // This accent colour feature takes its title from a literal Chinese string rather than
            // a string resource, with false as its second argument.
            add(CommTemplateColor0Feature("组件强调色", false))
            add(CommFontSizeFeature(true, 38, 24, 58))
        }.done()

        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            add(CommSquareFeature(true))
            add(CommSquareGravityFeature(null))
        }.done()

        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            add(CommLaunchFeature(getString(R.string.execute_action)))
        }.done()
    }
}
