/*
 * Builds the settings screen as five pages, calling build() on each page right after its apply
 * block adds the features. The pages hold, in order: a tip text plus KaoGongTip2Feature; then
 * paper, colour, picture, alpha and radius background options; then accent colour, font colour and
 * font size; then square shape, gravity and padding; then a launch action for taps. addFragment
 * takes a ready instance with its constructor arguments, while addFragmentClass passes only the
 * class.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature

import unnamed.DefaultDesignFragment

class KaoGongTip2Design: DefaultDesignFragment() {

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The tip text is read from the kaogong_2_tips resource and put above
            // KaoGongTip2Feature on the settings page.
            addFragment(CommWidgetTipFeature(getString(R.string.kaogong_2_tips)))
            addFragmentClass(KaoGongTip2Feature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommPaperBgFeature::class.java)
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // false is passed as the second argument here, the same as for CommFontSizeFeature
            // below.
            addFragment(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFragmentClass(CommFontColorFeature::class.java)
            // The 34 equals the fallback size that KaoGongTip2Widget passes to getFontSize, so an
            // unset size and this default agree.
            addFragment(CommFontSizeFeature(false, 34, 24, 50))
        }.build()

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // true matches the square-mode fallback in the widget's isSquareShapeOr call.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The label for the launch action is read from the execute_action string resource.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}
